/*
 * Supplies the content for one lazy list item. The invocation receives the item scope, the index,
 * the Composer and the change flags, and looks up items at that index. First it fills in any
 * change bits the caller left unset, then decides whether to run the body or skip it. The variant
 * picks the element type: a String text row, a ListEntry row, or a ReportableJob shown in a
 * bordered clickable card. Each body remembers a click callback that pairs onClick with the item,
 * and rebuilds it only when either one changes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.assistant

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.j0_2
import app.cards.CardContentLambda
import app.entries.ListEntry
import app.models.ReportableJob

/** Lazy list item content: a text row, an entry row or a bordered card, selected by [variant]. */
class ListItemRowContent(
    private val variant: Int,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val m = p3 as Composer
                val flags = (p4 as Number).toInt()
                var f = flags
                // Bits 1 and 2 (mask 6) hold the scope's change state. If the caller left them
                // zero, the composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
                if (flags and 6 == 0) {
                    f = flags or if (m.changed(it)) 4 else 2
                }
                // Bits 4 and 5 (mask 48) do the same for the index, recording 32 or 16.
                if (flags and 48 == 0) {
                    f = f or if (m.changed(index)) 32 else 16
                }
                // With flags 0 and nothing changed, f is 18. Then 18 and 0x93 is 18, which is not
                // 0x92, so true is passed and the body runs. With flags 0x80 and nothing changed,
                // f is 0x92, which passes false, and skipping becomes possible.
                if (m.shouldExecute(f and 0x93 != 0x92, f and 1)) {
                    // The index comes from the lazy list. An index outside items throws, and a
                    // non-String element throws ClassCastException.
                    val item = items[index] as String
                    m.startReplaceGroup(16419790)
                    m.startReplaceGroup(-1633490746)
                    // changed compares the String by equality. The or makes both checks run, so
                    // each slot read stays in step.
                    val invalid = m.changed(onClick) or m.changed(item)
                    var onItemClick = m.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = ItemClickLambda(0, onClick, item)
                        m.updateRememberedValue(onItemClick)
                    }
                    m.endReplaceGroup()
                    TextItem(item, onItemClick as () -> Unit, m, 0)
                    m.endReplaceGroup()
                } else {
                    // Skipping keeps this item's previous output in place.
                    m.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val m = p3 as Composer
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 6 == 0) {
                    f = flags or if (m.changed(it)) 4 else 2
                }
                if (flags and 48 == 0) {
                    f = f or if (m.changed(index)) 32 else 16
                }
                if (m.shouldExecute(f and 0x93 != 0x92, f and 1)) {
                    val item = items[index] as ListEntry
                    m.startReplaceGroup(1645180973)
                    m.startReplaceGroup(-1633490746)
                    val invalid = m.changed(onClick) or m.changed(item)
                    var onItemClick = m.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        // Builds the remembered callback for this entry from onClick and the
                        // ListEntry.
                        onItemClick = ItemClickLambda(2, onClick, item)
                        m.updateRememberedValue(onItemClick)
                    }
                    m.endReplaceGroup()
                    j0_2.l(item, onItemClick as () -> Unit, m, 0)
                    m.endReplaceGroup()
                } else {
                    m.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val m = p3 as Composer
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 6 == 0) {
                    f = flags or if (m.changed(it)) 4 else 2
                }
                if (flags and 48 == 0) {
                    f = f or if (m.changed(index)) 32 else 16
                }
                if (m.shouldExecute(f and 0x93 != 0x92, f and 1)) {
                    val item = items[index] as ReportableJob
                    m.startReplaceGroup(62609454)
                    val cardModifier = Modifier.fillMaxWidth()
                    // The Int overload sets each corner radius to 12 percent of the shape's
                    // smaller side.
                    val cardShape = RoundedCornerShape(12)
                    val colorSchemeLocal = LocalColorScheme
                    val border = BorderStroke(1.dp, m.consume(colorSchemeLocal).outlineVariant)
                    // The card's container colour is the scheme's surface colour.
                    val colors = CardDefaults.cardColors(m.consume(colorSchemeLocal).surface, m, 0)
                    m.startReplaceGroup(-1633490746)
                    // changedInstance compares by reference. A new ReportableJob instance rebuilds
                    // the callback even if it equals the old one.
                    val invalid = m.changed(onClick) or m.changedInstance(item)
                    var onItemClick = m.rememberedValue()
                    if (invalid || onItemClick === Composer.Empty) {
                        onItemClick = ItemClickLambda(16, onClick, item)
                        m.updateRememberedValue(onItemClick)
                    }
                    m.endReplaceGroup()
                    Card(
                        onItemClick as () -> Unit,
                        cardModifier,
                        false,
                        cardShape,
                        colors,
                        null,
                        border,
                        rememberComposableLambda(1404812471, CardContentLambda(item, 15), m),
                        m,
                        100663344,
                        164,
                    )
                    // Closes the group opened at the start of this item, keeping the groups
                    // nested.
                    m.endReplaceGroup()
                } else {
                    m.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
