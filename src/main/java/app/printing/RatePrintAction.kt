/*
 * Submits feedback for a print through the retrying caller and reduces success to Unit.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure

class RatePrintAction(
    private val repository: PrintHistoryRepository,
    private val printId: String,
    private val rating: Int,
    private val comment: String?,
    private val suggestion: String?,
    private val contact: String?,
) {
    suspend operator fun invoke(): ApiResult<Unit> =
        when (val result = repository.caller.callWithRetry("rate print") {
            // printId fills the submitter's orderId slot; rating and the optional text fields are
            // cleaned up inside that action.
            SubmitPrintFeedbackAction(repository, printId, rating, comment, suggestion, contact)()
        }) {
            is ApiSuccess -> ApiSuccess(Unit)
            is Failure -> result
        }
}
