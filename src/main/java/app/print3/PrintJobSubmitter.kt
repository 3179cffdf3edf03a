package app.print3

import cache.LruCache2
import app.print.PrintJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.models.PrinterHealthReport

/**
 * Records a finished job in print history, caches its sent format against the printer, then awards
 * points.
 */
class PrintJobSubmitter(private val viewModel: PrintViewModel, private val printRequest: PrintJob) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Health is snapshotted before the save. It is null when the engine has no state for the
        // target printer, so the report then carries no health.
        val printerHealth = viewModel.printEngine.printerStates[printRequest.target.printerId]?.let { health ->
            PrinterHealthReport(
                reachable = health.reachable,
                tonerPercent = health.tonerPercent,
                paperState = health.paperState,
                operationalStatus = health.status,
                errorMessage = health.error
            )
        }

        // The history save runs on the history store's own dispatcher.
        withContext(viewModel.printHistory.dispatcher) {
            viewModel.printHistory.save(
                PrintJobReport(
                    printJobId = printRequest.id,
                    documentName = printRequest.documentName,
                    printerId = printRequest.target.printerId,
                    printerName = printRequest.target.displayName,
                    finalState = printRequest.state.name,
                    requestedCopies = printRequest.options.copies,
                    requestedColor = printRequest.options.color,
                    requestedDuplex = printRequest.options.duplex,
                    paperSize = printRequest.options.paperSize.name,
                    pageRange = printRequest.options.pageRange?.toString(),
                    totalPages = printRequest.totalPages,
                    pagesCompleted = printRequest.pagesCompleted,
                    totalCostPaise = printRequest.costPaise,
                    sentAsFormat = printRequest.sentAsFormat,
                    failureKind = printRequest.failure?.kind?.name,
                    failureMessage = printRequest.failure?.message,
                    printerHealth = printerHealth
                )
            )
        }
        viewModel.printHistory.runInScope()
        // Skipped entirely when the job recorded no sent format.
        printRequest.sentAsFormat?.let {
            val caps = LruCache2.asList(it)
            withContext(viewModel.printerRepository.dispatcher) {
                viewModel.printerRepository.cache(printRequest.target.printerId, caps)
            }
        }

        // Points come 800 ms after the history save. Cancellation during this wait throws from
        // delay, so no points are awarded.
        delay(800L)
        viewModel.pointsRepository.award()
    }
}
