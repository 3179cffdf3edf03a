package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.delay

/**
 * The status is read once before the loop so the queue status is filled without waiting the
 * first 2 seconds. A null [serverJobId] skips every status read.
 */
suspend fun JobStatusPoller(serverJobId: String?, printerId: String, viewModel: PrintViewModel) {
    serverJobId?.let {
        when (val res = viewModel.printerRepository.getJobQueueStatus(it)) {
            is ApiSuccess -> viewModel.jobErrorState.value = res.value
            is Failure -> {}
        }
    }
    // This never returns and only stops when the calling coroutine is cancelled, usually at delay.
    // Failures are ignored, so the last good values stay shown.
    while (true) {
        // Refreshes the live queue, then polls again every 2 seconds.
        when (val res = viewModel.printerRepository.getPrinterLiveQueue(printerId)) {
            is ApiSuccess -> viewModel.selectedPrinterState.value = res.value
            is Failure -> {}
        }
        delay(2000)
        serverJobId?.let {
            when (val res = viewModel.printerRepository.getJobQueueStatus(it)) {
                is ApiSuccess -> viewModel.jobErrorState.value = res.value
                is Failure -> {}
            }
        }
    }
}
