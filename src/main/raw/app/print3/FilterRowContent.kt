/*
 * Bundles the arguments for one filter row into a function object over LazyListScope. When
 * invoked, it adds itemCount entries, and each entry renders FilterRowItem with its position and
 * the shared row data.
 */
package app.print3

import androidx.compose.foundation.lazy.LazyListScope
import app.models.PrintOptions
import java.io.File

class FilterRowContent(
	val itemCount: Int,
	val index: Int,
	val items: PrintOptions,
	val keys: Set<Int>,
	val itemContent: (Int) -> Unit,
	val onSelect: (Int) -> Unit,
	val file: File,
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		scope.items(count = itemCount) { position ->
			FilterRowItem(position, index, items, keys, itemContent, onSelect, file)
		}
	}
}
