/*
 * Reorders a finished print job. It derives page counts and print modes from the job's options,
 * then creates a server order under a session id kept on the view model. On success it queues the
 * returned printer job locally. It then publishes a success or error result to the view model's
 * state. The session id is cleared only after a successful enqueue.
 */
package app.print2

import app.error.ApiSuccess
import app.error.Failure
import app.models.ReorderResult
import app.print.PrintJob
import app.print.jobs.PrintRequest
import java.util.UUID
import kotlinx.coroutines.flow.update

internal class SubmitPrintJob(
    private val request: PrintJob,
    private val viewModel: PrintViewModel2,
    private val jobId: String,
) {
    suspend fun invoke() {
        val options = request.options
        // Zero or negative copies count as one, which also keeps the division below from dividing
        // by zero.
        val copies = options.copies.coerceAtLeast(1)
        // With page ranges, the highest range end is used. Otherwise total pages are divided by
        // copies as integers, never below 1: 10 pages and 3 copies give 3.
        val pagesPerCopy = options.pages?.ranges?.maxOfOrNull { it.to }
            ?: (request.totalPages / copies).coerceAtLeast(1)

        // The pending session id is reused until a print has been queued.
        val sessionId = viewModel.oneTimeSessionId
            ?: UUID.randomUUID().toString().also { viewModel.oneTimeSessionId = it }

        val colorMode = if (options.color) "COLOR" else "BW"
        val duplexMode = if (options.duplex) "DOUBLE" else "SINGLE"
        // No page selection is sent as "all"; otherwise the selection's own string form is sent.
        val pageRange = options.pages?.toString() ?: "all"

        when (val result = viewModel.printOrders.createServerOrder(
            sessionId,
            request.documentId,
            request.target.printerId,
            copies,
            pageRange,
            colorMode,
            duplexMode,
            options.formatPages(pagesPerCopy),
            options.paperSize.name,
            null,
        )) {
            is ApiSuccess -> {
                val response = result.value
                // A blank printer job id is treated the same as a missing one.
                val printerJobId = response.jobId?.takeIf { it.isNotBlank() }
                // Without a printer job nothing is queued and the session id is kept, so the next
                // attempt sends the same one.
                if (printerJobId == null) {
                    viewModel._state.update {
                        ErrorResult(
                            "Inkwell couldn't register this print against the printer. " +
                                "Your payment is recorded - please contact support before trying again."
                        )
                    }
                    return
                }
                // The queued job's id is the session id, and the id the queue returns is what the
                // success result carries. Total pages come from the per-copy page figure computed
                // above.
                val newJobId = viewModel.printQueue.enqueue(
                    PrintRequest(
                        jobId = sessionId,
                        orderId = response.id,
                        serverJobId = printerJobId,
                        documentId = request.documentId,
                        documentName = request.documentName,
                        sourceFilePath = request.sourceFilePath,
                        target = request.target,
                        options = request.options,
                        totalPages = request.options.countTotalPrints(pagesPerCopy),
                        costPaise = response.amountPaise,
                    )
                )
                // Cleared only after queuing, so the next print again starts a new session.
                viewModel.oneTimeSessionId = null
                // The server reports points deducted for the order, so the cached balance is
                // reloaded.
                viewModel.pointsRepository.refresh()
                viewModel._state.update {
                    SuccessResult(
                        ReorderResult(
                            orderCode = response.orderCode,
                            pointsDeducted = response.deductedPoints,
                            costPaise = response.amountPaise,
                            balance = response.balance,
                            documentName = request.documentName,
                        ),
                        newJobId,
                    )
                }
            }

            is Failure -> {
                // On failure the session id stays set, so a later attempt reuses it.
                val message = result.error.message
                viewModel._state.update {
                    // A server message containing SESSION_EXPIRED is replaced by an upload-again
                    // notice; any other message is shown as it is.
                    ErrorResult(
                        if ("SESSION_EXPIRED" in message) {
                            "This file is no longer saved on Inkwell. Upload it again to " +
                                "print - nothing was charged."
                        } else {
                            message
                        }
                    )
                }
            }
        }
    }
}
