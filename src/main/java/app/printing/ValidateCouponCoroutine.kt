/*
 * Sends the code and subtotal to the validation endpoint once and maps the reply into a
 * CouponValidationResult or a Validation failure. Transport or parsing exceptions become a generic
 * Network failure, and cancellation is rethrown.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Network
import app.error.Validation
import app.models.CouponValidationResult
import app.models.DiscountType
import com.zaltevik.core.data.remote.dto.ValidateCouponRequest
import kotlin.coroutines.cancellation.CancellationException

suspend fun validateCouponCoroutine(
    repository: CouponRepository,
    code: String,
    subtotalPaise: Int
): ApiResult<CouponValidationResult> {
    return try {
        val response = repository.api.validateCoupon(ValidateCouponRequest(code, subtotalPaise))
        val body = response.body()
        // A successful reply with valid set to false is treated as a rejection, not a success.
        if (response.isSuccessful && body != null && body.valid) {
            // Absent fields get fallbacks. If a reply lacks both the discount and the final amount
            // for a subtotal of 5000, it reads as a discount of 0 and a final amount of 5000.
            ApiSuccess(
                CouponValidationResult(
                    couponId = body.couponId.orEmpty(),
                    couponCode = body.couponCode ?: code,
                    discountType = if (body.discountType == "PERCENTAGE") DiscountType.PERCENTAGE else DiscountType.FLAT,
                    discountValue = body.discountValue ?: 0,
                    discountAmountPaise = body.discountAmountPaise ?: 0,
                    subtotalPaise = body.subtotalPaise ?: subtotalPaise,
                    finalAmountPaise = body.finalAmountPaise ?: subtotalPaise,
                    message = body.message ?: "Coupon applied!"
                )
            )
        } else {
            // The message is the body's error if present, then the "error" field parsed from the
            // error body, then a fixed default.
            Failure(
                Validation(
                    emptyMap(),
                    body?.error ?: repository.extractErrorMessage(response) ?: "Invalid coupon code.",
                )
            )
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Failure(Network("Unable to validate coupon right now. Please try again."))
    }
}
