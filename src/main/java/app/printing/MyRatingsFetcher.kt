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
                val codes = r.orderLinks.mapNotNull { it.order?.orderCode }.ifEmpty {
                    // Codes come from the order links. When no link carries an order code, the
                    // single legacy order is used, or an empty list.
                    r.order?.orderCode?.let { listOf(it) } ?: emptyList()
                }
                // Ids are collected independently of the codes, so the two lists can differ in
                // length.
                val orderIds = r.orderLinks.mapNotNull { it.order?.id }.ifEmpty {
                    r.order?.id?.let { listOf(it) } ?: emptyList()
                }
                // Blank comments and sectors become null, so callers only need a null check.
                MyRating(
                    r.id,
                    r.rating,
                    r.comment?.takeIf { it.isNotBlank() },
                    r.tags,
                    r.photoUrl,
                    r.createdAt,
                    r.vendor?.name,
                    r.printer?.name,
                    codes,
                    orderIds,
                    r.printQuality,
                    r.deliverySpeed,
                    r.packaging,
                    r.enhancedRating,
                    r.sector?.takeIf { it.isNotBlank() },
                    r.status,
                )
            })
            is Failure -> response
        }
}
