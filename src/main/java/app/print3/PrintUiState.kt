package app.print3

import app.models.AppConfig
import app.models.Balance
import app.models.Coupon
import app.models.CouponValidationResult
import app.models.PrintMethod
import app.models.PrintOptions
import app.models.PrintCostCalculator
import app.models.PrintQuote
import app.models.Printer
import app.models.PrinterState
import app.models.StoredDocument

data class PrintUiState(
    val printer: Printer? = null,
    val document: StoredDocument? = null,
    val config: AppConfig? = null,
    val options: PrintOptions = PrintOptions(),

    // --- service/payment state ---
    val method: PrintMethod = PrintMethod.POINTS,
    val balance: Balance? = null,
    val starting: Boolean = false,
    val paying: Boolean = false,
    val error: String? = null,
    val wifiDisabled: Boolean = false,

    // --- live printer status ---
    val printerLive: PrinterState = PrinterState.UNKNOWN,
    val paidJobId: String? = null,
    val attemptJobId: String? = null,
    val needsPrinter: Boolean = false,
    val pendingUpiCheckout: PendingUpiCheckout? = null,
    val upiPaidPaise: Int? = null,
    val startedJobId: String? = null,

    // --- coupon state ---
    val appliedCoupon: CouponValidationResult? = null,
    val availableCoupons: List<Coupon> = emptyList(),
    val couponInputCode: String = "",
    val validatingCoupon: Boolean = false,
    val couponMessage: String? = null,
    val couponError: String? = null,
) {
    /** Total of the current quote, or 0 when there is no quote. */
    val totalPrice: Int
        get() = priceBreakdown?.subtotal ?: 0

    /** Black-and-white plus colour print count of the current quote; it sets
     *  the bulk discount tier. */
    val feeTotal: Int
        get() = priceBreakdown?.let { it.bwCount + it.colorCount } ?: 0

    /** Bulk discount on the total price by print count
     *  (1%/2%/5%/10% at 10/15/25/50+ prints). */
    val discountAmount: Int
        get() {
            // Negative totals count as zero, so the bulk discount is never negative.
            val base = maxOf(0, totalPrice)
            // Tiers are checked from the highest down so the first match is the largest one. In
            // any other order every count of 10 or more would get 1%.
            val pct = when {
                feeTotal >= 50 -> 10
                feeTotal >= 25 -> 5
                feeTotal >= 15 -> 2
                feeTotal >= 10 -> 1
                else -> 0
            }
            // Integer division rounds down. For example, 1999 paise with 55 prints gives 1999 * 10
            // / 100 = 199.
            return base * pct / 100
        }

    /** Total less the larger of the coupon discount and the bulk discount,
     *  never below zero. */
    val payableAmount: Int
        get() {
            val base = totalPrice
            val couponDiscount = appliedCoupon?.discountAmountPaise ?: 0
            // Coupon and bulk discounts do not stack; only the larger applies. For example, a
            // total of 1000 with a coupon of 80 and a 5% bulk discount of 50 gives 920.
            val effectiveDiscount = maxOf(couponDiscount, discountAmount)
            return maxOf(0, base - effectiveDiscount)
        }

    /** Itemized quote. Page prices come from the printer when set above zero,
     *  otherwise from the config. Null when the document is unknown or the
     *  config's pricing is not authoritative. */
    val priceBreakdown: PrintQuote?
        get() {
            val doc = document ?: return null
            val cfg = config?.takeIf { it.isPricingAuthoritative } ?: return null
            return PrintCostCalculator.estimateCost(
                printer, options, doc.pageCount,
                method, doc.fileName,
                printer?.bwPagePaise?.takeIf { it > 0 } ?: cfg.defaultBwPagePaise,
                printer?.colorPagePaise?.takeIf { it > 0 } ?: cfg.defaultColorPagePaise
            )
        }
}
