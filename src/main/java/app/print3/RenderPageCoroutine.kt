/*
 * Produces a preview bitmap for one PDF page as a PrintResult. It checks the file first, then the
 * shared cache, and then renders under PdfPageRenderer's permit limit and caches the result.
 */
package app.print3

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

internal suspend fun CoroutineScope.renderPageCoroutine(
    file: File,
    pageIndex: Int,
    edge: Int
): PrintResult {
    if (!file.exists()) {
        Log.w("PagePreview", "missing file ${file.absolutePath}")
        return Failed("File is missing from this device")
    }
    if (file.length() == 0L) return Failed("File is empty")
    val key = PdfPageRenderer.cacheKey(file, pageIndex, edge)
    val cached = PdfPageRenderer.getCachedBitmap(file, pageIndex, edge)
    if (cached != null) return Ok(cached)

    Log.i("PagePreview", "render start p$pageIndex edge=$edge ${file.name} ${file.length()}B")
    return PdfPageRenderer.renderLimiter.withPermit {
        // The cache is checked again once the permit is granted, because another caller waiting on
        // the same key may have rendered and cached the page in the meantime.
        PdfPageRenderer.getCachedBitmap(file, pageIndex, edge)?.let { return@withPermit Ok(it) }
        val started = System.currentTimeMillis()
        val outcome = runCatching { PdfPageRenderer.renderPage(file, pageIndex, edge) }
        val bmp = outcome.getOrNull()
        val took = System.currentTimeMillis() - started
        Log.i(
            "PagePreview",
            "render done p$pageIndex edge=$edge in ${took}ms " +
                "bitmap=${bmp?.let { "${it.width}x${it.height}" } ?: "null"} error=${outcome.exceptionOrNull()}"
        )
        if (bmp != null) {
            PdfPageRenderer.bitmapCache.put(key, bmp)
            Ok(bmp)
        } else Failed(
            when (outcome.exceptionOrNull()) {
                is SecurityException -> "This PDF is password protected"
                null -> "Page $pageIndex could not be drawn"
                else -> "This PDF could not be opened"
            }
        )
    }
}
