/*
 * Holds a progress value and a range, rejects NaN, and reports a fixed step count of zero.
 */
package app.semantics

class ProgressBarRangeInfo internal constructor(
    val current: Float,
    val range: v7.f_2
) {

    init {
        // require throws IllegalArgumentException, so NaN never reaches equals or hashCode.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    companion object {
        /**
         * Shared instance with current 0 and a range built from (0f, 0f).
         */
        val ZERO = ProgressBarRangeInfo(current = 0f, range = v7.f_2(0f, 0f))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        return (current == other.current &&
                range == other.range)
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // The extra multiply keeps the hash shaped as if a steps term of 0 were added.
        result = 31 * result // steps is always 0
        return result
    }

    override fun toString(): String {
        // steps is always printed as 0.
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=${0})"
    }
}
