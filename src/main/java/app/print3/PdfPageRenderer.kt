/*
 * Renders single PDF pages to bitmaps and holds a shared bitmap cache and concurrency limit.
 * renderPageCoroutine checks the cache, takes a permit, and then calls renderPage.
 */
package app.print3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Semaphore

object PdfPageRenderer {
    /**
     * Capacity is an eighth of the max heap divided by 1024, and never below 8192.
     */
    val bitmapCache = BitmapCache(
        maxOf((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt(), 8192)
    )
    /**
     * At most two page renders run at once across all callers.
     */
    val renderLimiter = Semaphore(2)

    fun cacheKey(file: File, pageIndex: Int, edge: Int): String {
        // Include lastModified so an overwritten file at the same path
        // never reuses a stale rendering.
        return "${file.absolutePath}:${file.lastModified()}:$pageIndex:$edge"
    }

    @Throws(IOException::class)
    fun renderPage(file: File, pageIndex: Int, edge: Int): Bitmap? {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        descriptor.use { pfd ->
            val renderer = PdfRenderer(pfd)
            renderer.use { pdf ->
                if (pageIndex !in 0 until pdf.pageCount) return null
                pdf.openPage(pageIndex).use { page ->
                    val scale = edge.toFloat() / maxOf(page.width, page.height)
                    val w = maxOf((page.width * scale).roundToInt(), 1)
                    val h = maxOf((page.height * scale).roundToInt(), 1)
                    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    Canvas(bmp).apply { drawColor(Color.WHITE) }   // fill white before rendering the page
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    return bmp
                }
            }
        }
    }

    fun getCachedBitmap(file: File, pageIndex: Int, edge: Int): Bitmap? {
        val cached = bitmapCache[PdfPageRenderer.cacheKey(file, pageIndex, edge)]
        // A recycled bitmap counts as a cache miss.
        return cached?.takeIf { !it.isRecycled }
    }
}
