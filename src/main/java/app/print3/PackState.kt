package app.print3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import kotlin.math.hypot

/** The editor's image filters, in the order of its option row. */
enum class PackState { ORIGINAL, CLEAN, BW, GRAYSCALE }

/** [source] with [filter] applied: ORIGINAL returns [source] itself, the others a new bitmap. */
fun applyImageFilter(source: Bitmap, filter: PackState): Bitmap {
    val matrix = ColorMatrix()
    when (filter) {
        PackState.ORIGINAL -> return source
        PackState.GRAYSCALE -> matrix.setSaturation(0f)
        // Whiter paper and darker ink: contrast 1.3 around mid-grey, lifted by 20.
        PackState.CLEAN -> matrix.set(floatArrayOf(1.3f, 0f, 0f, 0f, -18f, 0f, 1.3f, 0f, 0f, -18f, 0f, 0f, 1.3f, 0f, -18f, 0f, 0f, 0f, 1f, 0f))
        // Grey first, then a steep contrast that pushes most pixels to black or white.
        PackState.BW -> {
            matrix.setSaturation(0f)
            matrix.postConcat(ColorMatrix(floatArrayOf(3f, 0f, 0f, 0f, -256f, 0f, 3f, 0f, 0f, -256f, 0f, 0f, 3f, 0f, -256f, 0f, 0f, 0f, 1f, 0f)))
        }
    }
    val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    Canvas(output).drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) })
    return output
}

/** The distance between two corners of a crop, in image pixels. */
internal fun distance(a: PointF2, b: PointF2): Float = hypot(a.x - b.x, a.y - b.y)

/** The crop covering the whole of a [width] x [height] image. */
fun CropQuad.Companion.full(width: Int, height: Int): CropQuad = CropQuad(
    PointF2(0f, 0f), PointF2(width.toFloat(), 0f), PointF2(width.toFloat(), height.toFloat()), PointF2(0f, height.toFloat()),
)
