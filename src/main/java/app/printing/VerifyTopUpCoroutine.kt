/*
 * Sends a completed payment's order id, payment id and signature for server verification with
 * retry, and on success publishes and returns the balance the server reports.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance
import com.zaltevik.core.data.remote.dto.VerifyNativeRequest

suspend fun TopUpRepository.verifyTopUpCoroutine(
        razorpayOrderId: String,
        razorpayPaymentId: String,
        razorpaySignature: String,
    ): ApiResult<Balance> {
        val result = caller.callWithRetry(
            tag = "verify top-up",
            call = {
                api.verifyNativePoints(
                    VerifyNativeRequest(
                        razorpay_order_id = razorpayOrderId,
                        razorpay_payment_id = razorpayPaymentId,
                        razorpay_signature = razorpaySignature,
                    ),
                )
            },
        )
        return when (result) {
            is Failure -> result
            is ApiSuccess -> {
                val s = Balance(result.value.balancePoints, result.value.balancePaise)
                // emitPoints sets pointsFlow at once and launches the save in the repository
                // scope, so observers see the new balance before this returns; a failure leaves
                // the balance untouched.
                emitPoints(s)
                ApiSuccess(s)
            }
        }
    }
