/*
 * Submits a star rating for an order, clamping the stars into 1 to 5 and sending a blank or
 * whitespace-only comment as null.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.SubmitRatingRequest

internal class RatingSubmitter(private val repository: PrintHistoryRepository, private val issueId: String, private val rating: Int, private val comment: String?) {
    suspend operator fun invoke() =
        repository.api.submitOrderRating(issueId, SubmitRatingRequest(stars = rating.coerceIn(1, 5), comment = comment?.trim()?.takeIf { it.isNotEmpty() }))
}
