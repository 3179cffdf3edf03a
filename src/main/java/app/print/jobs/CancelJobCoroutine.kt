package app.print.jobs

import app.logexport.LogCategory
import app.print.JobStatus
import app.print.PrintJob
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Asks a job to stop; a job that is already terminal or already CANCELLING is left untouched.
 */
public class CancelJobCoroutine(private val service: PrintJobQueue, private val jobId: String) {
    public suspend fun run() {
        // An unknown id is a silent no-op.
        val entity: PrintJobEntity = service.dao.getById(jobId) ?: return
        val job: PrintJob = entity.toPrintJob()
        // Cancellation is a cooperative handshake — the newly requested state is propagated to the
        // loop — rather than an immediate force-kill of the OS thread.
        if (job.state.isTerminal) {
            service.logger.logInfo(
                LogCategory.JOB,
                "cancel ignored — the job has already finished",
                mapOf("state" to job.state.name),
                jobId
            )
            return
        }
        // Already cancelling — idempotent no-op.
        if (job.state == JobStatus.CANCELLING) return

        // The flag is raised before any state is saved, so the runner can see it even if the row
        // is still QUEUED; getOrPut creates the flag when none exists yet.
        service.engine.cancelFlags.getOrPut(jobId) { AtomicBoolean(false) }.set(true)
        service.logger.logInfo(LogCategory.JOB, "cancellation requested", tag = jobId)

        if (job.state == JobStatus.QUEUED) {
            // Don't finalise a QUEUED job while it might be the active sweep — we'd race the
            // worker writing RUNNING a tick later. Only a queued job that isn't the active one
            // is cancelled right away.
            if (service.currentJobState.value?.id != jobId) {
                // A queued job that is not the active one never reaches the runner, so it can go
                // straight to CANCELLED.
                val cancelled: PrintJob = job.copy(state = JobStatus.CANCELLED, updatedAt = System.currentTimeMillis())
                service.saveJob(cancelled)
                service.publishProgress(cancelled)
                return
            }
        }
        // Active job: record CANCELLING as the intermediate so the UI
        // can surface "cancelling…" while the active dispatch unwinds.
        // Mark this id as in flight so a sweep doesn't take it up as a fresh job.
        service.inFlightJobIds.add(jobId)
        val cancelling: PrintJob = job.copy(state = JobStatus.CANCELLING, updatedAt = System.currentTimeMillis())
        service.saveJob(cancelling)
        service.publishProgress(cancelling)
        // Launched on the service scope, so run() returns without waiting for the active job to
        // unwind.
        service.scope.launch(context = service.dispatcher) {
            service.cancelActiveJob(jobId)
        }
    }
}
