/*
 * Holds a priced print job: rates, page and sheet counts, copies and the print method. subtotal is
 * the only value it works out.
 */
package app.models

// ---------------------------------------------------------------------------
// Pricing / Queue
// ---------------------------------------------------------------------------

data class PrintQuote(
    val pagePaise: Int,
    val pagesToPrint: Int,
    val sheets: Int,
    val copies: Int,
    val method: PrintMethod,
    val estimatedRate: Boolean = false,
    val overrideSubtotalPaise: Int? = null,
    val bwRatePaise: Int = 0,
    val colorRatePaise: Int = 0,
    val bwCount: Int = 0,
    val colorCount: Int = 0
) {
    /**
     * A non-null override wins outright. Otherwise the per-page rate times pages to print is used,
     * so 300 × 12 = 3600 paise.
     */
    val subtotal: Int get() = overrideSubtotalPaise ?: (pagePaise * pagesToPrint)
}
