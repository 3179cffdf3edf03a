/*
 * Retries the view model's job in its print queue, by job id.
 */
package app.print2

internal class RefreshPrintQueue(
    private val viewModel: PrintViewModel2,
) {
    suspend fun invoke() {
        viewModel.printQueue.retry(viewModel.jobId)
    }
}
