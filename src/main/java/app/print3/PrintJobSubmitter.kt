package app.print3

import app.print.PrintJob
import kotlinx.coroutines.delay

/**
 * After a job finishes: reloads the print history (the queue has reported the job to it), then
 * the points balance.
 */
class PrintJobSubmitter(private val viewModel: PrintViewModel, private val printRequest: PrintJob) {
    suspend operator fun invoke() {
        viewModel.printHistory.refresh()
        // Points come 800 ms after the history reload. Cancellation during this wait throws from
        // delay, so the balance is not reloaded.
        delay(800L)
        viewModel.pointsRepository.refresh()
    }
}
