package app.print3

import app.printing.PrinterRepository

private suspend fun SourceCollectionJob(
    repository: PrinterRepository,
    viewModel: PrintViewModel2,
) {
    // Suspends until workInfosFlow completes or this coroutine is cancelled.
    repository.workInfosFlow.collect(WorkInfoCollector(viewModel, 0))
}
