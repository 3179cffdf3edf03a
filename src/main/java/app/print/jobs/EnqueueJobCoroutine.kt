/*
 * Turns a PrintRequest into a QUEUED PrintJob, persists it, logs it and starts queue processing,
 * returning the job id. createdAt and updatedAt share one timestamp, so a new job has both equal.
 */
package app.print.jobs

import app.logexport.LogCategory
import app.print.JobStatus
import app.print.PrintJob
import java.util.UUID

public class EnqueueJobCoroutine(private val request: PrintRequest, private val service: PrintJobQueue) {
    public suspend fun run(): String {
        val now: Long = System.currentTimeMillis()
        // A caller-supplied jobId is kept; a random UUID string is made only when it is null.
        val id: String =  request.jobId ?: UUID.randomUUID().toString()
        val job: PrintJob = PrintJob(
            id = id,
            orderId = request.orderId,
            serverJobId = request.serverJobId,
            documentId = request.documentId,
            documentName = request.documentName,
            sourceFilePath = request.sourceFilePath,
            target = request.target,
            options = request.options,
            state = JobStatus.QUEUED,
            createdAt = now,
            updatedAt = now,
            totalPages = request.totalPages,
            costPaise = request.costPaise
        )
        // The row is written before startProcessing so the queue can find it.
        service.dao.insert(job.toEntity())
        service.logger.logInfo(
            LogCategory.JOB,
            "job queued",
            mapOf("document" to job.documentName, "printer" to job.target.displayName),
            job.id
        )
        // Kick the queue so the new job gets picked up.
        service.startProcessing()
        return job.id
    }
}
