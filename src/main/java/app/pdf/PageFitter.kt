/*
 * Fits a PDF page onto paper: converts the paper size to points and to pixels at the given dpi,
 * swaps the page's sides for landscape, picks one scale that never enlarges, and centres the
 * content. Everything is returned together in a PageFit.
 */
package app.pdf

import app.models.Orientation
import app.models.PaperSize
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Decides how a PDF page is scaled, centred and rotated onto a printable raster.
 */
object PageFitter {
    fun fit(
        pageWidth: Int,
        pageHeight: Int,
        paper: PaperSize,
        dpi: Int,
        orientation: Orientation
    ): PageFit {
        // Paper size converted to points (25400 units per inch, 72 points per inch).
        val paperWidthPt = paper.widthPoints / 25400.0 * 72.0
        val paperHeightPt = paper.heightPoints / 25400.0 * 72.0
        // Pixels per point; at 300 dpi this is 300 / 72 ≈ 4.17.
        val pxPerPtScale = dpi / 72.0
        // Clamped so a tiny paper or dpi still gives at least one pixel.
        val paperWidthPx = max(1, (paperWidthPt * pxPerPtScale).roundToInt())
        val paperHeightPx = max(1, (paperHeightPt * pxPerPtScale).roundToInt())

        // PDF page dimensions, clamped to at least 1.
        val safeUnrotWidth = max(1, pageWidth)
        val safeUnrotHeight = max(1, pageHeight)

        val landscape = orientation == Orientation.LANDSCAPE
        // Landscape pages are later rotated 90 degrees, so their height is fitted against the
        // paper width.
        val avail: Pair<Int, Int> = if (landscape) {
            safeUnrotHeight to safeUnrotWidth
        } else {
            safeUnrotWidth to safeUnrotHeight
        }
        val availWidth: Int = avail.first
        val availHeight: Int = avail.second

        // The smaller ratio makes both sides fit; e.g. a 1224×792 page on 612×792 paper gives
        // min(0.5, 1) = 0.5, and the cap at 1 keeps small pages from being enlarged.
        val baseScale = min(
            paperWidthPt / availWidth,
            paperHeightPt / availHeight
        ).let { min(1.0, it) }
        // Treat anything within 0.5% of no-downscale as unscaled.
        val scale = if (baseScale >= 0.995) 1.0 else baseScale

        val targetWidthPt = paperWidthPt.roundToInt()
        val targetHeightPt = paperHeightPt.roundToInt()
        val contentWidthPx = availWidth * (pxPerPtScale * scale)
        val contentHeightPx = availHeight * (pxPerPtScale * scale)

        val offsetX = ((paperWidthPx - contentWidthPx) / 2.0).toFloat()
        val offsetY = ((paperHeightPx - contentHeightPx) / 2.0).toFloat()

        return PageFit(
            widthPx = paperWidthPx,
            heightPx = paperHeightPx,
            widthPt = targetWidthPt,
            heightPt = targetHeightPt,
            scale = (pxPerPtScale * scale).toFloat(),
            rotate = landscape,
            offsetX = offsetX,
            offsetY = offsetY,
            downscaled = scale < 1.0
        )
    }
}
