/*
 * Removes a printer by its id, first from the view model's pending ids and then from the print
 * queue.
 */
package app.print3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RemovePrinterTask(private val viewModel: PrintViewModel, private val printerId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This runs on the caller's context; the queue removal then switches to the queue's
        // dispatcher, and the call suspends until it returns.
        viewModel.pendingPrinterIds.remove(printerId)
        withContext(viewModel.printQueue.dispatcher) {
            viewModel.printQueue.removePrinter(printerId)
        }
    }
}
