package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.MyRating
import app.network.ApiResponseHandler

internal class MyRatingsFetcher(private val repository: PrintHistoryRepository) {
    /**
     * A failure from callWithRetry is returned unchanged; only a success is mapped.
     */
    suspend operator fun invoke(): ApiResult<List<MyRating>> =
        when (val response = repository.caller.callWithRetry("my ratings") { ApiFetchCall(repository)() }) {
            is ApiSuccess -> ApiSuccess(response.value.ratings.map { r ->
                val codes = r.ratingOrders.map { it.orderCode }.filter { it.isNotBlank() }.ifEmpty {
                    // Codes come from the rated orders. When none carries an order code, the
                    // single legacy order is used, or an empty list.
                    r.order?.orderCode?.let { listOf(it) } ?: emptyList()
                }
                // Ids are collected independently of the codes, so the two lists can differ in
                // length.
                val orderIds = r.ratingOrders.map { it.id }.filter { it.isNotBlank() }.ifEmpty {
                    r.order?.id?.let { listOf(it) } ?: emptyList()
                }
                // Blank comments and vendor responses become null, so callers only need a null check.
                MyRating(
                    r.id,
                    r.stars,
                    r.comment?.takeIf { it.isNotBlank() },
                    r.tags,
                    r.createdAt,
                    r.editedAt,
                    r.vendor?.shopName,
                    r.printer?.name,
                    codes,
                    orderIds,
                    r.qualityStars,
                    r.speedStars,
                    r.paperStars,
                    r.reliabilityStars,
                    r.vendorResponse?.takeIf { it.isNotBlank() },
                    r.vendorResponseAt,
                )
            })
            is Failure -> response
        }
}
