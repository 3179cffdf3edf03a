/*
 * Describes one coupon, with its rules and an estimated discount in paise. It also offers a short
 * display label.
 */
package app.models

// ---------------------------------------------------------------------------
// Promotions
// ---------------------------------------------------------------------------

data class Coupon(
    val id: String,
    val code: String,
    val discountType: DiscountType,
    val discountValue: Int,
    val minimumOrderPaise: Int,
    val maximumDiscountPaise: Int?,
    val expiryDate: String?,
    val firstOrderOnly: Boolean,
    val applicable: Boolean,
    val estimatedDiscountPaise: Int
) {
    val formatValue: String
        get() = when (discountType) {
            // Integer division turns paise into whole rupees and drops the remainder, so 1550
            // shows as "₹15 OFF". Every other discount type prints the raw value with a percent
            // sign, so 10 becomes "10% OFF".
            DiscountType.FLAT -> "\u20B9${discountValue / 100} OFF"
            else -> "$discountValue% OFF"
        }
}
