/*
 * Wraps a signed Byte but orders and prints it as 0 to 255, while equality and hashing use the raw
 * byte.
 */
package app.core2

class UnsignedByte(val value: Byte) : Comparable<UnsignedByte> {
	/**
	 * Masking makes byte -1 count as 255, so it sorts above 127.
	 */
	override fun compareTo(other: UnsignedByte): Int = (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
	override fun equals(other: Any?): Boolean = other is UnsignedByte && value == other.value
	override fun hashCode(): Int = value.hashCode()
	override fun toString(): String = (value.toInt() and 0xFF).toString()

	companion object
}
