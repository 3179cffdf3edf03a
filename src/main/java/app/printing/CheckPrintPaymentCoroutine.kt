/*
 * Asks the server, through the retrying caller, to reconcile a print job with its payment order,
 * and turns the reply into a PrintPaymentStatus. When the server reports the job as paid, the
 * returned balance is also pushed to the repository's points emitter. Failures are returned
 * unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance
import app.models.PrintPaymentStatus
import com.zaltevik.core.data.remote.dto.PrintReconcileRequest

suspend fun checkPrintPaymentCoroutine(
    repository: TopUpRepository,
    jobId: String,
    razorpayOrderId: String,
    documentName: String?,
    printerName: String?
): ApiResult<PrintPaymentStatus> {
    val result = repository.caller.callWithRetry("check print payment") {
        repository.api.reconcilePrints(
            PrintReconcileRequest(
                jobId = jobId,
                razorpayOrderId = razorpayOrderId,
                documentName = documentName,
                printerName = printerName
            )
        )
    }
    return when (result) {
        is ApiSuccess -> {
            val data = result.value
            // An unpaid job gets a null balance, and nothing is emitted for it.
            val balance = if (data.paid) {
                Balance(data.balancePoints, data.balancePaise).also { updated ->
                    repository.emitPoints(updated)
                }
            } else {
                null
            }
            ApiSuccess(
                PrintPaymentStatus(
                    paid = data.paid,
                    balance = balance
                )
            )
        }
        is Failure -> result
    }
}
