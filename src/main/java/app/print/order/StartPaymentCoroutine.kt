/*
 * Starts a top-up: the order amount is sent to the backend on the repository's dispatcher. On
 * success the UI moves to AwaitingPayment with a PendingCheckout built from the reply and the
 * pending user's contact details. A failure result or any thrown exception resets the phase to
 * Idle with an error. pendingPaymentState is filled by collectPaymentState, so contact and email
 * stay null until a user has been emitted.
 */
package app.print.order

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.printing.TopUpRepository
import com.zaltevik.core.data.remote.dto.TopUpRequest
import com.zaltevik.core.data.remote.dto.TopUpResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import payment.PaymentStatus
import payment.PendingCheckout
import topup.PaymentRequest

internal suspend fun PaymentConfirmViewModel.startPayment(order: PaymentRequest) {
    try {
        val response = withContext(
            orderRepository.dispatcher
        ) {
            // The amount is multiplied by 100 to give paise, so an order amount of 250 is
            // requested as 25000.
            orderRepository.startTopUp(order.amount * 100)
        }

        when (response) {
            is ApiSuccess -> {
                val topUp = response.value
                uiState.update {
                    it.copy(
                        phase = PaymentStatus.AwaitingPayment,
                        pendingCheckout = PendingCheckout(
                            razorpayOrderId = topUp.razorpayOrderId,
                            keyId = topUp.keyId.orEmpty(),
                            amountPaise = topUp.amountPaise,
                            contact = pendingPaymentState.value?.phone,
                            email = pendingPaymentState.value?.email,
                        ),
                    )
                }
            }
            is Failure -> uiState.update {
                it.copy(
                    phase = PaymentStatus.Idle,
                    error = response.error.message,
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions get a fixed message, unlike Failure results, which show the backend's own
        // message.
        uiState.update {
            it.copy(phase = PaymentStatus.Idle, error = "Unable to start payment. Please try again.")
        }
    }
}

/** Asks the backend for a Razorpay order of [amountPaise] (`POST api/points/topup`). */
private suspend fun TopUpRepository.startTopUp(amountPaise: Int): ApiResult<TopUpResponse> =
    caller.callWithRetry("start top-up") { api.topUpPoints(TopUpRequest(amountPaise)) }
