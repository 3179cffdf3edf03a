/*
 * Holds the share-print configuration state and can turn it into a cost quote. A quote needs a
 * document and a config with pricing marked authoritative. The cost is then estimated with no
 * printer, the POINTS method, and the config's default colour and black-and-white page prices as
 * fallbacks.
 */
package app.print3

import app.models.AppConfig
import app.models.Balance
import app.models.PrintMethod
import app.models.PrintOptions
import app.models.PrintCostCalculator
import app.models.PrintQuote
import app.models.StoredDocument

data class SharePrintConfigUiState(
    val document: StoredDocument?,
    val options: PrintOptions,
    val config: AppConfig?,
    val balance: Balance?,
    val creating: Boolean,
    val updatingFiles: Boolean,
    val created: CreatedShareLink?,
    val error: String?
) {
    /** Builds a points-based quote for the document when the config allows pricing; otherwise null. */
    fun toPrintJob(): PrintQuote? {
        val doc = document ?: return null
        // takeIf passes only when the flag is exactly true, so a null config and a false flag both
        // give no quote.
        val cfg = config.takeIf { it?.isPricingAuthoritative == true } ?: return null
        return PrintCostCalculator.estimateCost(
            printer = null,
            options = options,
            pdfPageCount = doc.pageCount,
            method = PrintMethod.POINTS,
            sourceName = doc.fileName,
            bwFallbackPaise = cfg.defaultBwPagePaise,
            colorFallbackPaise = cfg.defaultColorPagePaise
        )
    }
}
