/*
 * Describes one interval of grid items: an optional key factory, a span per item, a content type
 * and composable content. The key and type are exposed through the LazyInterval properties.
 */
package ui.lazylayout

import androidx.compose.runtime.Composable
import ui.lazycore.LazyInterval

class LazyItemDescriptor(
    private val keyFactory: ((Int) -> Any)?,
    val span: (SpanScope, Int) -> ItemSpan,
    private val contentTypeFactory: (Int) -> Any?,
    val itemContent: @Composable (Int, Any) -> Unit,
) : LazyInterval {
    override val key: ((Int) -> Any)? get() = keyFactory
    override val type: (Int) -> Any? get() = contentTypeFactory
}
