/*
 * Renders one dialog button label as a composable lambda, picked by kind: 0 is Close, 1 Cancel, 2
 * Clear filters and any other value Apply. Close and Clear filters pass the label weight along
 * with different trailing flag values. The companion holds one shared instance for each of the
 * four kinds.
 */
package app.wallet

import base.UnitResult
import font.Weight
import functions.ThreeArgLambda
import material.Texts
import runtime.UiComposer
import runtime.UiComposerImpl

/** Button labels; the kind picks the label and whether it is drawn with the label weight. */
class DialogButtonText(
    @JvmField val kind: Int,
) : ThreeArgLambda {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerApi = composer as UiComposer
        val flags = (changed as Number).toInt()
        // When the masked changed flags equal 16 and the composer allows skipping, the group is
        // skipped and no text is emitted on this pass.
        if ((flags and 0x11) == 16 && (composerApi as UiComposerImpl).canSkip()) {
            (composerApi as UiComposerImpl).skipGroup()
        } else when (kind) {
            0 -> Texts.text("Close", null, 0L, 0L, Weight.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composerApi, 196_614, 0, 131_038)
            1 -> Texts.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerApi, 6, 0, 131_070)
            2 -> Texts.text("Clear filters", null, 0L, 0L, Weight.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composerApi, 196_614, 0, 131_038)
            else -> Texts.text("Apply", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerApi, 6, 0, 131_070)
        }
        return UnitResult.value
    }

    /**
     * One instance per kind from 0 to 3, so the same object can be reused for a label.
     */
    companion object {
        @JvmField
        val closeLabel: DialogButtonText = DialogButtonText(0)

        @JvmField
        val cancelLabel: DialogButtonText = DialogButtonText(1)

        @JvmField
        val clearFiltersLabel: DialogButtonText = DialogButtonText(2)

        @JvmField
        val applyLabel: DialogButtonText = DialogButtonText(3)
    }
}
