/*
 * Reports SENDING with bytesSent set to elapsed plus start, measured against the fixed total.
 */
package app.discovery2

import app.print.JobStatus

class ProgressReporter(
    private val engine: PrintEngine,
    private val reporter: suspend (JobStatus, PrintStatus) -> Unit,
    private val elapsed: Long,
    private val total: Long,
) {
    suspend operator fun invoke(start: Long, streamTotal: Long) {
        reporter(JobStatus.SENDING, PrintStatus(bytesSent = elapsed + start, totalBytes = total))
    }
}
