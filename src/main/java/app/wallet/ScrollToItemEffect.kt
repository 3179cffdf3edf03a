/*
 * Animates the list until the item at index 4 is scrolled into view.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToItemEffect(private val listState: LazyListState) {

    suspend fun run() {
        listState.animateScrollToItem(4)
    }
}
