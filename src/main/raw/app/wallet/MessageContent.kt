/*
 * Supplies two parts of a feedback prompt as a composable lambda, picked by kind. Kind 0 shows a
 * trailing icon button only while text is not empty. Its click action is remembered in the
 * composition and rebuilt when onRetry is a different object. Any other kind emits a column node
 * holding an explanation in the palette's muted color, a spacer and a text field. The field shows
 * text and is handed onRetry, a placeholder and a 12-unit rounded shape.
 */
package app.wallet

import actions.ForwardingAction
import base.UnitResult
import functions.NoArgLambda
import functions.OneArgLambda
import functions.TwoArgLambda
import keys.KeyHashes
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import material.ColorPalette
import material.ColorPaletteLocal
import material.IconButtons
import material.TextFields
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import node.NodeSetters
import prompts.PromptComposables
import runtime.ComposerCompanion
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import shapes.Shapes
import ui.Alignments
import ui.Modifiers
import ui.UiModifier

/**
 * Kind 0 shows an icon button once [text] is not empty; any other kind shows the feedback prompt above a
 * text field that edits [text].
 */
class MessageContent(
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val onRetry: OneArgLambda,
) : TwoArgLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerApi = composer as UiComposer
        // Skips the whole group when the low two changed bits equal 2 and the composer permits it;
        // otherwise the branch for kind runs.
        if (((changed as Number).toInt() and 3) == 2 && (composerApi as UiComposerImpl).canSkip()) {
            (composerApi as UiComposerImpl).skipGroup()
        } else { when (kind) {
            0 -> {

                // With empty text no group and no button are emitted, so nothing appears until
                // text has at least one character.
                if (text.length > 0) {
                    val composerImpl = composerApi as UiComposerImpl
                    // The group wraps the remembered action. A new ForwardingAction is stored when
                    // changedObject reports a different onRetry, or when the slot still holds the
                    // empty sentinel on first composition.
                    composerImpl.startGroup(5_004_770)
                    val callback = onRetry
                    val changedCallback = composerImpl.changedObject(callback)
                    var lambda = composerImpl.rememberedValue()
                    if (changedCallback || lambda === ComposerCompanion.empty) {
                        lambda = ForwardingAction(4, callback)
                        composerImpl.updateRememberedValue(lambda)
                    }
                    val action = lambda as NoArgLambda

                    composerImpl.endGroup(false)
                    // The remembered action is passed rather than onRetry itself, so the button
                    // gets a no-argument action that only changes when onRetry does.
                    IconButtons.iconButton(action, null, false, null, WalletComposables.trailingIcon, composerImpl, 196_608, 30)

                }
            }
            else -> {

                val companion = UiModifier.Companion
                val arrangement = Arrangements.columnArrangement
                val rowMeasurePolicy =
                    ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composerApi, 0)
                val composerImpl = composerApi as UiComposerImpl
                val keyHash = composerImpl.compoundKey
                val locals = composerImpl.currentLocals()
                val modifier = Modifiers.materialize(composerApi, companion)
                val factory = NodeSetters.nodeFactory
                // startNode must be followed by createNode while inserting or by useNode when
                // reusing. Only then can the setters apply measure policy, locals, key hash and
                // modifier to that node.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(composerApi, rowMeasurePolicy, NodeSetters.setMeasurePolicy)

                Updaters.set(composerApi, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written on first insertion, or when the remembered value differs
                // from the current compound key.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }

                Updaters.set(composerApi, modifier, NodeSetters.setModifier)

                // The type scale and palette are read through consume, so the text follows the
                // current theme.
                val bodyText = (composerImpl.consume(TypeScaleLocal.key) as TypeScale).bodyText
                Texts.text(
                    "Tell the vendor what didn't work. They'll get a fresh deadline to look at it again.",
                    null,
                    (composerImpl.consume(ColorPaletteLocal.key) as ColorPalette).mutedColor,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyText,
                    composerApi,
                    6,
                    0,
                    65530,
                )

                Spacers.spacer(composerApi, androidx.compose.foundation.layout.d_2.f(companion, 10f))
                val optionHeight = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    110f,
                )
                val hint = PromptComposables.placeholder
                val cornerShape = Shapes.rounded(12f)
                TextFields.textField(
                    text,
                    onRetry,
                    optionHeight,
                    false,
                    null,
                    null,
                    hint,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0,
                    cornerShape,
                    null,
                    composerApi,
                    12_583_296,
                    0,
                    6_291_320,
                )
                // Closes the column node opened by startNode; it must come after the text, spacer
                // and field so they end up as its children.
                composerImpl.endGroup(true)

            }
        }
        }
        return UnitResult.value
    }
}
