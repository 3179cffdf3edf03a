/*
 * Perspective-crops the quad region of the source bitmap into an upright rectangle. The result is
 * filtered unless the state is ORIGINAL, then saved as a JPEG in the cache's crops folder, and the
 * file's URI string is returned, or null on any failure.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class CropAndSaveJob(private val context: Context, private val sourceBitmap: Bitmap, private val corners: CropQuad, private val filterState: MutableState<PackState>) {
    suspend fun run(): String? {
        val name = filterState.value
        val tl = corners.topLeft
        val tr = corners.topRight
        val bl = corners.bottomLeft
        val br = corners.bottomRight
        // Each side uses the longer of its two opposite edges, rounded and held to 64..4000 px:
        // edges of 1000.4 and 980 give 1000.
        val outputWidth = maxOf(distance(tl, tr), distance(bl, br)).roundToInt().coerceIn(64, 4000)
        val outputHeight = maxOf(distance(tl, bl), distance(tr, br)).roundToInt().coerceIn(64, 4000)
        val output = runCatching { Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888) }.getOrNull() ?: return null
        val matrix = Matrix()
        // Maps tl, tr, br, bl to the output corners in clockwise order; false means no such
        // mapping exists for these points.
        val mapped = matrix.setPolyToPoly(
            floatArrayOf(tl.x, tl.y, tr.x, tr.y, br.x, br.y, corners.bottomLeft.x, corners.bottomLeft.y),
            0,
            floatArrayOf(0f, 0f, outputWidth.toFloat(), 0f, outputWidth.toFloat(), outputHeight.toFloat(), 0f, outputHeight.toFloat()),
            0,
            4
        )
        if (!mapped) {
            output.recycle()
            return null
        }
        Canvas(output).drawBitmap(sourceBitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        val styled = if (name != PackState.ORIGINAL) {
            // The filter may return the same bitmap, so output is recycled only when a new one
            // came back.
            applyImageFilter(output, name).also { if (it != output) output.recycle() }
        } else output
        val directory = java.io.File(context.cacheDir, "crops")
        directory.mkdirs()
        val stamp = java.text.SimpleDateFormat("yyyyMMdd-HHmmss-SSS", java.util.Locale.US).format(java.util.Date())
        val file = java.io.File(directory, "crop-$stamp.jpg")
        val saved = runCatching { file.outputStream().buffered().use { output -> styled.compress(Bitmap.CompressFormat.JPEG, 92, output) } }
        styled.recycle()
        // isSuccess only shows that nothing was thrown, so an empty file also counts as failure.
        return if (saved.isSuccess && file.length() > 0L) android.net.Uri.fromFile(file).toString() else null
    }
}
