package app.models

/**
 * Print cost for a job.
 *
 * Formula:
 *   copies      = options.copies
 *   bwPages     = (countPages(totalPages) - countColorPages(totalPages)) × copies
 *   colorPages  = countColorPages(totalPages) × copies
 *   total       = bwPages × bwRate + colorPages × colorRate
 *   rate        = blank ? 100 : the printer's per-page rate if positive, else the fallback
 */
object PrintCostCalculator {

    /**
     * @param printer printer the job will be routed to (may be null)
     * @param options customer's print options
     * @param pdfPageCount total page count of the document
     * @param method how the job is printed
     * @param sourceName file name; a name containing "blank" is priced as a blank document
     * @param bwFallbackPaise flat BW per-page paise used when a printer has no BW rate set.
     * @param colorFallbackPaise flat colour per-page paise used when a printer has no colour rate set.
     */
    fun estimateCost(
        printer: Printer?,
        options: PrintOptions,
        pdfPageCount: Int,
        method: PrintMethod,
        sourceName: String?,
        bwFallbackPaise: Int = 200,
        colorFallbackPaise: Int = 1000,
    ): PrintQuote {
        val isBlank = sourceName != null && (sourceName.startsWith("blank-", true) ||
                sourceName.contains("blank", true))

        val (fallbackBw, _) = resolvePrice(printer, isColor = false, isBlank, bwFallbackPaise, colorFallbackPaise)
        val (fallbackColor, _) = resolvePrice(printer, isColor = true, isBlank, bwFallbackPaise, colorFallbackPaise)

        val countBw = options.countPages(pdfPageCount) - options.countColorPages(pdfPageCount)
        val copies = options.copies

        val bwTotal = countBw * copies * fallbackBw
        val colorTotal = options.countColorPages(pdfPageCount) * copies * fallbackColor

        val grossPaise = bwTotal + colorTotal
        val effectiveRate = when {
            options.color -> fallbackColor
            options.colorPages.isNotEmpty() -> {
                val unitsTotal = options.countTotalPrints(pdfPageCount)
                if (unitsTotal > 0) grossPaise / unitsTotal else fallbackBw
            }
            else -> fallbackBw
        }

        val totalUnitsSize = options.countTotalPrints(pdfPageCount)
        val sheets = if (options.duplex) (totalUnitsSize + 1) / 2 else totalUnitsSize

        return PrintQuote(
            pagePaise = effectiveRate,
            pagesToPrint = totalUnitsSize,
            copies = copies,
            sheets = sheets,
            method = method,
            overrideSubtotalPaise = grossPaise,
            bwRatePaise = fallbackBw,
            colorRatePaise = fallbackColor,
            bwCount = countBw * copies,
            colorCount = options.countColorPages(pdfPageCount) * copies
        )
    }

    /** Resolve one side's rate paise: 100 for a blank document, else the printer's
     *  positive per-page rate, else the given fallback. The flag is always false. */
    private fun resolvePrice(
        printer: Printer?,
        isColor: Boolean,
        isBlank: Boolean,
        bwFallbackPaise: Int,
        colorFallbackPaise: Int,
    ): Pair<Int, Boolean> {
        val ratePaise = if (isBlank) {
            100
        } else if (isColor) {
            printer?.colorPagePaise?.takeIf { it > 0 } ?: colorFallbackPaise
        } else {
            printer?.bwPagePaise?.takeIf { it > 0 } ?: bwFallbackPaise
        }
        return Pair(ratePaise, false)
    }

}
