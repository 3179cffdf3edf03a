package app.ipp

import app.models.PrinterState

/**
 * A snapshot of the printer attributes we care about, read with a
 * Get-Printer-Attributes request. Populated defensively: most fields are
 * optional or fall back to empty lists because devices may omit attributes.
 */
data class PrinterAttributes(
    /** `printer-name` — the administrative name the device reports for itself. */
    val name: String?,

    /**
     * `printer-state` — coarse health of the printing engine, independent of
     * why. [PrinterState.UNKNOWN] when the code is missing or unrecognised.
     */
    val state: PrinterState,

    /**
     * `printer-state-reasons`, joined with spaces. Free-form strings such as
     * `media-empty-error` or `cover-open-warning`. Null when nothing but
     * blanks was reported.
     */
    val stateReasons: String?,

    /** `document-format-supported` — MIME types the printer accepts. */
    val documentFormats: List<String>,

    /** `color-supported` — false when missing. */
    val colorSupported: Boolean,

    /** `sides-supported` — `one-sided`, `two-sided-long-edge`, ... */
    val sidesSupported: List<String>,

    /**
     * Every `resolution` value in the response, normalised to dpi.
     */
    val resolutions: List<Int>,

    /**
     * `urf-supported` — Apple AirPrint URFs such as `RS600-1200`.
     */
    val urfSupported: List<String>,

    /** `media-supported` — full list of paper sizes the printer says it handles. */
    val mediaSupported: List<String>,

    /** `media-ready` — paper sources currently loaded. */
    val mediaReady: List<String>,

    /** `printer-is-accepting-jobs` — true when missing. */
    val isAcceptingJobs: Boolean,

    /**
     * `marker-*` — supply (toner) levels, parallel arrays per marker
     * (`marker-names`, `marker-types`, `marker-colors`, `marker-levels`,
     * `marker-high-levels`). Empty when the printer doesn't report supplies.
     */
    val supplies: List<PrinterSupply>,
) {
    /**
     * The dpi ceiling we'll send the printer.
     *
     * Combines the `RS` values found in the URF strings with the reported
     * resolutions and picks the highest one within 150..1200, or 600 when
     * there is none.
     */
    fun chooseDpiCeiling(): Int {
        // Only the first number of each RS entry is kept, so `RS600-1200` contributes 600 and
        // never 1200.
        val urfDpis = urfSupported.flatMap { urf ->
            Regex("""RS(\d{2,4})(?:-(\d{2,4}))?""").findAll(urf).map { it.groupValues[1].toInt() }.toList()
        }
        // Values outside 150..1200 are dropped before picking. For example, resolutions [2400,
        // 300] with URF `RS600` leave [300, 600], so the ceiling is 600.
        val all = (resolutions + urfDpis).filter { it in 150..1200 }
        // The result falls back to 600 when nothing survives the filter, including when no
        // resolutions or URFs were reported.
        return all.maxOrNull() ?: 600
    }
}
