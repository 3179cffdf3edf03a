package app.print.order

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance
import app.printing.TopUpRepository
import com.zaltevik.core.data.remote.dto.SpendPointsRequest
import payment.PaymentUiState
import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.SubmitPaymentJob(state: PaymentUiState) {
    // Charges 10 points per page of the breakdown, e.g. 4 pages cost 40; either outcome clears
    // paying.
    when (val result = repository.topUpRepository.spendPoints(orderId = orderId, amount = state.breakdown.pages * 10, jobId = state.documentName)) {
        is ApiSuccess -> orderStateFlow.update { p -> p.copy(breakdown = p.breakdown.copy(paid = result.value.points), orderState = OrderState.PAID, isPaying = false) }
        is Failure -> orderStateFlow.update { p -> p.copy(orderState = OrderState.CREATED, isPaying = false, error = PaymentError(result.error.message)) }
    }
}

/**
 * Spends [amount] paise of points for order [orderId] (`POST api/points/spend`, keyed on the order id so a retry
 * is not charged twice) and publishes the new balance.
 */
private suspend fun TopUpRepository.spendPoints(orderId: String, amount: Int, jobId: String): ApiResult<Balance> =
    when (val result = caller.callWithRetry("spend points") {
        api.spendPoints(SpendPointsRequest(idempotencyKey = orderId, amountPaise = amount, documentName = jobId))
    }) {
        is ApiSuccess -> ApiSuccess(Balance(result.value.balancePoints, result.value.balancePaise).also { emitPoints(it) })
        is Failure -> result
    }
