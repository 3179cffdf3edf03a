/*
 * Loads the balance, setting loading around the call, and stores either a cost breakdown or a
 * BalanceError.
 */
package app.print.order

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

internal suspend fun PrintOrderViewModel.refreshOrder() {
    orderStateFlow.update { it.copy(loading = true) }
    when (val result = repository.topUpRepository.refresh()) {
        is ApiSuccess -> orderStateFlow.update { p ->
            val cost = costPoints.coerceAtLeast(0)
            // A cost of -5 becomes 0, and only DRAFT moves to CREATED, so a later state such as
            // PAID stays.
            p.copy(breakdown = CostBreakdown(cost, 0, 0, cost, result.value.points), orderState = if (p.orderState == OrderState.DRAFT) OrderState.CREATED else p.orderState, loading = false)
        }
        is Failure -> orderStateFlow.update { it.copy(loading = false, error = BalanceError(result.error.message)) }
    }
}
