package app.print.order

import app.error.ApiSuccess
import app.error.Failure
import payment.PaymentUiState
import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.SubmitPaymentJob(state: PaymentUiState) {
    // Charges 10 points per page of the breakdown, e.g. 4 pages cost 40; either outcome clears
    // paying.
    when (val result = repository.spendPoints(orderId = orderId, amount = state.breakdown.pages * 10, jobId = state.documentName)) {
        is ApiSuccess -> orderStateFlow.update { p -> p.copy(breakdown = p.breakdown.copy(paid = result.value.points), orderState = OrderState.PAID, isPaying = false) }
        is Failure -> orderStateFlow.update { p -> p.copy(orderState = OrderState.CREATED, isPaying = false, error = PaymentError(result.error.message)) }
    }
}
