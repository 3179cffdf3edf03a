/*
 * Composable lambda that emits one column node and draws the given block inside it with the shared
 * column scope. The column's modifier is built from the companion modifier and size, then
 * materialized against the composer. It is set on the node together with the measure policy,
 * locals and key hash before the block runs.
 */
package app.wallet

import base.UnitResult
import functions.TwoArgLambda
import keys.KeyHashes
import lambdas.ComposableBlock
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import node.NodeSetters
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import ui.Alignments
import ui.Modifiers
import ui.UiModifier

/** Draws the content inside a column padded by [size] on every side, handing it the column scope. */
class SpacedContent(
    @JvmField val size: Float,
    @JvmField val content: ComposableBlock,
) : TwoArgLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerApi = composer as UiComposer
        // Skips the group when the low two changed bits equal 2 and skipping is allowed.
        if (((changed as Number).toInt() and 3) == 2 && (composerApi as UiComposerImpl).canSkip()) {
            (composerApi as UiComposerImpl).skipGroup()
        } else {

            val bodyModifier = androidx.compose.foundation.layout.a.l(UiModifier.Companion, size)
            val arrangement = Arrangements.columnArrangement
            val rowMeasurePolicy =
                ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composerApi, 0)
            val composerImpl = composerApi as UiComposerImpl
            val keyHash = composerImpl.compoundKey
            val locals = composerImpl.currentLocals()
            val modifier = Modifiers.materialize(composerApi, bodyModifier)
            val factory = NodeSetters.nodeFactory
            // A fresh node is created while inserting; otherwise the existing one is reused before
            // its properties are updated.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerApi, rowMeasurePolicy, NodeSetters.setMeasurePolicy)

            Updaters.set(composerApi, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // Skips rewriting the key hash when the node is not new and the remembered value still
            // equals the compound key.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }

            Updaters.set(composerApi, modifier, NodeSetters.setModifier)
            val columnScope = ColumnScopeImpl.instance
            content.invoke(columnScope, composerApi, 6)
            // Closes the node only after the block has run, so the block's output is nested inside
            // the column.
            composerImpl.endGroup(true)

        }
        return UnitResult.value
    }
}
