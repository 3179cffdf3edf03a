package app.print.jobs

import app.discovery2.PrintStatus
import app.print.JobStatus
import app.print.PrintJob
import kotlin.jvm.internal.Ref

/**
 * Applies a state update to the job held in [jobRef]: merges the reported
 * fields, reconciles a pending cancellation, persists the result and notifies
 * the progress listener.
 */
class JobStateUpdater(private val queue: PrintJobQueue, private val jobRef: Ref.ObjectRef<PrintJob>) {
    /**
     * Fields the update leaves null keep their previous values. connectPhase, stopTitle and
     * stopDetail are the exceptions, because they depend on newState.
     */
    suspend fun update(newState: JobStatus, update: PrintStatus) {
                // Keep the reported connect sub-phase (or the previous one)
                // while the job is still CONNECTING; clear it otherwise.
                val connectPhase = when (newState) {
                    JobStatus.CONNECTING -> update.connectPhase ?: jobRef.element.connectPhase
                    else -> null
                }
                // Nullable carries merge (latest non-null wins); counters are
                // never reset by an update that omits them.
                val printerJobId = update.ippJobId ?: jobRef.element.printerJobId
                val sentAsFormat = update.format ?: jobRef.element.sentAsFormat
                // Only null falls back. Previous 3 with update null stays 3, but an explicit 0
                // sets 0.
                val pagesCompleted = update.pagesPrinted ?: jobRef.element.pagesCompleted
                val bytesSent = update.bytesSent ?: jobRef.element.bytesSent
                val bytesTotal = update.totalBytes ?: jobRef.element.bytesTotal
                // stopTitle/stopDetail come from the update only while
                // STOPPED; every other state clears them.
                val stopTitle = when (newState) {
                    JobStatus.STOPPED -> update.stopTitle
                    else -> null
                }
                val stopDetail = when (newState) {
                    JobStatus.STOPPED -> update.stopDetail
                    else -> null
                }
                // updatedAt is stamped on every call, even when no other field changed.
                val baseJob = jobRef.element.copy(
                    state = newState,
                    updatedAt = System.currentTimeMillis(),
                    printerJobId = printerJobId,
                    sentAsFormat = sentAsFormat,
                    connectPhase = connectPhase,
                    pagesCompleted = pagesCompleted,
                    bytesSent = bytesSent,
                    bytesTotal = bytesTotal,
                    stopTitle = stopTitle,
                    stopDetail = stopDetail
                )
                // Reconcile a pending cancellation once, here, so persistence
                // and the progress callback see the same job.
                jobRef.element = when {
                    // A confirmed cancel overrides whatever state was reported, including
                    // COMPLETED or FAILED.
                    queue.cancelledJobIds.contains(baseJob.id) -> baseJob.copy(
                            state = JobStatus.CANCELLED
                        )
                    // A requested cancel yields to a terminal state; otherwise the job shows
                    // CANCELLING.
                    queue.pendingCancelIds.contains(baseJob.id) -> {
                        if (newState.isTerminal) {
                            // Job hit a terminal state, keep that state even though cancellation was also requested
                            baseJob
                        } else {
                            // Job still has work left to do, so mark cancellation as requested until it finishes cleanly
                            baseJob.copy(
                                state = JobStatus.CANCELLING
                            )
                        }
                    }
                    else -> baseJob
                }
                // Publish, save and the listener all receive the same reconciled job, so observers
                // never see a state that differs from what was persisted.
                queue.currentJobState.value = jobRef.element
                queue.saveJob(jobRef.element)
                queue.progressListener?.onProgress(jobRef.element)
    }
}
