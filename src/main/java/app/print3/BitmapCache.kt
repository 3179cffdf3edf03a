/*
 * Caches bitmaps by key, measuring each entry in kilobytes, so maxSize is a kilobyte budget.
 */
package app.print3

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount / 1024
    }
}
