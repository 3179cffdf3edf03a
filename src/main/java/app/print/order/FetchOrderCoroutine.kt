/*
 * Refreshes order data from the repository, raising the loading flag before the call and merging
 * the response into the UI state in one update afterwards.
 */
package app.print.order

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update
import payment.PaymentStatus

internal suspend fun PaymentConfirmViewModel.fetchOrder() {
    uiState.update { it.copy(isLoading = true) }
    val response = orderRepository.refresh()
    val fetchedPoints = (response as? ApiSuccess)?.value?.points
    val errorMessage = (response as? Failure)?.error?.message

    uiState.update { state ->
        val nextPhase = if (state.phase == PaymentStatus.CreatingOrder || state.phase == PaymentStatus.AwaitingPayment) {
            PaymentStatus.Idle
        } else {
            state.phase
        }
        state.copy(
            isLoading = false,
            availablePoints = fetchedPoints ?: state.availablePoints,
            phase = nextPhase,
            error = errorMessage ?: state.error,
        )
    }
}
