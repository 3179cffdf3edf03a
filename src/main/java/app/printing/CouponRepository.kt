/*
 * Runs coupon listing and validation on the injected dispatcher. Each public call switches context
 * and then hands this repository to a top-level coroutine function, which uses its api and its
 * error-body parser.
 */
package app.printing

import app.error.ApiResult
import app.models.Coupon
import app.models.CouponValidationResult
import app.network.AppApiService
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class CouponRepository(
    val api: AppApiService,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun getAvailableCoupons(subtotalPaise: Int): ApiResult<List<Coupon>> =
        withContext(dispatcher) { fetchCouponsCoroutine(this@CouponRepository, subtotalPaise) }

    /**
     * printTotal is passed on as the subtotalPaise argument of validateCouponCoroutine.
     */
    suspend fun validateCoupon(couponCode: String, printTotal: Int): ApiResult<CouponValidationResult> =
        withContext(dispatcher) { validateCouponCoroutine(this@CouponRepository, couponCode, printTotal) }

    // Reads the "error" field out of a JSON error body; null when it is missing or unreadable.
    fun extractErrorMessage(response: Response<*>): String? {
        return try {
            // The body must contain "error": with no space before the colon, or the regex is
            // skipped. An empty error string does not match the pattern, so it also gives null.
            response.errorBody()?.string()
                ?.takeIf { raw -> "\"error\":" in raw }
                ?.let { raw ->
                    Pattern.compile("\"error\"\\s*:\\s*\"([^\"]+)\"")
                        .matcher(raw)
                        .takeIf { it.find() }
                        ?.group(1)
                }
        } catch (e: Exception) {
            null
        }
    }
}
