package app.pdf

/**
 * How one PDF page lands on the printable raster, as decided by [PageFitter.fit]: the raster size
 * in pixels and points, the pixels-per-point [scale], whether the page is turned 90 degrees, and
 * where its content starts.
 */
data class PageFit(
    val widthPx: Int,
    val heightPx: Int,
    val widthPt: Int,
    val heightPt: Int,
    val scale: Float,
    val rotate: Boolean,
    val offsetX: Float,
    val offsetY: Float,
    val downscaled: Boolean,
)
