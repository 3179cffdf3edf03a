/*
 * Captures the arguments of one GridLayout call and replays them as a (Composer, Int) function.
 * The incoming int is ignored. The stored changed flags pass through updateChangedFlags, with the
 * lowest bit of the first set, which Compose reads as a forced recomposition.
 */
package ui.lazylayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.gestures.ScrollBehavior
import ui.gridlayout.GridLayout
import ui.layoututil.ContentPadding
import ui.layoututil.HorizontalSpacing
import ui.layoututil.VerticalSpacing
import ui.modifier.UiModifier
import ui.overscroll.Overscroll

class RenderContent(
    private val modifier: UiModifier,
    private val state: GridState,
    private val slots: GridSlots,
    private val contentPadding: ContentPadding,
    private val scrollBehavior: ScrollBehavior,
    private val userScrollEnabled: Boolean,
    private val overscroll: Overscroll,
    private val verticalSpacing: VerticalSpacing,
    private val horizontalSpacing: HorizontalSpacing,
    private val content: (Any) -> Unit,
    private val changed: Int,
    private val changedHigh: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        GridLayout(
            modifier,
            state,
            slots,
            contentPadding,
            scrollBehavior,
            userScrollEnabled,
            overscroll,
            verticalSpacing,
            horizontalSpacing,
            content,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedHigh),
        )
    }
}
