/*
 * Fetches coupons and stores them in the view model's UI state. The state's totalPrice is read
 * once and passed as pageCount to FetchCouponsCoroutine, which runs on the repository's
 * dispatcher. Only an ApiSuccess updates availableCoupons; any other result leaves the state
 * unchanged.
 */
package app.print3

import app.printing.FetchCouponsCoroutine
import app.error.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoadPageCountJob(
    val viewModel: PrintViewModel2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        val count = state.value.totalPrice
        val repository = viewModel.repository
        val result = withContext(repository.dispatcher) {
            FetchCouponsCoroutine(
                repository = repository,
                pageCount = count,
            ).run(this)
        }
        if (result is ApiSuccess) {
            // Compare-and-set retry: if another writer changed the state between the read and the
            // write, the loop re-reads and reapplies, so that writer's other fields are kept.
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, value.copy(availableCoupons = result.value))) break
            }
        }
    }
}
