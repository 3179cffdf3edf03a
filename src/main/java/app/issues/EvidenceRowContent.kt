/*
 * Fills a lazy list with one item per evidence entry and hands each entry to the supplied
 * composable; both mode branches emit the same items.
 */
package app.issues

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Items of a lazy row, one per entry of [items], each keyed by its uri. */
internal class EvidenceRowContent(
    private val mode: Int,
    private val items: ArrayList<Evidence>,
    private val itemContent: @Composable (Evidence) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(p1: LazyListScope) {
    when (mode) {
      0 -> {
        // Items are keyed by uri, so Compose keeps each item's state with its entry as the list
        // changes; lazy lists need unique keys, so two entries with one uri fail.
        p1.items(
            count = items.size,
            key = { index: Int -> items[index].uri },
            itemContent = { index: Int -> itemContent.invoke(items[index]) },
        )
      }
      else -> {
        p1.items(
            count = items.size,
            key = { index: Int -> items[index].uri },
            itemContent = { index: Int -> itemContent.invoke(items[index]) },
        )
      }
    }
  }
}
