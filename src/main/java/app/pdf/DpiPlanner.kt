package app.pdf

import app.models.PrintQuality
import kotlin.math.min
import kotlin.math.roundToLong

/** Projected raster size, in bytes, above which a lower DPI is tried. */
private val WIRE_BUDGET_DIFF = 3.5E06.roundToLong()

/** Density factor used when the document carries few image bytes. */
private const val DPI_INK_FLOOR_DIFF = 0.03

/**
 * The steps stay in descending order, so the first one that fits is the highest and last() is the
 * lowest.
 */
private val DPI_STEPS = intArrayOf(600, 300, 200)

object DpiPlanner {
    /**
     * Picks the highest DPI step at or below both the quality DPI and
     * [maxDpi] whose projected raster size fits the wire budget; when none
     * fits, the lowest candidate is used anyway.
     */
    @Suppress("LongParameterList")
    fun planDecision(
        quality: PrintQuality,
        maxDpi: Int,
        squareInches: Double,
        bytesPerPixel: Int,
        imageBytes: Long,
    ): Decision {
        // 122_880 bytes is 120 KiB. For example, 93.5 square inches at 3 bytes per pixel and
        // density 0.28 gives 7,068,600 bytes at 300 dpi, which is over the budget, and 3,141,600
        // at 200 dpi, which fits.
        val density = if (imageBytes >= 122_880L) 0.28 else DPI_INK_FLOOR_DIFF
        val estimate = { dpi: Int ->
            val d2 = dpi.toDouble()
            (squareInches * d2 * d2 * bytesPerPixel * density).roundToLong()
        }

        val qualityDpi =
            when (quality) {
                PrintQuality.BEST -> 600
                PrintQuality.STANDARD -> 300
                PrintQuality.DRAFT -> 200
            }
        // Steps at or below the quality target and the printer's maximum.
        val candidates = DPI_STEPS
            .filter { it <= qualityDpi && it <= maxDpi }
            .ifEmpty { listOf(min(qualityDpi, maxDpi)) }
        for (dpi in candidates) {
            val bytes = estimate(dpi)
            if (bytes <= WIRE_BUDGET_DIFF) {
                val note = if (dpi == qualityDpi) null else "stepped down from ${qualityDpi}dpi to fit the wire budget"
                return Decision(dpi, bytes, note)
            }
        }
        val dpi = candidates.last()
        val bytes = estimate(dpi)
        return Decision(dpi, bytes, "over the wire budget even at ${dpi}dpi; sending anyway")
    }
}
