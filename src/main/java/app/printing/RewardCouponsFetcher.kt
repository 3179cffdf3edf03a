/*
 * Loads reward coupons through the status call, retried under the label "fetch reward coupons",
 * and maps each coupon DTO to a Coupon. A failure is passed back unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Coupon
import app.models.DiscountType

class RewardCouponsFetcher(private val repository: PrintSyncState) {
    suspend fun fetch(): ApiResult<List<Coupon>> {
        // discountType is upper-cased before the enum lookup, so "percentage" matches PERCENTAGE.
        // A type with no matching constant becomes PERCENTAGE, so one bad coupon does not fail the
        // whole list.
        return when (val result = repository.caller.callWithRetry("fetch reward coupons") { repository.fetchStatusCoroutine() }) {
            is ApiSuccess -> ApiSuccess(result.value.coupons.map { dto ->
                Coupon(
                    id = dto.id,
                    code = dto.code,
                    discountType = runCatching { DiscountType.valueOf(dto.discountType.uppercase()) }.getOrDefault(DiscountType.PERCENTAGE),
                    discountValue = dto.discountValue,
                    minimumOrderPaise = dto.minimumOrderPaise,
                    maximumDiscountPaise = dto.maximumDiscountPaise,
                    expiryDate = dto.expiryDate,
                    firstOrderOnly = dto.firstOrderOnly,
                    applicable = dto.applicable,
                    estimatedDiscountPaise = dto.estimatedDiscountPaise,
                )
            })
            is Failure -> result
        }
    }
}
