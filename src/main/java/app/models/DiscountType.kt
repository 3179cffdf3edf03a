package app.models

/** How a coupon's discount value is applied. */
enum class DiscountType {
    FLAT,
    PERCENTAGE,
}
