/*
 * Submits an order rating through the retrying caller and returns success with no body.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure

class RateOrderAction(
    private val repository: PrintHistoryRepository,
    private val orderId: String,
    private val rating: Int,
    private val comment: String?,
) {
    suspend operator fun invoke(): ApiResult<Unit> =
        when (val result = repository.caller.callWithRetry("rate order") {
            // Each retry builds a fresh submitter with the same inputs.
            RatingSubmitter(repository, orderId, rating, comment)()
        }) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> result
        }
}
