/*
 * Compares Comparable values in natural or reversed order; the private constructor leaves the two
 * shared instances as the only ones.
 */
package util.ordering

class NaturalOrderComparator<T : Comparable<T>> private constructor(
    private val natural: Boolean,
) : Comparator<T> {

    /**
     * The reversed instance swaps the operands, comparing b against a.
     */
    override fun compare(a: T, b: T): Int =
        when (natural) {
            true -> a.compareTo(b)
            else -> b.compareTo(a)
        }

    /**
     * Reversing returns the other shared instance instead of wrapping this one; the cast only
     * changes the declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<T> =
        when (natural) {
            true -> REVERSE_ORDER as Comparator<T>
            else -> NATURAL_ORDER as Comparator<T>
        }

    companion object {
        val NATURAL_ORDER: Comparator<Comparable<Any?>> =
            NaturalOrderComparator<Comparable<Any?>>(natural = true)

        val REVERSE_ORDER: Comparator<Comparable<Any?>> =
            NaturalOrderComparator<Comparable<Any?>>(natural = false)
    }
}
