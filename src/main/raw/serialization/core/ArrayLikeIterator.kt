/*
 * Walks an element list, an array, an index-based object, a primitive array or a list, choosing
 * the access code by an integer kind. The ElementList constructor counts position down to zero,
 * while every other kind counts up from zero; primitive arrays are returned as unsigned values.
 */
package serialization.core

import app.collection.ErrorInfo
import app.serializers.ElementList
import java.util.NoSuchElementException

internal open class ArrayLikeIterator(private val source: Any, private val kind: Int) : Iterator<Any?> {
    /**
     * For kind 0 this holds how many elements remain; for the others, the next index.
     */
    private var position = 0

    constructor(list: ElementList): this(list, 0) {
        position = list.count
    }

    constructor(array: Array<Any?>): this(array, 6)

    override fun hasNext(): Boolean {
        return when(kind) {
            0 -> position > 0
            1 -> position < (source as ErrorInfo).size()
            2 -> position < (source as IntArray).size
            3 -> position < (source as LongArray).size
            4 -> position < (source as ShortArray).size
            5 -> position < (source as AbstractList<*>).size
            else -> position < (source as Array<*>).size
        }
    }

    override fun next(): Any? {
        return when(kind) {
            // With count 3, position goes 3, 2, 1, reading indices 0, 1, 2 in order.
            0 -> { val list = source as ElementList; val i = position--; list.items[list.count - i] }
            1 -> (source as ErrorInfo).valueAt(position++)
            // The bits are reinterpreted, so -1 comes out as 4294967295u.
            2 -> { val index = position; val array = source as IntArray; if (index >= array.size) throw NoSuchElementException(position.toString()); position = index + 1; array[index].toUInt() }
            3 -> { val index = position; val array = source as LongArray; if (index >= array.size) throw NoSuchElementException(position.toString()); position = index + 1; array[index].toULong() }
            4 -> { val index = position; val array = source as ShortArray; if (index >= array.size) throw NoSuchElementException(position.toString()); position = index + 1; array[index].toUShort() }
            5 -> { if (!this.hasNext()) throw NoSuchElementException(); val i = position++; (source as AbstractList<*>).get(i) }
            else -> {
                // Stepping position back keeps it at the end, so later calls fail the same way.
                try { (source as Array<Any?>)[position++] } catch (e: ArrayIndexOutOfBoundsException) { position--; throw NoSuchElementException(e.message) }
            }
        }
    }
}
