package app.print3

import app.printing.PrinterRepository
import kotlinx.coroutines.flow.update

internal suspend fun SourceCollectionJob(
    repository: PrinterRepository,
    viewModel: PrintViewModel2,
) {
    // Suspends until the connected-printer flow completes or this coroutine is cancelled. A chosen
    // printer clears the request for one.
    repository.connectedPrinter.collect { printer ->
        viewModel._uiState.update {
            it.copy(printer = printer, printerLive = printer?.status ?: it.printerLive, needsPrinter = it.needsPrinter && printer == null)
        }
    }
}
