/*
 * Verifies a completed Razorpay payment through verifyTopUpCoroutine on the repository's
 * dispatcher. On success the UI moves to Success with the returned balance and the points credited
 * since previousBalance. On failure it hands off to pollPaymentStatus with reportFailure on.
 */
package app.print.order

import app.error.ApiSuccess
import app.error.Failure
import app.printing.verifyTopUpCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import payment.PaymentStatus

internal suspend fun PaymentConfirmViewModel.submitOrder(
    idempotencyKey: String,
    razorpayPaymentId: String,
    razorpaySignature: String,
    previousBalance: Int,
) {
    when (
        val result = withContext(orderRepository.dispatcher) {
            orderRepository.verifyTopUpCoroutine(
                razorpayOrderId = idempotencyKey,
                razorpayPaymentId = razorpayPaymentId,
                razorpaySignature = razorpaySignature,
            )
        }
    ) {
        is ApiSuccess -> {
            val newBalance = result.value.points
            uiState.update {
                it.copy(
                    phase = PaymentStatus.Success,
                    availablePoints = newBalance,
                    creditedPoints = (newBalance - previousBalance).coerceAtLeast(0),
                )
            }
        }
        is Failure -> pollPaymentStatus(previousBalance, reportFailure = true)
    }
}
