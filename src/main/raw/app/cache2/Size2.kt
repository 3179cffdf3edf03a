package app.cache2

import dimension.Dimension

/**
 * A class representing width and height with associated [Dimension] objects.
 */
class Size2(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString() = "Size(width=$width, height=$height)"

    /**
     * Two sizes are equal only when both sides are equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 makes the hash depend on order, so swapping width and height usually
        // changes it.
        result = 31 * result + height.hashCode()
        return result
    }

    companion object {
        /** A [Size2] object with unspecified [width] and [height] values. */
        val UNSPECIFIED = Size2(Unspecified, Unspecified)
    }
}
