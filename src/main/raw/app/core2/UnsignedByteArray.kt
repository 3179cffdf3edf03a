/*
 * Presents a ByteArray as a read-only Collection of UnsignedByte and keeps the given array without
 * copying it. Size, emptiness and membership read the array directly, and iteration starts at
 * index 0.
 */
package app.core2

class UnsignedByteArray(val storage: ByteArray) : Collection<UnsignedByte>{
	override val size: Int get() = storage.size
	/**
	 * Linear scan on the raw signed byte, so it matches exactly when the stored bits are equal.
	 */
	override fun contains(element: UnsignedByte): Boolean = storage.contains(element.value)
	/**
	 * An empty argument returns true.
	 */
	override fun containsAll(elements: Collection<UnsignedByte>) = elements.all { contains(it) }
	// Compares the backing array by reference, while hashCode uses its contents.
	override fun equals(other: Any?): Boolean = other is UnsignedByteArray && storage == other.storage
	override fun hashCode(): Int = storage.contentHashCode()
	override fun isEmpty(): Boolean = storage.isEmpty()
	override fun iterator() = UnsignedByteIterator(storage, 0)
	override fun toString(): String = "UByteArray(storage=" + storage.contentToString() + ")"
}
