/*
 * Renders one row of a lazy list, picking one of five layouts by index: print job cards, menu
 * filter chips, top-up pack tiles, issue filter chips with a count badge, and evidence cards for
 * any other index. items holds the rows, while onAction and state are untyped slots whose meaning
 * and cast depend on index, so a mismatched type fails with ClassCastException at the cast. Each
 * call first decides from the change bits whether it may skip. Otherwise it opens a replace group
 * for its branch and remembers each click handler in a nested group, so a handler is rebuilt only
 * when its keys change.
 */
package app.print2

import I0.m_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.datastore.preferences.protobuf.j0_2
import app.assistant.ItemLabelLambda
import app.assistant.PrintActionHandler
import app.chips.FilterLabelLambda
import app.issues.Evidence
import app.issues.EvidenceActionLambda
import app.issues.IssueFilterHandler
import app.issues.IssuesUiState
import app.issues.LoadState
import app.models.TopUpPack
import app.orders.rate.AppColors
import app.orders.rate.Filter
import app.orders.rate.MenuState
import app.print.JobStatus
import app.print.PrintJob
import app.ui2.ReferralScreens
import kotlin.jvm.internal.Lambda
import w0.E1_2
import w0.g3_2
import w0.l0_2
import w0.m0_2
import w0.o0_2

/**
 * Item content for several lazy lists; [index] selects which list this instance renders.
 */
