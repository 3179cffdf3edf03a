/*
 * Builds lazy list content as a function object, so an instance can be passed wherever a
 * LazyListScope block is expected; index picks which set of rows is added.
 */
package app.print2

import androidx.compose.foundation.lazy.LazyListScope
import app.orders.rate.HighlightDivider
import app.print.ui2.PrintActionContent

class PrintListContent(val showAll: Boolean, private val index: Int) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Index 0 adds three PrintActionContent items (variants 2, 3 and 4); any other index,
        // including negatives, adds variant 5 and three dividers.
        when(index){
            0 -> {
                lazyListScope.item {
                    PrintActionContent(
                        isRetake = showAll,
                        variant = 2
                    )
                }
                lazyListScope.item {
                    PrintActionContent(
                        isRetake = showAll,
                        variant = 3
                    )
                }
                lazyListScope.item {
                    PrintActionContent(
                        isRetake = showAll,
                        variant = 4
                    )
                }
            }
            else -> {
                lazyListScope.item {
                    PrintActionContent(
                        isRetake = showAll,
                        variant = 5
                    )
                }
                // showAll drives both isRetake and each divider's highlighted flag.
                lazyListScope.items(3) {
                    HighlightDivider(highlighted = showAll)
                }
            }
        }
    }
}
