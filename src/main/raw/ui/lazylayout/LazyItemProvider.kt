/*
 * Serves the lazy grid's items from the interval content. Keys come from the key-to-index map when
 * it has one, otherwise from the intervals. Each item's content is composed inside a pinnable
 * wrapper tied to the grid state's pinned items.
 */
package ui.lazylayout

import androidx.compose.runtime.Composable
import ui.keys.KeyIndexMap
import ui.lazycore.ItemProvider
import ui.lazycore.PinnableItem

class LazyItemProvider(
    private val state: GridState,
    private val intervalContent: GridIntervalContent,
    private val keyIndexMap: KeyIndexMap,
) : ItemProvider {
    override val itemCount: Int
        get() = intervalContent.intervals.size

    override fun getKey(index: Int): Any {
        return keyIndexMap.getKey(index) ?: intervalContent.getKey(index)
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        PinnableItem(key, index, state.pinnedItems) {
            intervalContent.ItemContent(index)
        }
    }

    override fun getContentType(index: Int): Any? {
        return intervalContent.getContentType(index)
    }

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    /**
     * Two providers are equal when their interval content is, whatever their state or key map;
     * hashCode matches that.
     */
    override fun equals(existing: Any?): Boolean {
        if (this === existing) return true
        val other = existing as? LazyItemProvider ?: return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int = intervalContent.hashCode()
}