class SwitchingComposableLambda(
    @JvmField val items: List<*>,
    @JvmField val onAction: Any?,
    @JvmField val state: Any?,
    @JvmField val index: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Takes state before the action and requires the action to be a Function1, then forwards both
     * into the primary constructor's slots in swapped order.
     */
    constructor(items: List<*>, state: Any?, onAction: Function1<*, *>, index: Int) :
        this(items, onAction, state, index)

    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        flags: Int
    ) {
        // Change bits for the scope and index parameters, encoded as the Compose compiler does
        var dirty = flags
        // Both bits of mask 6 being zero means the caller gave no change information for scope, so
        // the composer is asked directly.
        if ((flags and 6) == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(itemIndex)) 32 else 16)
        }
        // Skipping needs dirty and 0x93 to equal 146 exactly, which means scope unchanged (2),
        // index unchanged (16), bit 0x80 set and bit 0 clear. For example, flags 0 with nothing
        // changed gives dirty 18, and 18 and 0x93 is 18, so the body still runs.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Each branch opens a group with its own key, so changing index between compositions swaps
        // whole groups instead of reusing another branch's remembered slots.
        when (index) {
            0 -> {
                // Throws IndexOutOfBoundsException if itemIndex is outside items.
                val job = items[itemIndex] as PrintJob
                composer.startReplaceGroup(-188180178)
                composer.startReplaceGroup(-1633490746)
                val onItemClick = onAction as Function1<*, *>
                // Keyed on the action and on the job instance, so a new job object with equal
                // content still gets a fresh handler.
                val clickChanged = composer.changed(onItemClick) or composer.changedInstance(job)
                var clickHandler = composer.rememberedValue()
                // Recreate the handler when its inputs changed or nothing is remembered yet
                if (clickChanged || clickHandler === Composer.Empty) {
                    clickHandler = PrintActionHandler(3, onItemClick, job)
                    composer.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as () -> Unit
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1633490746)
                // In this branch state must be a JobController. It feeds both the retry and cancel
                // handlers, each remembered in its own group so their slots never collide.
                val controller = state as JobController
                val retryChanged = composer.changedInstance(controller) or composer.changedInstance(job)
                var retryHandler = composer.rememberedValue()
                if (retryChanged || retryHandler === Composer.Empty) {
                    retryHandler = JobActionLambda(controller, job, 0)
                    composer.updateRememberedValue(retryHandler)
                }
                // The handler is remembered even when it is then dropped below, which keeps the
                // slot layout the same for every job state.
                var onRetry: (() -> Unit)? = retryHandler as () -> Unit
                composer.endReplaceGroup()
                // Retry is offered only for failed jobs whose failure does not forbid it
                if (job.state != JobStatus.FAILED || job.failure?.retryable == false) {
                    onRetry = null
                }

                composer.startReplaceGroup(-1633490746)
                val cancelChanged = composer.changedInstance(controller) or composer.changedInstance(job)
                var cancelHandler = composer.rememberedValue()
                if (cancelChanged || cancelHandler === Composer.Empty) {
                    cancelHandler = JobActionLambda(controller, job, 1)
                    composer.updateRememberedValue(cancelHandler)
                }
                val onCancel = cancelHandler as () -> Unit
                composer.endReplaceGroup()

                // Cancel is passed only while the job is not done; a finished job gets null and so
                // no cancel action.
                OrderComponents.JobCard(
                    job,
                    onClick,
                    onRetry,
                    if (!job.state.isDone()) onCancel else null,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }

            1 -> {
                val filter = items[itemIndex] as Filter
                composer.startReplaceGroup(1611865445)
                val menuState = state as MenuState
                // Count is how many menu items this filter matches, so an empty menu gives 0 for
                // every chip.
                val count = menuState.items.count { filter.matches(it) }
                val isSelected = filter == menuState.selected
                composer.startReplaceGroup(-1633490746)
                val onSelect = onAction as Function1<*, *>
                // Keyed on the filter's ordinal rather than the object, so any filter with the
                // same ordinal reuses the remembered handler.
                val selectChanged = composer.changed(onSelect) or composer.changed(filter.ordinal)
                var selectHandler = composer.rememberedValue()
                if (selectChanged || selectHandler === Composer.Empty) {
                    selectHandler = PrintActionHandler(4, onSelect, filter)
                    composer.updateRememberedValue(selectHandler)
                }
                val onClick = selectHandler as () -> Unit
                composer.endReplaceGroup()
                val label = m_2.e(-292177454, FilterLabelLambda(filter, count, isSelected), composer)
                val shape = RoundedCornerShape(12)
                val selectedContainerColor = AppColors.accentColor(composer)
                // White is a specified color, so the fallback below never replaces it; only the
                // AppColors values can fall back.
                val selectedLabelColor = Color.White
                val containerColor = AppColors.chipContainerColor(composer)
                val labelColor = AppColors.chipLabelColor(composer)
                val defaults = E1_2.b(composer.consume(o0_2.a) as m0_2)
                // Given colors win; unspecified ones fall back to the theme defaults
                val colors = g3_2(
                    containerColor.takeOrElse { defaults.a },
                    labelColor.takeOrElse { defaults.b },
                    defaults.c,
                    defaults.d,
                    defaults.e,
                    defaults.f,
                    defaults.g,
                    defaults.h,
                    selectedContainerColor.takeOrElse { defaults.i },
                    defaults.j,
                    selectedLabelColor.takeOrElse { defaults.k },
                    defaults.l,
                    defaults.m
                )
                // The selection flag, outline color and accent color go in as arguments, with the
                // outline color given before the accent.
                val border = E1_2.a(
                    isSelected,
                    AppColors.outlineColor(composer),
                    AppColors.accentColor(composer),
                    composer,
                    240
                )
                // The selection flag and handler come first, followed by the label, shape, merged
                // colors and border built above.
                l0_2.c(
                    isSelected, onClick, label, null, false, null, shape,
                    colors, null, border, composer, 384, 2680
                )
                composer.endReplaceGroup()
            }

            2 -> {
                val pack = items[itemIndex] as TopUpPack
                composer.startReplaceGroup(103599348)
                val palette = state as List<Color>
                // Colors cycle through the palette by position. With 3 colors, item 4 uses
                // palette[1]. The palette must not be empty, since itemIndex % 0 throws
                // ArithmeticException.
                val color = palette[itemIndex % palette.size]
                composer.startReplaceGroup(-1633490746)
                val onPackSelect = onAction as Function1<*, *>
                val selectChanged = composer.changed(onPackSelect) or composer.changedInstance(pack)
                var selectHandler = composer.rememberedValue()
                if (selectChanged || selectHandler === Composer.Empty) {
                    selectHandler = PrintActionHandler(5, onPackSelect, pack)
                    composer.updateRememberedValue(selectHandler)
                }
                val onSelect = selectHandler as () -> Unit
                composer.endReplaceGroup()
                // Receives the pack, its cycled color and the remembered select handler.
                j0_2.u(pack, color, onSelect, composer, 0)
                composer.endReplaceGroup()
            }

            3 -> {
                val filter = items[itemIndex] as LoadState
                composer.startReplaceGroup(34687792)
                // Reading uiState.value during composition records the read, so this chip
                // recomposes when the issues state changes; it is read twice, once for the count
                // and once for the selection check.
                val uiState = state as State<IssuesUiState>
                val count = uiState.value.countIssues(filter)
                val isSelected = filter == uiState.value.filter
                composer.startReplaceGroup(-1633490746)
                val handler = onAction as IssueFilterHandler
                // changedInstance compares the handler by identity, while the filter is keyed by
                // its ordinal.
                val selectChanged = composer.changedInstance(handler) or composer.changed(filter.ordinal)
                var selectHandler = composer.rememberedValue()
                if (selectChanged || selectHandler === Composer.Empty) {
                    selectHandler = PrintActionHandler(14, handler, filter)
                    composer.updateRememberedValue(selectHandler)
                }
                val onClick = selectHandler as () -> Unit
                composer.endReplaceGroup()
                // The label and the count badge are each passed as a composable lambda built with
                // its own key, and the badge carries the count computed above.
                l0_2.c(
                    isSelected,
                    onClick,
                    m_2.e(-150418638, ItemLabelLambda(filter, 23), composer),
                    null,
                    false,
                    m_2.e(2074477486, CountBadgeLambda(filter, count, 4), composer),
                    null,
                    null,
                    null,
                    null,
                    composer,
                    1573248,
                    4024
                )
                composer.endReplaceGroup()
            }

            else -> {
                // Any index other than 0 to 3 lands here, so items must then hold Evidence.
                val item = items[itemIndex] as Evidence
                composer.startReplaceGroup(1889689018)
                composer.startReplaceGroup(-1633490746)
                val editAction = onAction as Function1<*, *>
                // changed compares by equality, so an equal but new Evidence object keeps the
                // remembered handler.
                val editChanged = composer.changed(editAction) or composer.changed(item)
                var editHandler = composer.rememberedValue()
                if (editChanged || editHandler === Composer.Empty) {
                    editHandler = EvidenceActionLambda(editAction, item, 0)
                    composer.updateRememberedValue(editHandler)
                }
                val onEdit = editHandler as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                // Here state holds the delete action and onAction the edit action. Both wrap the
                // same item, and the last argument to EvidenceActionLambda tells the two handlers
                // apart.
                val deleteAction = state as Function1<*, *>
                val deleteChanged = composer.changed(deleteAction) or composer.changed(item)
                var deleteHandler = composer.rememberedValue()
                if (deleteChanged || deleteHandler === Composer.Empty) {
                    deleteHandler = EvidenceActionLambda(deleteAction, item, 1)
                    composer.updateRememberedValue(deleteHandler)
                }
                val onDelete = deleteHandler as () -> Unit
                composer.endReplaceGroup()
                // Receives the item with its remembered edit and delete handlers.
                ReferralScreens.showItemCard(item, onEdit, onDelete, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
