/*
 * Calls the coupon-list endpoint once for the given subtotal in paise, with no retry, and maps
 * every returned DTO field by field into a Coupon.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Http
import app.error.Network
import app.models.Coupon
import app.models.DiscountType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns ApiSuccess holding a list of Coupon, or Failure; no exception other than cancellation escapes this function.
 */
suspend fun fetchCouponsCoroutine(repository: CouponRepository, subtotalPaise: Int): ApiResult<List<Coupon>> {
    return try {
        val response = repository.api.getAvailableCoupons(subtotalPaise)
        val body = response.body()
        // A successful status with a null body still counts as an HTTP failure and carries the
        // response code and message.
        if (response.isSuccessful && body != null) {
            // Any discountType other than exactly "PERCENTAGE", including null or "percentage",
            // maps to FLAT.
            val coupons = body.coupons.map { dto ->
                Coupon(
                    id = dto.id,
                    code = dto.code,
                    discountType = if (dto.discountType == "PERCENTAGE") DiscountType.PERCENTAGE else DiscountType.FLAT,
                    discountValue = dto.discountValue,
                    minimumOrderPaise = dto.minimumOrderPaise,
                    maximumDiscountPaise = dto.maximumDiscountPaise,
                    expiryDate = dto.expiryDate,
                    firstOrderOnly = dto.firstOrderOnly,
                    applicable = dto.applicable,
                    estimatedDiscountPaise = dto.estimatedDiscountPaise
                )
            }
            ApiSuccess(coupons)
        } else {
            Failure(Http(response.code(), response.message(), null))
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown, so it reaches the caller instead of being turned into the
        // network failure below.
        throw ex
    } catch (ex: Exception) {
        // Any other exception, including one thrown while mapping, becomes this same network message.
        Failure(Network("Unable to fetch coupons right now."))
    }
}
