package app.print.order

import api.ApiResponse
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
                razorpayPaymentId = razorpayPaymentId,
                razorpaySignature = razorpaySignature,
                idempotencyKey = idempotencyKey,
            )
        }
    ) {
        is ApiResponse.Success -> {
            // The verified balance replaces the shown balance.
            val newBalance = result.data.points
            uiState.update {
                it.copy(
                    phase = PaymentStatus.Success,
                    availablePoints = newBalance,
                    creditedPoints = (newBalance - previousBalance).coerceAtLeast(0),
                )
            }
        }
        is ApiResponse.Failure -> pollPaymentStatus(previousBalance, initialAttemptSpecified = true)
    }
}
