/*
 * Starts a print: it picks a job id that survives retries, may top up points through a UPI
 * payment, uploads the document, creates a server order, and then enqueues the local print job.
 * The class is built with a snapshot of the UI state and then invoked. start() reads that snapshot
 * but writes its progress into the view model's _uiState and savedStateHandle. The print.attempt
 * keys in savedStateHandle record how far an attempt got, so a later attempt with the same job id
 * skips the steps already done. Every early return leaves either an error, a flag or a pending
 * checkout in _uiState.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.PrintMethod
import app.models.PrintQuote
import app.models.StoredDocument
import app.print.jobs.PrintRequest
import app.print.jobs.toTarget
import app.printing.DocumentStore
import app.printing.startPrintPaymentCoroutine
import java.util.UUID
import kotlinx.coroutines.flow.update

internal class StartPrintJob(
    private val initialState: PrintUiState,
    private val viewModel: PrintViewModel2,
    private val skipUpi: Boolean,
    private val request: StoredDocument,
    private val price: PrintQuote,
) {

    /**
     * Any throwable from start() is logged and turned into a UI error, and starting and paying are
     * cleared. A generic message is used when the throwable has none.
     */
    suspend operator fun invoke() {
        try {
            start()
        } catch (error: Throwable) {
            AppLog.error(viewModel.logger, LogCategory.UI, "Error starting print", throwable = error)
            viewModel._uiState.update {
                it.copy(error = error.message ?: "Failed to process print. Please try again.", starting = false, paying = false)
            }
        }
    }


    /** Gate then pay then hand to the queue. Idempotent across retry taps. */

    private suspend fun start() {
        // s is the snapshot taken at construction, so updates made to _uiState below do not change
        // it.
        val s = initialState
        val method = s.method

        // Prefer the id of an already paid attempt, then the id of the current attempt; only a
        // fresh attempt gets a new UUID.
        val jobId = s.paidJobId ?: s.attemptJobId ?: UUID.randomUUID().toString()
        viewModel._uiState.update { it.copy(attemptJobId = jobId) }
        viewModel.savedStateHandle["print.attempt.jobId"] = jobId

        // The UPI gate runs only when it is not skipped, the method is UPI and this jobId has not
        // yet been marked as credited.
        if (!skipUpi && method == PrintMethod.UPI && viewModel.savedStateHandle.get<String>("print.attempt.upiCreditedJobId") != jobId) {
            val payable = s.payableAmount
            val topUpOrderId = viewModel.savedStateHandle.get<String>("print.attempt.upiTopUpOrderId")
            // A stored top-up order means a payment was started earlier. The balance is refreshed,
            // and if it now covers the payable amount, the jobId is marked as credited so no
            // second top-up is started.
            if (topUpOrderId != null) {
                val sync = viewModel.points.refresh()
                if (sync is ApiSuccess && sync.value.paise >= payable) {
                    viewModel.savedStateHandle["print.attempt.upiCreditedJobId"] = jobId
                    viewModel._uiState.update { it.copy(balance = sync.value) }
                }
            }
            if (viewModel.savedStateHandle.get<String>("print.attempt.upiCreditedJobId") != jobId) {
                // Round the top-up up to a multiple of 10 paise, with a floor of 100.
                val topUpPaise = (payable + 9) / 10 * 10
                // For example, payable 1234 gives (1243)/10*10 = 1240, while payable 50 gives 50,
                // which maxOf lifts to 100.
                when (val emitted = viewModel.points.startPrintPaymentCoroutine(maxOf(topUpPaise, 100))) {
                    is ApiSuccess -> {
                        val order = emitted.value
                        // The order id is stored so a later attempt refreshes the balance before
                        // it charges again.
                        viewModel.savedStateHandle["print.attempt.upiTopUpOrderId"] = order.razorpayOrderId
                        viewModel._uiState.update {
                            it.copy(
                                pendingUpiCheckout = PendingUpiCheckout(
                                    jobId = jobId,
                                    razorpayOrderId = order.razorpayOrderId,
                                    keyId = order.keyId,
                                    amountPaise = order.amountPaise,
                                    documentName = request.fileName,
                                ),
                            )
                        }
                        // The function stops here and leaves the checkout details in state for the
                        // UI to act on.
                        return
                    }
                    is Failure -> {
                        AppLog.warn(viewModel.logger, LogCategory.UI, "print not started: could not start UPI payment", mapOf(
                            "amount" to topUpPaise,
                            "reason" to emitted.error.message,
                        ), tag = jobId)
                        viewModel._uiState.update { it.copy(error = emitted.error.message, starting = false, paying = false) }
                        return
                    }
                }
            }
        }

        // The printer is read from the live state, not from the snapshot s.
        val printer = viewModel._uiState.value.printer
        if (printer == null) {
            viewModel._uiState.update { it.copy(needsPrinter = true, starting = false, paying = false) }
            return
        }

        // Payment (if any), the server order and the local job all share `jobId`.
        val existingOrder = viewModel.savedStateHandle.get<String>("print.attempt.serverJobId")
        // If localDocuments is not a DocumentStore, the cast throws, and invoke reports it as an
        // error.
        val store = viewModel.localDocuments as DocumentStore
        var localPath = request.filePath
        var orderId: String? = null
        val serverJobId: String?
        val documentId: String
        // An earlier attempt already created the server order, so upload and order creation are
        // skipped. orderId stays null, and the original id and path are used.
        if (existingOrder != null) {
            serverJobId = existingOrder
            documentId = request.id
        } else {
            // The upload may return a different document id from request.id, and that id is the
            // one used for the order and the queue.
            val uploadedDocumentId = when (val uploaded = store.runUpload(request.id)) {
                is ApiSuccess -> uploaded.value
                is Failure -> {
                    AppLog.warn(viewModel.logger, LogCategory.UI, "print not started: document upload incomplete", mapOf(
                        "documentId" to request.id,
                        "reason" to uploaded.error.message,
                    ), tag = jobId)
                    viewModel._uiState.update { it.copy(error = uploaded.error.message, starting = false, paying = false) }
                    return
                }
            }

            // The stored copy's path is used when there is one; otherwise the original path is
            // kept.
            localPath = store.getDocument(uploadedDocumentId)?.filePath ?: request.filePath

            val colorMode = if (s.options.color) "COLOR" else "BW"
            val sides = if (s.options.duplex) "DOUBLE" else "SINGLE"
            val copies = s.options.copies
            // With no page selection, the range is sent as "all".
            val pageRange = s.options.pages?.toString() ?: "all"
            val pages = s.options.formatPages(request.pageCount)
            val paperSize = s.options.paperSize.name
            val couponCode = s.appliedCoupon?.couponCode

            val serverOrder = when (val created = viewModel.printOrders.createServerOrder(
                jobId,
                uploadedDocumentId,
                printer.id,
                copies,
                pageRange,
                colorMode,
                sides,
                pages,
                paperSize,
                couponCode,
            )) {
                is ApiSuccess -> created.value
                is Failure -> {
                    AppLog.warn(viewModel.logger, LogCategory.UI, "print not started: could not create the server print order", mapOf(
                        "amount" to price.subtotal,
                        "reason" to created.error.message,
                    ), tag = jobId)
                    viewModel._uiState.update { it.copy(error = created.error.message, starting = false, paying = false) }
                    return
                }
            }

            // These keys are written only after the server order exists. A retry from this point
            // takes the existingOrder branch and does not upload or order again.
            viewModel.savedStateHandle["print.attempt.paidJobId"] = jobId
            viewModel.savedStateHandle["print.attempt.serverJobId"] = serverOrder.jobId
            serverJobId = serverOrder.jobId
            orderId = serverOrder.id
            documentId = uploadedDocumentId
            viewModel._uiState.update { it.copy(balance = serverOrder.balance, paidJobId = jobId) }
        }

        // This check covers both branches, because a stored or returned server job id can be
        // blank.
        if (serverJobId.isNullOrBlank()) {
            AppLog.error(
                viewModel.logger,
                LogCategory.UI,
                "print not started: the server order has no print job",
                mapOf("printerId" to printer.id),
                tag = jobId,
            )
            viewModel._uiState.update {
                it.copy(error = "KatterPrint couldn't register this print against the printer. Your payment is recorded - please contact support before trying again.", starting = false, paying = false)
            }
            return
        }

        viewModel.logger.logInfo(
            LogCategory.JOB,
            "[PrintJob] local job created",
            mapOf("localJobId" to jobId, "serverJobId" to serverJobId),
            jobId,
        )

        // totalPages counts every printed page across copies for the document's page count, and
        // the cost is the payable amount from the snapshot.
        viewModel.printQueue.enqueue(
            PrintRequest(
                jobId = jobId,
                orderId = orderId,
                serverJobId = serverJobId,
                documentId = documentId,
                documentName = request.fileName,
                sourceFilePath = localPath,
                target = printer.toTarget(),
                options = s.options,
                totalPages = s.options.countTotalPrints(request.pageCount),
                costPaise = s.payableAmount,
            ),
        )

        viewModel.logger.logInfo(
            LogCategory.UI,
            "print started from the app",
            mapOf(
                "document" to request.fileName,
                "printer" to printer.name,
                "paidWith" to method.name,
                "totalPaise" to s.payableAmount,
            ),
            jobId,
        )
        // Clearing the attempt keys after enqueueing means the next print starts with a new jobId.
        viewModel.savedStateHandle["print.attempt.jobId"] = null
        viewModel.savedStateHandle["print.attempt.razorpayOrderId"] = null
        viewModel.savedStateHandle["print.attempt.paidJobId"] = null
        viewModel.savedStateHandle["print.attempt.serverJobId"] = null
        // startedJobId is set only after a successful enqueue.
        viewModel._uiState.update { it.copy(startedJobId = jobId) }
    }
}
