package app.ipp

import app.discovery2.ProgressReporter

/** Passes the two captured values straight on to the progress callback. */
internal suspend fun invokeProgress(
    onProgress: ProgressReporter,
    elapsedMs: Long,
    nextDelay: Long,
) {
    // Elapsed time comes first and the next delay second, matching the reporter's parameter order.
    onProgress(elapsedMs, nextDelay)
}
