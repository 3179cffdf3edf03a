/*
 * Picks an iterator for a source by an integer kind; kinds 0 and 1 use ArrayLikeIterator, and the
 * other kinds use other iterator types.
 */
package serialization.core

import app.serializers.ElementList
import app.core2.w_2
import app.collections.D_2
import y7.b_2
import y7.c_2

internal class ArrayIterable(private val source: Any, private val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when(kind) {
            0 -> ArrayLikeIterator(source as ElementList)
            1 -> ArrayLikeIterator(source as Array<Any?>)
            2 -> w_2(source as ByteArray, 1)
            // The function is invoked on each iterator() call, so each pass gets a new iterator.
            3 -> D_2((source as () -> Any?).invoke() as Iterator<Any?>)
            else -> b_2(source as c_2)
        }
    }
}
