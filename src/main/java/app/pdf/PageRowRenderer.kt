/*
 * Produces page raster rows one at a time as gray or RGB bytes, rendering the page in bands into
 * one bitmap kept in PageRenderState; invoke calls bandFor first, then reads and converts the row.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import kotlin.math.min

class PageRowRenderer(
    private val state: PageRenderState,
    private val pixels: IntArray,
    private val colorMode: ColorMode,
    private val destWidth: Int,
) : (Int, ByteArray) -> Unit {

    override fun invoke(row: Int, into: ByteArray) {
        // Must run before the bitmap is read: it makes the bitmap non-null and covering this row.
        bandFor(row)
        val bitmap = state.bitmap!!
        val width = state.widthPx
        // row - renderedStart turns the page row into a row within the band.
        bitmap.getPixels(pixels, 0, width, 0, row - state.renderedStart, width, 1)
        when (colorMode) {
            ColorMode.GRAY -> {
                for (i in 0 until destWidth) {
                    val pixel = pixels[i]
                    val r = pixel shr 16 and 0xff
                    val g = pixel shr 8 and 0xff
                    val b = pixel and 0xff
                    // Luma from the ITU-R BT.601 weights.
                    into[i] = ((r * 299 + g * 587 + b * 114) / 1000).coerceIn(0, 255).toByte()
                }
            }
            ColorMode.RGB -> {
                for (i in 0 until destWidth) {
                    val pixel = pixels[i]
                    val offset = i * 3
                    into[offset] = (pixel shr 16 and 0xff).toByte()
                    into[offset + 1] = (pixel shr 8 and 0xff).toByte()
                    into[offset + 2] = (pixel and 0xff).toByte()
                }
            }
        }
    }

    /** Makes sure the band holding [row] is rendered; returns the band's first row. */
    fun bandFor(row: Int): Int {
        val band = state.bandHeight
        // Rounds down to a band boundary; with band 64, row 130 starts at 128, and the last band
        // is cut to the rows left.
        val start = row / band * band
        val height = min(band, state.heightPx - start)
        val bitmap = state.bitmap
        // Re-renders only when there is no bitmap, another band is cached, or the height differs,
        // as for a short last band.
        if (bitmap == null || state.renderedStart != start || bitmap.height != height) {
            renderBand(state.page, state.fit, start, height)
            state.renderedStart = start
        }
        return start
    }

    private fun renderBand(
        page: PdfRenderer.Page,
        fit: PageFit,
        start: Int,
        height: Int,
    ): Bitmap {
        // Reuse a single buffer across bands; reallocate only when the band height changes.
        val reuse = state.bitmap.let { it == null || it.height != height }
        if (reuse) {
            // The old bitmap is recycled to release its pixel memory before a new one replaces it.
            state.bitmap?.recycle()
            state.bitmap = Bitmap.createBitmap(state.widthPx, height, Bitmap.Config.ARGB_8888)
        }
        val target = state.bitmap!!
        val canvas = Canvas(target)
        // Clear the band to white before rendering.
        canvas.drawColor(Color.WHITE)
        val matrix = Matrix()
        matrix.setScale(fit.scale, fit.scale)
        if (fit.rotate) {
            // Rotating about the origin moves content to negative x; the translate by the scaled
            // page height shifts it back into view.
            matrix.postRotate(90f)
            matrix.postTranslate(page.height * fit.scale, 0f)
        }
        matrix.postTranslate(fit.offsetX, fit.offsetY)
        matrix.postTranslate(0f, -start.toFloat())
        page.render(target, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
        return target
    }
}
