package app.print.jobs

import app.logexport.LogCategory
import app.printing.PrintHistoryRepository
import app.printing.ReportPrintJob
import app.printing.TopUpRepository
import app.print.PrintJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reports a finished print job to the backend history, then refreshes the
 * points balance. Failures are only logged.
 */
class JobFinishReporter(private val job: PrintJob, private val queue: PrintJobQueue) {
    suspend fun run() {
        // Any throw other than cancellation, including a failed repository cast below, is only
        // logged, so reporting never fails the caller.
        runCatching {
            // This cast throws if the repository is some other type; that lands in onFailure.
            val sync = queue.printHistoryRepository.get() as PrintHistoryRepository
            val outcomeReport = ReportPrintJob(
                job.options.pages?.toString(),
                null,
                job.id,
                job.documentName,
                job.target.displayName,
                job.target.printerId,
                job.state.name,
                job.options.copies,
                job.options.color,
                job.options.duplex,
                job.options.paperSize.name,
                job.totalPages,
                job.pagesCompleted,
                job.costPaise,
                job.sentAsFormat,
                job.failure?.kind?.name,
                job.failure?.message,
                sync
            )
            // The history report runs first, so a failure here also skips the balance refresh.
            withContext(sync.dispatcher) { outcomeReport.run() }
            sync.runInScope()
            // Refresh the points balance after a short pause.
            delay(800)
            (queue.pointsRepository.get() as TopUpRepository).refresh()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            queue.logger.logWarn(
                LogCategory.JOB, "failed to report finished job to backend",
                throwable = e
            )
        }
    }
}
