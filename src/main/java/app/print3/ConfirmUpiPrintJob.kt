package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

/**
 * Verifies a UPI payment for a pending checkout, then updates the UI state for success or failure.
 */
internal suspend fun confirmUpiPrintJob(viewModel: PrintViewModel2, transactionId: String, reference: String, source: String, request: PendingUpiCheckout) {
    // Without a transaction id the checkout's order id identifies the payment
    val qpRequestId = if (transactionId.isBlank()) request.razorpayOrderId else transactionId
    val amountPaise = request.amountPaise
    val jobId = request.jobId
    val result = viewModel.points.verify(qpRequestId, reference, source)

    viewModel.uiState.let { sf ->
        when (result) {
            is ApiSuccess -> {
                // Saving the credited job id in the saved state handle lets it survive process
                // recreation.
                viewModel.savedStateHandle["print.attempt.upiCreditedJobId"] = jobId
                // Both success and failure clear starting and paying, so the screen leaves its
                // busy state.
                sf.update { it.copy(starting = false, paying = false, balance = result.value, upiPaidPaise = amountPaise) }
                viewModel.logger.logInfo(LogCategory.UI,
                    "UPI print payment confirmed and credited; waiting for the user to print",
                    mapOf("amountPaise" to amountPaise),
                    jobId)
            }

            is Failure -> {
                AppLog.logWarning(viewModel.logger, LogCategory.UI, "UPI print payment not confirmed yet",
                    mapOf("reason" to result.error.getError()), requestId = jobId,
                )
                // A failed check marks nothing as credited and leaves the balance untouched.
                sf.update { it.copy(starting = false, paying = false,
                    error = "Your UPI payment is still being confirmed. Wait a moment, then tap Print again - you won't be charged twice."
                ) }
            }
        }
    }
}
