/*
 * Checks a UPI top-up payment by passing the order id, payment id and signature to
 * verifyTopUpCoroutine, then reports the outcome through the view model's UI state. The suspend
 * call finishes before any state changes. On success, the job id is recorded in savedStateHandle,
 * the new balance and paid amount are stored, and an info line is logged. On failure, a warning is
 * logged and the user is shown a message asking them to retry. Either way, the starting and paying
 * flags are cleared.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.printing.verifyTopUpCoroutine
import kotlinx.coroutines.flow.update

internal suspend fun confirmUpiPrintJob(viewModel: PrintViewModel2, paymentId: String, orderId: String, signature: String, request: PendingUpiCheckout) {
    // Without an order id from the checkout, the pending checkout's order id identifies the payment
    val razorpayOrderId = if (orderId.isBlank()) request.razorpayOrderId else orderId
    val amountPaise = request.amountPaise
    val jobId = request.jobId
    val result = viewModel.points.verifyTopUpCoroutine(razorpayOrderId, paymentId, signature)

    viewModel._uiState.let { sf ->
        when (result) {
            is ApiSuccess -> {
                // SavedStateHandle keeps this value across process recreation, so the credited job
                // id survives even if the UI state is lost.
                viewModel.savedStateHandle["print.attempt.upiCreditedJobId"] = jobId
                // The balance comes from the verification result, while upiPaidPaise comes from
                // the pending checkout's own amount.
                sf.update { it.copy(starting = false, paying = false, balance = result.value, upiPaidPaise = amountPaise) }
                viewModel.logger.logInfo(LogCategory.UI,
                    "UPI print payment confirmed and credited; waiting for the user to print",
                    mapOf("amountPaise" to amountPaise),
                    jobId)
            }

            is Failure -> {
                AppLog.warn(viewModel.logger, LogCategory.UI, "UPI print payment not confirmed yet",
                    mapOf("reason" to result.error.message), tag = jobId,
                )
                // On failure, the balance and the saved credited job id are left as they were.
                sf.update { it.copy(starting = false, paying = false,
                    error = "Your UPI payment is still being confirmed. Wait a moment, then tap Print again - you won't be charged twice."
                ) }
            }
        }
    }
}
