package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import java.io.Closeable

/** Whether raster rows are written as one grey byte or three RGB bytes per pixel. */
enum class ColorMode { GRAY, RGB }

/** One page being rendered band by band: the band bitmap and the first row it holds. */
class PageRenderState(val page: PdfRenderer.Page, val fit: PageFit, val bandHeight: Int = 64) {
    val widthPx: Int get() = fit.widthPx
    val heightPx: Int get() = fit.heightPx
    var bitmap: Bitmap? = null
    var renderedStart = -1
}

/** Reads the ARGB pixels of a placed page row by row, rendering one band at a time. */
class PageRasterSource(page: PdfRenderer.Page, placement: PageFit) : Closeable {
    private val state = PageRenderState(page, placement)
    private val rows = PageRowRenderer(state, IntArray(placement.widthPx), ColorMode.RGB, placement.widthPx)

    fun readRow(y: Int, argb: IntArray) {
        val start = rows.bandFor(y)
        state.bitmap!!.getPixels(argb, 0, state.widthPx, 0, y - start, state.widthPx, 1)
    }

    override fun close() {
        state.bitmap?.recycle()
        state.bitmap = null
    }
}
