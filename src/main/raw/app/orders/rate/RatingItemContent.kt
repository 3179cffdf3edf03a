package app.orders.rate

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.MyRating

// Row content for a lazy list; the variant selects which row type the list holds.
internal fun ItemAt(variant: Int, items: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (variant) {
        // Each element is cast to the variant's type. An element of another type throws
        // ClassCastException.
        0 -> LoadingRow(item = items[index] as Sink)
        else -> PlaceholderCard(item = items[index] as MyRating)
    }
}
