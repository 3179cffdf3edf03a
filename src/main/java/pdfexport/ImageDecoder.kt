/*
 * Turns an image URI into a PreparedImage. It reads the bounds, shrinks the image by a power of
 * two, applies the EXIF rotation, paints transparency over white and encodes a JPEG. The URI is
 * opened three times: for bounds, for orientation and for pixels. A null result means the bounds
 * or the pixels could not be read.
 */
package pdfexport

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.max

object ImageDecoder {
    fun decodeImage(context: Context, imagePath: String): PreparedImage? {
        val uri = Uri.parse(imagePath)
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri)?.let { `in` ->
            BufferedInputStream(`in`, 65536).use { buffered ->
                BitmapFactory.decodeStream(buffered, null, bounds)
            }
        }
        // A null stream or data the decoder cannot read leaves no usable size, so null is
        // returned.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        val orientation = readOrientation(context, uri)
        val portraitPageW = 595
        val portraitPageH = 842
        // 842 * 180 / 72 = 2105 pixels allowed on the longer side.
        val targetMaxPx = max(portraitPageW, portraitPageH) * 180 / 72
        
        // Halve the resolution until the longer side fits the target size
        var sampleSize = 1
        // Example: a 4000x3000 image gives 4000 > 2105, then 4000/2 = 2000 ≤ 2105, so sampleSize
        // is 2 and the decode is about 2000x1500.
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > targetMaxPx) {
            sampleSize *= 2
        }

        val decodeOpts = BitmapFactory.Options()
        decodeOpts.inSampleSize = sampleSize
        decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888

        // Judged on the dimensions after the EXIF rotation is applied
        val landscape = if (orientation == 90 || orientation == 270) {
            // For 90 or 270 the raw height becomes the shown width, e.g. a raw 3000x4000 image
            // with orientation 90 counts as landscape.
            bounds.outHeight > bounds.outWidth
        } else {
            bounds.outWidth > bounds.outHeight
        }

        var bitmap = context.contentResolver.openInputStream(uri)?.let { `in` ->
            BufferedInputStream(`in`, 65536).use { buffered ->
                BitmapFactory.decodeStream(buffered, null, decodeOpts)
            }
        } ?: return null

        if (orientation != 0) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            val rotated = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap may hand back the source itself, so the original is recycled only when
            // a distinct copy exists.
            if (rotated != bitmap) bitmap.recycle()
            bitmap = rotated
        }

        // JPEG keeps no alpha, so transparent areas are drawn onto a white canvas first.
        if (bitmap.hasAlpha()) {
            val flattened = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(flattened)
            canvas.drawColor(android.graphics.Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
            bitmap = flattened
        }

        // The size is read before compress because the bitmap is recycled right after.
        val finalW = bitmap.width
        val finalH = bitmap.height
        val jpegBytes = ByteArrayOutputStream(262144).use { baos ->
            try {
                // Quality 82; the finally frees the pixels even if compress throws.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 82, baos)
            } finally {
                bitmap.recycle()
            }
            baos.toByteArray()
        }
        return PreparedImage(jpegBytes, finalW, finalH, landscape)
    }

    // Maps the EXIF orientation tag to a clockwise rotation in degrees
    private fun readOrientation(context: Context, uri: Uri): Int {
        // Any EXIF read failure, or a null stream, yields 0, so the image is decoded without
        // rotation.
        return try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                val reader = ExifInterface(stream)
                when (reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
            } ?: 0
        } catch (e: Throwable) {
            0
        }
    }
}
