package app.print.jobs

import app.logexport.LogCategory
import app.logging.warn
import app.print.JobStatus
import app.print.mapping.toPrintJob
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
    service: PrintJobService,
    jobId: String,
): suspend CoroutineScope.() -> Unit = action@{
    delay(CANCEL_TIMEOUT_MS)
    // A job the engine no longer knows about ends the action without changes.
    val engineJob = (service.engine as DefaultPrintEngine).findJob(jobId) ?: return@action
    val job = engineJob.toPrintJob()
    // Any other status means the engine settled the cancel itself.
    if (job.status != JobStatus.CANCELLING) return@action
    service.logger.warn(
        LogCategory.JOB,
        "the engine did not settle a cancel in time; marking the job cancelled",
        mapOf("timeoutMs" to CANCEL_TIMEOUT_MS),
        jobId = jobId,
    )
    // Recorded before saving and notifying, so the id is already listed when listeners see
    // CANCELLED.
    service.forcedCancellations.add(jobId)
    val cancelled = job.copy(status = JobStatus.CANCELLED, updatedAt = System.currentTimeMillis())
    service.saveJob(cancelled)
    service.notifyJobChanged(cancelled)
}
