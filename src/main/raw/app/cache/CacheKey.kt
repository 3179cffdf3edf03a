/*
 * Parcelable cache key compared by value: two keys are equal when both key and extras match, and
 * writeToParcel flattens them as the key, the entry count, then each name and value.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CacheKeyCreator

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(key)
        val mapSize = extras.size
        // The count comes before the pairs so a reader knows how many strings follow; anything
        // reading this parcel must use this same order.
        parcel.writeInt(mapSize)
        extras.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            return key == other.key && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = CacheKeyCreator(3)
    }
}
