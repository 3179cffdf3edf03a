/*
 * Runs a composable block in one of several ways picked by kind. Kinds 0 and 1 call the block
 * directly. Kinds 2 and 3 first emit a column node whose modifier is built from the companion
 * modifier and 16. Any other kind emits a column with the bare companion modifier. Each column
 * branch follows the same sequence: build the measure policy from the column arrangement and
 * alignment, start or reuse the node, set policy, locals, key hash and modifier, call the block,
 * then end the group.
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

/** Draws the slot content as it is, or inside a column, depending on the kind. */
class SlotContent(
    @JvmField val content: ComposableBlock,
    @JvmField val kind: Int,
) : TwoArgLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerApi = composer as UiComposer
        // Runs unless the low two changed bits equal 2 and the composer allows skipping; in that
        // case the whole group is skipped.
        if (((changed as Number).toInt() and 3) != 2 || !(composerApi as UiComposerImpl).canSkip()) {

            when (kind) {
                // Kinds 0 and 1 behave the same: the block is called with 6 and no wrapper node.
                0 -> content.invoke(composerApi, 6)
                1 -> content.invoke(composerApi, 6)
                // Unlike kind 3, the block here is called without a scope and with 0 as its
                // changed value.
                2 -> {

                    val bodyModifier = androidx.compose.foundation.layout.a.l(UiModifier.Companion, 16f)
                    val arrangement = Arrangements.columnArrangement
                    val rowMeasurePolicy =
                        ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composerApi, 0)
                    val composerImpl = composerApi as UiComposerImpl
                    val keyHash = composerImpl.compoundKey
                    val locals = composerImpl.currentLocals()
                    val modifier = Modifiers.materialize(composerApi, bodyModifier)
                    val factory = NodeSetters.nodeFactory
                    // While inserting, a new node comes from the factory; otherwise the existing
                    // node is reused, and the same setters update it either way.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerApi, rowMeasurePolicy, NodeSetters.setMeasurePolicy)

                    Updaters.set(composerApi, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion or when the remembered value no longer
                    // matches the compound key.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }

                    Updaters.set(composerApi, modifier, NodeSetters.setModifier)
                    content.invoke(composerApi, 0)
                    // Must follow the block call so that what the block emits becomes a child of
                    // this column.
                    composerImpl.endGroup(true)

                }
                // Same node sequence as kind 2, but the block receives the shared column scope and
                // 6.
                3 -> {

                    val bodyModifier = androidx.compose.foundation.layout.a.l(UiModifier.Companion, 16f)
                    val arrangement = Arrangements.columnArrangement
                    val rowMeasurePolicy =
                        ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composerApi, 0)
                    val composerImpl = composerApi as UiComposerImpl
                    val keyHash = composerImpl.compoundKey
                    val locals = composerImpl.currentLocals()
                    val modifier = Modifiers.materialize(composerApi, bodyModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerApi, rowMeasurePolicy, NodeSetters.setMeasurePolicy)

                    Updaters.set(composerApi, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }

                    Updaters.set(composerApi, modifier, NodeSetters.setModifier)
                    // The shared ColumnScopeImpl instance is passed as the block's first argument.
                    val columnScope = ColumnScopeImpl.instance
                    content.invoke(columnScope, composerApi, 6)
                    composerImpl.endGroup(true)

                }
                else -> {

                    // Same as kind 2 except the modifier is the bare companion, and the block
                    // again gets 0.
                    val companion = UiModifier.Companion
                    val arrangement = Arrangements.columnArrangement
                    val rowMeasurePolicy =
                        ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composerApi, 0)
                    val composerImpl = composerApi as UiComposerImpl
                    val keyHash = composerImpl.compoundKey
                    val locals = composerImpl.currentLocals()
                    val modifier = Modifiers.materialize(composerApi, companion)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerApi, rowMeasurePolicy, NodeSetters.setMeasurePolicy)

                    Updaters.set(composerApi, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }

                    Updaters.set(composerApi, modifier, NodeSetters.setModifier)
                    content.invoke(composerApi, 0)
                    // Ends the fallback column after the block, keeping its output inside the
                    // node.
                    composerImpl.endGroup(true)

                }
            }
        } else {
            (composerApi as UiComposerImpl).skipGroup()
        }
        return UnitResult.value
    }
}
