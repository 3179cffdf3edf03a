package app.print.jobs

import app.logexport.LogCategory
import app.print.JobStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * How long the service gives the engine to settle a cancel before
 * forcing `CANCELLED`.
 */
private const val CANCEL_TIMEOUT_MS = 25_000L

/**
 * Waits for [CANCEL_TIMEOUT_MS]; if the engine still reports the job as
 * cancelling, the job is marked cancelled, saved and announced.
 */
internal fun cancelTimeoutAction(
    service: PrintJobQueue,
    jobId: String,
): suspend CoroutineScope.() -> Unit = action@{
    delay(CANCEL_TIMEOUT_MS)
    // A job the queue no longer knows about ends the action without changes.
    val job = service.dao.getById(jobId)?.toPrintJob() ?: return@action
    // Any other status means the engine settled the cancel itself.
    if (job.state != JobStatus.CANCELLING) return@action
    service.logger.logWarn(
        LogCategory.JOB,
        "the engine did not settle a cancel in time; marking the job cancelled",
        mapOf("timeoutMs" to CANCEL_TIMEOUT_MS),
        tag = jobId,
    )
    // Recorded before saving and notifying, so the id is already listed when listeners see
    // CANCELLED.
    service.cancelledJobIds.add(jobId)
    val cancelled = job.copy(state = JobStatus.CANCELLED, updatedAt = System.currentTimeMillis())
    service.saveJob(cancelled)
    service.publishProgress(cancelled)
}
