/*
 * Pairs a cached bitmap with its extras and compares instances by value, with hashCode built from
 * the same two fields as equals so equal values hash alike.
 */
package app.cache

import android.graphics.Bitmap

internal class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheValue) {
            return bitmap == other.bitmap && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
