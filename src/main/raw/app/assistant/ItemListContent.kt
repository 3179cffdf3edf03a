/*
 * Draws a vertical list of rows inside one layout node and places an inset divider between
 * neighbouring rows. The variant picks the element type and the row renderer. Variant 0 shows
 * String items through TextListRow, and any other variant shows PointsEntry items. Each row's
 * click callback is remembered per item, so recomposition reuses it until onClick or the item
 * changes. The replace groups and the node begin and end in strictly nested pairs, so the
 * composer's slot table stays aligned.
 */
@file:Suppress("UNCHECKED_CAST")

package app.assistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.j0_2
import app.actions.CallbackLambda
import app.models.PointsEntry

/** Displays items in a column with dividers between them. */
class ItemListContent(
    private val variant: Int,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the Composer and p2 the change flags. Both branches return Unit, whether they
     * emit the column or skip it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val m = p1 as Composer
                // Skipping happens only when the low two flag bits equal 2 and the composer allows
                // it. For example, flags 6 (binary 110) has low bits 2 and may skip, while flags 7
                // always recomposes. When skipped, the previous output is kept.
                if ((p2 as Number).toInt() and 3 == 2 && m.skipping) {
                    m.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Stacks the children from the top and aligns them to the start edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, m, 0)
                    val compositeKeyHash = m.compositeKeyHash
                    val localMap = m.currentCompositionLocalMap
                    val materialized = m.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the layout node. It is created on first insertion and reused on later
                    // passes, and it must be closed by endNode at the end of this branch.
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(factory)
                    } else {
                        m.useNode()
                    }
                    Updater.set(m, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(m, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the stored value, which avoids redundant updates.
                    if (m.inserting || m.rememberedValue() != compositeKeyHash) {
                        m.updateRememberedValue(compositeKeyHash)
                        m.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(m, materialized, ComposeUiNode.SetModifier)
                    m.startReplaceGroup(-831754620)
                    // An empty list still emits the node, just with no rows or dividers.
                    items.forEachIndexed { index, element ->
                        val item = element as String
                        m.startReplaceGroup(-1633490746)
                        // Uses or rather than || so both changed calls always run; each consumes a
                        // slot, and short-circuiting would misalign later reads.
                        val invalid = m.changed(onClick) or m.changed(item)
                        var onItemClick = m.rememberedValue()
                        // On the first composition the slot holds Composer.Empty, so the callback
                        // is built then and rebuilt only when onClick or the item changes.
                        if (invalid || onItemClick === Composer.Empty) {
                            onItemClick = TextClickLambda(0, item, onClick)
                            m.updateRememberedValue(onItemClick)
                        }
                        m.endReplaceGroup()
                        TextListRow(item, onItemClick as () -> Unit, m, 0)
                        m.startReplaceGroup(-831749558)
                        // No divider after the last row
                        if (index < items.lastIndex) {
                            // For three items, lastIndex is 2, so dividers follow indexes 0 and 1
                            // only. Each divider is indented 52dp from the start.
                            val dividerModifier = Modifier.padding(start = 52.dp)
                            val colorSchemeLocal = LocalColorScheme
                            // The colour is outlineVariant at 60% opacity. It is read through
                            // consume, so a change of colour scheme recomposes the dividers.
                            HorizontalDivider(
                                dividerModifier,
                                0.dp,
                                m.consume(colorSchemeLocal).outlineVariant.copy(alpha = 0.6f),
                                m,
                                6,
                                2,
                            )
                        }
                        m.endReplaceGroup()
                    }
                    m.endReplaceGroup()
                    m.endNode()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 builds the same column for PointsEntry items, with its
                // own group keys and its own row renderer.
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && m.skipping) {
                    m.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, m, 0)
                    val compositeKeyHash = m.compositeKeyHash
                    val localMap = m.currentCompositionLocalMap
                    val materialized = m.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(factory)
                    } else {
                        m.useNode()
                    }
                    Updater.set(m, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(m, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (m.inserting || m.rememberedValue() != compositeKeyHash) {
                        m.updateRememberedValue(compositeKeyHash)
                        m.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(m, materialized, ComposeUiNode.SetModifier)
                    m.startReplaceGroup(162593484)
                    items.forEachIndexed { index, element ->
                        val item = element as PointsEntry
                        m.startReplaceGroup(-1633490746)
                        // changedInstance compares by reference. An equal but newly created
                        // PointsEntry therefore still rebuilds the callback.
                        val invalid = m.changed(onClick) or m.changedInstance(item)
                        var onItemClick = m.rememberedValue()
                        if (invalid || onItemClick === Composer.Empty) {
                            onItemClick = CallbackLambda(20, onClick, item)
                            m.updateRememberedValue(onItemClick)
                        }
                        m.endReplaceGroup()
                        j0_2.A(item, onItemClick as () -> Unit, m, 0)
                        m.startReplaceGroup(162597589)
                        // No divider after the last row
                        if (index < items.lastIndex) {
                            // Insets the divider 70dp at the start and 16dp at the end. This
                            // differs from the String variant, which has only a 52dp start inset.
                            val dividerModifier = Modifier.padding(start = 70.dp, end = 16.dp)
                            val colorSchemeLocal = LocalColorScheme
                            HorizontalDivider(
                                dividerModifier,
                                0.dp,
                                m.consume(colorSchemeLocal).outlineVariant.copy(alpha = 0.6f),
                                m,
                                6,
                                2,
                            )
                        }
                        m.endReplaceGroup()
                    }
                    m.endReplaceGroup()
                    // Closes the node opened by startReusableNode above. Leaving it out would
                    // leave the node stack unbalanced.
                    m.endNode()
                }
                return Unit
            }
        }
    }
}
