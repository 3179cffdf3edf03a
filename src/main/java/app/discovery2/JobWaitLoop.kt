package app.discovery2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

// Awaits the query while polling cancellation, on the caller's scope (cancelling it cancels the work).
class JobWaitLoop(
    private val engine: PrintEngine,
    private val jobId: String,
    private val query: JobStatusQuery,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val job = scope.async { query() }
        while (!job.isCompleted) {
            // Cancellation is seen up to 300 ms late and yields null, not an exception.
            if (engine.isCancelled(jobId)) { job.cancel(); return null }
            delay(300L)
        }
        return job.await()
    }
}
