/*
 * Opens a points top-up order for the given amount with retry and maps the reply into a
 * NativeTopUpOrder.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.NativeTopUpOrder
import com.zaltevik.core.data.remote.dto.TopUpRequest

suspend fun TopUpRepository.startPrintPaymentCoroutine(amount: Int): ApiResult<NativeTopUpOrder> {
        val result = caller.callWithRetry(
            tag = "start print payment",
            call = { api.topUpPoints(TopUpRequest(amount)) },
        )
        // A null keyId becomes an empty string, and a non-positive amountPaise falls back to the
        // requested amount, e.g. a reply of 0 with amount 500 gives 500.
        return when (result) {
            is ApiSuccess -> ApiSuccess(
                NativeTopUpOrder(
                    razorpayOrderId = result.value.razorpayOrderId,
                    keyId = result.value.keyId.orEmpty(),
                    amountPaise = if (result.value.amountPaise > 0) result.value.amountPaise else amount,
                ),
            )
            is Failure -> result
        }
    }
