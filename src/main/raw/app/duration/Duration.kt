package app.duration

import app.printer.ui.coerceInLong
import app.printer.ui.convertTime
import app.printer.ui.durationOfMillisNormalized
import app.printer.ui.durationOfNanos
import app.printer.ui.encodeDurationMillis

/**
 * A span of time kept in one Long: the value shifted left by one bit, with the lowest bit
 * set when the value is in milliseconds and clear when it is in nanoseconds.
 */
@JvmInline
value class Duration(val rawValue: Long) : Comparable<Duration> {

    /** Nanoseconds below one whole second; 0 for an infinite duration. */
    val nanosecondsComponent: Int
        get() {
            if (isInfinite()) {
                return 0
            }
            // Lowest bit set means the value is in milliseconds. For a value of 1500 ms, 1500 %
            // 1000 = 500, which gives 500000000 ns.
            if ((rawValue.toInt() and 1) == 1) {
                return ((rawValue shr 1) % 1000 * 1000000).toInt()
            }
            // For nanoseconds this is value % 1e9. A negative duration gives a negative component.
            return ((rawValue shr 1) % 1000000000).toInt()
        }

    /** Adds a value in milliseconds to a value in nanoseconds. */
    fun addMixedUnits(millis: Long, nanos: Long): Duration {
        val millisInNanos: Long = 1000000
        val nanosAsMillis = nanos / millisInNanos
        val mergedMillis = millis + nanosAsMillis
        // Within this range, mergedMillis * 1e6 plus the remainder is kept in nanoseconds. Outside
        // it, the result is kept as milliseconds.
        if (-4611686018426L <= mergedMillis && mergedMillis < 4611686018427L) {
            // Example: millis 2 and nanos 3500000 give nanosAsMillis 3, mergedMillis 5 and
            // remaining 500000, so the result is 5000500000 ns.
            val remainingNanos = nanos - nanosAsMillis * millisInNanos
            return (mergedMillis * millisInNanos + remainingNanos).durationOfNanos()
        }
        // Clamping to the same bound INFINITE is built from makes an overflowing sum saturate at
        // the infinite values.
        return encodeDurationMillis(coerceInLong(mergedMillis, -4611686018427387903L, 4611686018427387903L))
    }

    /**
     * Appends [whole], then [fractional] padded to [fractionalSize] digits with trailing zeros cut,
     * then [unit]. Unless [isoZeroes] is set, fewer than 3 significant digits are kept as they are;
     * otherwise the digits are rounded up to a multiple of 3.
     */
    fun appendFractional(
        builder: StringBuilder,
        whole: Int,
        fractional: Int,
        fractionalSize: Int,
        unit: String,
        isoZeroes: Boolean
    ) {
        builder.append(whole)
        if (fractional != 0) {
            builder.append('.')
            val fractionString = fractional.toString().padStart(fractionalSize, '0')
            val lastNonZero = fractionString.indexOfLast { it != '0' }
            val significantDigits = lastNonZero + 1
            if (!isoZeroes && significantDigits < 3) {
                builder.append(fractionString, 0, significantDigits)
            } else {
                // The digit count is rounded up to a multiple of 3. In "001200000", lastNonZero is
                // 3, so (3 + 3) / 3 * 3 = 6 digits give "001200".
                builder.append(fractionString, 0, (lastNonZero + 3) / 3 * 3)
            }
        }
        builder.append(unit)
    }

    fun isInfinite(): Boolean = rawValue == INFINITE.rawValue || rawValue == NEG_INFINITE.rawValue

    operator fun plus(other: Duration): Duration {
        if (isInfinite()) {
            // A negative xor means the two raw values differ in sign.
            if (other.isInfinite() && (other.rawValue xor rawValue) < 0L) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            return this
        }
        if (other.isInfinite()) {
            return other
        }
        val unitFlag = rawValue.toInt() and 1
        if (unitFlag == (other.rawValue.toInt() and 1)) {
            val sum = (rawValue shr 1) + (other.rawValue shr 1)
            if (unitFlag == 0) {
                if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                    return sum.durationOfNanos()
                }
                // Sums outside the nanosecond range are stored as milliseconds. The division drops
                // the sub-millisecond part, truncating toward zero.
                return encodeDurationMillis(sum / 1000000)
            }
            return durationOfMillisNormalized(sum)
        }
        // addMixedUnits takes the milliseconds operand first, so the arguments are swapped by
        // which side has the unit bit set.
        if (unitFlag == 1) {
            return addMixedUnits(rawValue shr 1, other.rawValue shr 1)
        }
        return addMixedUnits(other.rawValue shr 1, rawValue shr 1)
    }

    /** Whole units of [unit] in this duration; [Long.MAX_VALUE] / [Long.MIN_VALUE] when infinite. */
    fun toLong(unit: DurationUnit): Long {
        if (rawValue == INFINITE.rawValue) {
            return Long.MAX_VALUE
        }
        if (rawValue == NEG_INFINITE.rawValue) {
            return Long.MIN_VALUE
        }
        val storageUnit = if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
        return convertTime(rawValue shr 1, storageUnit, unit)
    }

    /** Negates this duration, keeping the unit bit. */
    operator fun unaryMinus(): Duration = Duration((-(rawValue shr 1) shl 1) + (rawValue.toInt() and 1))

    /**
     * Compares two [Duration] values.
     *
     * @return 0 if they're equal, negative number if this is shorter than the [other] duration, and positive number otherwise.
     */
    override fun compareTo(other: Duration): Int {
        val compareBits = rawValue xor other.rawValue
        // Same sign but different units: the unit bit decides
        if (compareBits >= 0L && (compareBits.toInt() and 1) != 0) {
            val sign = (rawValue.toInt() and 1) - (other.rawValue.toInt() and 1)
            return if (rawValue < 0L) -sign else sign
        }
        return if (rawValue < other.rawValue) -1 else if (rawValue == other.rawValue) 0 else 1
    }

    override fun toString(): String {
        if (rawValue == 0L) {
            return "0s"
        }
        if (rawValue == INFINITE.rawValue) {
            return "Infinity"
        }
        if (rawValue == NEG_INFINITE.rawValue) {
            return "-Infinity"
        }
        val isNegative = rawValue < 0L
        val builder = StringBuilder()
        if (isNegative) {
            builder.append('-')
        }
        // The '-' is already written, so all components below are formatted from the magnitude.
        val absolute = if (isNegative) -this else this
        val days = absolute.toLong(DurationUnit.DAYS)
        val hours = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.HOURS) % 24).toInt()
        val minutes = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.MINUTES) % 60).toInt()
        val seconds = if (absolute.isInfinite()) 0 else (absolute.toLong(DurationUnit.SECONDS) % 60).toInt()
        val nanoseconds = absolute.nanosecondsComponent
        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0
        var components = 0
        if (hasDays) {
            builder.append(days)
            builder.append('d')
            components = 1
        }
        // Once days are shown, zero hours are still written when a later component follows, giving
        // "1d 0h 5m".
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(hours)
            builder.append('h')
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(minutes)
            builder.append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) {
                builder.append(' ')
            }
            // Below one second, ms, us or ns is used instead of seconds. For example, 1500000 ns
            // gives whole 1 and "500000", cut to "1.5ms".
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFractional(builder, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false)
                } else if (nanoseconds >= 1000) {
                    appendFractional(builder, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)
                } else {
                    builder.append(nanoseconds)
                    builder.append("ns")
                }
            } else {
                // For example, 1 s and 500000000 ns print as "1.5s".
                appendFractional(builder, seconds, nanoseconds, 9, "s", false)
            }
        }
        // With more than one component the magnitude is wrapped after the '-', as in "-(1h 30m)".
        if (isNegative && components > 1) {
            builder.insert(1, '(').append(')')
        }
        return builder.toString()
    }

    companion object {
        /** Represents infinitely positive duration. */
        val INFINITE: Duration = encodeDurationMillis(4611686018427387903L)

        /** Represents infinitely negative duration. */
        val NEG_INFINITE: Duration = encodeDurationMillis(-4611686018427387903L)
    }
}
