/*
 * Implements a one-argument function whose behaviour depends on variant. Variant 15 installs items
 * as the custom accessibility actions of a semantics receiver. Every other value, including any
 * outside 0 to 17, looks up items at the numeric argument and returns null. No state changes
 * between calls; only the two constructor values are used.
 */
package app.assistant

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

/** Lambdas over a list of items, selected by [variant]. */
class ListItemLambda(
    private val variant: Int,
    private val items: List<*>,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 itself. Callers must pass a Number for the index branches and a
     * SemanticsPropertyReceiver for variant 15, or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // toInt truncates, so 2.9 looks up index 2. An index below 0, or at or above
                // items.size, throws IndexOutOfBoundsException before null is reached.
                items[(p1 as Number).toInt()]
                return null
            }
            1 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            2 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            3 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            4 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            5 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            6 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            7 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            8 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            9 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            10 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            11 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            12 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            13 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            14 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            15 -> {
                val it = p1 as SemanticsPropertyReceiver
                @Suppress("UNCHECKED_CAST")
                it.customActions = items as List<CustomAccessibilityAction>
                // Returns Unit rather than null, matching the Unit result of a semantics block.
                return Unit
            }
            16 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            17 -> {
                items[(p1 as Number).toInt()]
                return null
            }
            else -> {
                // Variants without their own branch fall back to the same index lookup.
                items[(p1 as Number).toInt()]
                return null
            }
        }
    }
}
