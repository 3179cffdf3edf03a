package app.print.jobs

import app.logexport.LogCategory
import app.print.JobStatus

/**
 * Retries a FAILED job if its failure is retryable: drops the printer's
 * cached format pin, requeues the job with the next attempt number and
 * restarts processing.
 */
class JobRetry(private val queue: PrintJobQueue, private val jobId: String) {
    suspend fun run(): Boolean {
        val entity = queue.dao.getById(jobId) ?: return false
        val job = entity.toPrintJob()

        // Only FAILED jobs retry. A null failure counts as retryable; only an explicit
        // non-retryable failure blocks it.
        if (job.state != JobStatus.FAILED) return false
        if (job.failure != null && !job.failure.retryable) return false

        // Operator explicitly asked to retry — invalidate the cached format
        // pin for this printer so a fallback is actually tried.
        queue.engine.provenFormats.remove(job.target.printerId)

        // Attempt 2 becomes 3. Progress and failure fields reset so the retry starts from zero
        // bytes.
        val newAttempt = job.attempt + 1
        val updatedJob = job.copy(
            state = JobStatus.QUEUED,
            updatedAt = System.currentTimeMillis(),
            bytesSent = 0L,
            pagesCompleted = 0,
            attempt = newAttempt,
            failure = null,
            stopTitle = null,
            stopDetail = null
        )
        queue.saveJob(updatedJob)
        queue.logger.logInfo(
            LogCategory.JOB, "job retried", mapOf("attempt" to newAttempt), jobId
        )
        // True means the job was saved as QUEUED; false means missing, not FAILED, or not
        // retryable.
        queue.startProcessing()
        return true
    }
}
