package app.print.order

import app.error.ApiResult
import payment.PaymentUiState
import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.SubmitPaymentJob(state: PaymentUiState) {
    // Charges 10 points per page of the breakdown, e.g. 4 pages cost 40; either outcome clears
    // paying.
    when (val result = repository.topUpRepository.spendPoints(orderId = orderId, amount = state.breakdown.pages * 10, jobId = state.documentName)) {
        is ApiResult.Success -> orderStateFlow.update { p -> p.copy(breakdown = p.breakdown.copy(newBalance = result.data.points), orderState = OrderState.PAID, paying = false) }
        is ApiResult.Failure -> orderStateFlow.update { p -> p.copy(orderState = OrderState.CREATED, paying = false, error = PaymentError(result.error.readable())) }
    }
}
