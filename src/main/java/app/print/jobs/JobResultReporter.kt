/*
 * Sends a finished job's outcome to the backend under its server job id and logs whether the post
 * worked. The job's state becomes a status, detail and failure reason, which the printer
 * repository posts along with the failure message. A job with no usable server id is only logged
 * and never posted.
 */
package app.print.jobs

import app.logexport.LogCategory
import app.print.JobStatus
import app.print.PrintJob

/**
 * Reports a finished job's outcome back to the backend: maps the local
 * terminal state to COMPLETED or FAILED, treating a missing server job id as
 * a skip (never fatal) and a post failure as log-only (never fatal).
 */
class JobResultReporter(private val job: PrintJob, private val queue: PrintJobQueue) {
    suspend fun run() {
        val serverId = job.serverJobId
        val state = job.state

        if (serverId.isNullOrBlank()) {
            queue.logger.logWarn(
                LogCategory.JOB,
                "[PrintJob] result not reported — no server job id",
                mapOf("state" to state.name), tag = job.id
            )
            return
        }

        // For example, a completed job with no printer job id posts COMPLETED with detail
        // IPP_ACCEPTED_ONLY, while a cancelled job posts FAILED with reason CANCELLED_BY_USER.
        val body = when (state) {
            JobStatus.COMPLETED -> Triple(
                "COMPLETED",
                if (job.printerJobId != null) "IPP_JOB_COMPLETED" else "IPP_ACCEPTED_ONLY",
                null
            )
            JobStatus.FAILED -> Triple(
                "FAILED",
                null,
                job.failure?.kind?.name ?: "UNKNOWN"
            )
            JobStatus.CANCELLED -> Triple("FAILED", null, "CANCELLED_BY_USER")
            else -> null
        }

        // Any other state posts nothing and logs nothing.
        if (body == null) return

        // A throw from the repository lookup or the post is only logged, so the caller never sees
        // it.
        runCatching {
            val repo = queue.printerRepository.get()
            // Pages printed are sent only for FAILED posts, which include cancellations, so
            // partial progress is kept.
            repo.reportPrintResult(
                jobId = serverId,
                status = body.first,
                detail = body.second,
                failureReason = body.third,
                failureMessage = job.failure?.message,
                pagesPrinted = if (body.first == "FAILED") job.pagesCompleted else null
            )
        }.onSuccess {
            queue.logger.logInfo(
                LogCategory.JOB, "[PrintJob] result reported",
                mapOf("serverJobId" to serverId, "state" to state.name), job.id
            )
        }.onFailure { error ->
            queue.logger.logWarn(
                LogCategory.JOB, "[PrintJob] result not reported",
                mapOf("serverJobId" to serverId), error, job.id
            )
        }
    }
}
