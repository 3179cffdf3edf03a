/*
 * Wraps a signed Int and orders and prints it as an unsigned 32-bit value.
 */
package app.core2

class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
	/**
	 * Flipping the sign bit maps unsigned order onto signed order, so -1 (all bits set) ranks
	 * above 1.
	 */
	override fun compareTo(other: UnsignedInt): Int = (value xor (-0x80000000)).compareTo(other.value xor -0x80000000)
	override fun equals(other: Any?): Boolean = other is UnsignedInt && value == other.value
	override fun hashCode(): Int = value.hashCode()
	/**
	 * Widening and masking print -1 as 4294967295.
	 */
	override fun toString(): String = (value.toLong() and (0xFFFFFFFF)).toString()

	companion object
}
