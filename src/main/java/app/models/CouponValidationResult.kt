package app.models

/** Outcome of validating a coupon code, with the resulting price breakdown. */
data class CouponValidationResult(
    val valid: Boolean = true,
    val couponId: String,
    val couponCode: String,
    val discountType: DiscountType,
    val discountValue: Int,
    val discountAmountPaise: Int,
    val subtotalPaise: Int,
    val finalAmountPaise: Int,
    val message: String,
    val error: String? = null,
)
