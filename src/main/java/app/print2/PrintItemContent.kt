/*
 * Item content lambda that ignores its Int index and always draws OrderComponents.Placeholder.
 */
package app.print2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PrintItemContent {

    val instance: @Composable LazyItemScope.(Int) -> Unit = {
        OrderComponents.Placeholder()
    }
}
