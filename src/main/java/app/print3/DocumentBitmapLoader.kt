/*
 * Loads an image from a content URI string as a Bitmap that is scaled down and turned upright by
 * its EXIF orientation, or returns null when it cannot be read. The URI is opened three times in
 * order: a bounds-only decode for the size, a sampled decode, then an EXIF read.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max

private suspend fun DocumentBitmapLoader(
    context: Context,
    uri: String,
): Bitmap? {
    val parsed = Uri.parse(uri)
    val bounds = BitmapFactory.Options()
    bounds.inJustDecodeBounds = true
    context.contentResolver.openInputStream(parsed)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, bounds)
    }
    // A null stream or an undecodable image leaves both sizes unset, so this returns null before
    // the full decode.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        return null
    }
    // Halve the resolution until the longer side fits in 1600 px.
    var sampleSize = 1
    // With integer division, a 4000×3000 image gives 4000, then 2000, then 1000, so sampleSize
    // ends at 4.
    while (max(bounds.outWidth, bounds.outHeight) / sampleSize > 1600) {
        sampleSize *= 2
    }
    var bitmap = context.contentResolver.openInputStream(parsed)?.use { stream ->
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        BitmapFactory.decodeStream(stream, null, options)
    } ?: return null
    // Only orientations 3, 6 and 8 rotate. Mirrored values fall to 0, and an exception while
    // reading EXIF also means no rotation.
    val rotation = runCatching {
        context.contentResolver.openInputStream(parsed)?.use { stream ->
            when (ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                3 -> 180f
                6 -> 90f
                8 -> 270f
                else -> 0f
            }
        } ?: 0f
    }.getOrDefault(0f)
    if (rotation != 0f) {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postRotate(rotation)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        // createBitmap may hand back the source itself, which must not be recycled because it is
        // returned.
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        bitmap = rotated
    }
    return bitmap
}
