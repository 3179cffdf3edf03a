package app.print3

import android.graphics.Bitmap

/** Scales the bitmap to a 160px-wide thumbnail and renders it once for every [PackState]. */
internal fun thumbnailMapJob(bitmap: Bitmap): Map<PackState, Bitmap> {
    // Keeps the aspect ratio: an 800x600 bitmap gives 160x120. Height never drops below 1px.
    val height = ((bitmap.height * 160).toFloat() / bitmap.width).toInt().coerceAtLeast(1)
    val thumbnail = Bitmap.createScaledBitmap(bitmap, 160, height, true)
    return PackState.entries.associateWith { applyImageFilter(thumbnail, it) }
}
