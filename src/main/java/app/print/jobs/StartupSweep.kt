package app.print.jobs

import app.logexport.LogCategory

/**
 * One-time sweep at queue startup: settle interrupted cancels, requeue
 * interrupted active work, prune terminal rows older than 14 days, and only
 * then start processing.
 */
class StartupSweep(private val queue: PrintJobQueue) {
    /**
     * Steps run in sequence and processing starts last, so no job is picked up before the cancel,
     * requeue and prune passes have finished.
     */
    suspend fun run() {
        val settled = queue.dao.settleCancellingJobs(System.currentTimeMillis())
        if (settled > 0) {
            queue.logger.logWarn(
                LogCategory.JOB,
                "settled $settled cancel(s) interrupted by a restart",
                mapOf("count" to settled)
            )
        }
        // Requeue interrupted active work.
        val requeued = queue.dao.requeueActiveJobs(System.currentTimeMillis())
        if (requeued > 0) {
            queue.logger.logWarn(
                LogCategory.JOB,
                "requeued $requeued job(s) interrupted by a restart",
                mapOf("count" to requeued)
            )
        }

        // Terminal rows are kept for 14 days.
        val cutoff = System.currentTimeMillis() - 1209600000L
        // 1209600000 ms is 14 days × 86,400,000 ms per day; terminal rows updated after the cutoff
        // are kept.
        queue.dao.pruneTerminalJobs(cutoff)

        // Start processing queued jobs
        queue.startProcessing()
    }
}
