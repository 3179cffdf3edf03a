/*
 * Picks one of several orderings by kind and casts both arguments to the type that ordering
 * expects. Kind 0 sorts printers by case-insensitive name, and kinds 2 and 3 sort map entries by
 * ascending Int key.
 */
package app.discovery

import app.models.Printer

class SortComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> { val a2 = a as Printer; val b2 = b as Printer; compareValues(a2.name.lowercase(), b2.name.lowercase())
            }
            // Descending, with a null strength treated as lowest: 70, null, 40 sort as 70, 40,
            // null.
            1 -> { val a2 = a as Printer; val b2 = b as Printer; compareValues(b2.signalStrength ?: Int.MIN_VALUE, a2.signalStrength ?: Int.MIN_VALUE)
            }
            2 -> { val a2 = a as Map.Entry<Int, *>; val b2 = b as Map.Entry<Int, *>; compareValues(a2.key, b2.key)
            }
            3 -> { val a2 = a as Map.Entry<Int, *>; val b2 = b as Map.Entry<Int, *>; compareValues(a2.key, b2.key)
            }
            else -> throw IllegalArgumentException("no comparator for kind $kind")
        }
    }
}
