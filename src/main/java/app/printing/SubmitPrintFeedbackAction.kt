/*
 * Builds a print feedback request from normalised inputs and sends it once.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.MessageResponse
import com.zaltevik.core.data.remote.dto.SubmitPrintFeedbackRequest

class SubmitPrintFeedbackAction(
    private val repository: PrintHistoryRepository,
    private val orderId: String,
    private val rating: Int,
    private val comment: String?,
    private val suggestion: String?,
    private val contact: String?,
) {
    /**
     * Rating is clamped, so 7 becomes 5 and 0 becomes 1; comment is trimmed and sent as null if
     * empty; suggestion and contact become null only when blank, otherwise untrimmed.
     */
    suspend operator fun invoke() =
        repository.api.submitPrintFeedback(SubmitPrintFeedbackRequest(orderId, rating.coerceIn(1, 5), comment?.trim()?.takeIf { it.isNotEmpty() }, suggestion?.takeIf { it.isNotBlank() }, contact?.takeIf { it.isNotBlank() }))
}
