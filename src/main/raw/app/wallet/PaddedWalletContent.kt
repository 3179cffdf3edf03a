/*
 * Builds the wallet list body as a lambda that receives padding. It first marks in the flags
 * whether the padding changed, then either skips or emits a lazy column. That column gets a
 * modifier built from fill and the padding, an edge padding of 16, 8, 16 and 32, and a spacing of
 * 14. Its content is a WalletListContent kept in the composition and rebuilt only when one of the
 * checked inputs differs from the last pass. colors, a ListState, is given both to that content
 * and to the lazy column.
 */
package app.wallet

import androidx.compose.foundation.layout.FillElement
import base.UnitResult
import functions.OneArgLambda
import functions.ThreeArgLambda
import layout.Arrangements
import layout.EdgePadding
import layout.Padding
import lazy.ListState
import lists.Lists
import runtime.ComposerCompanion
import runtime.ObservedValue
import runtime.UiComposer
import runtime.UiComposerImpl
import tasks.TaskScope

/**
 * Fills the space left by the given padding with the wallet list. The list content is remembered and
 * only rebuilt when one of its inputs changes.
 */
class PaddedWalletContent(
    @JvmField val backgroundColor: Long,
    @JvmField val iconStyle: ObservedValue,
    @JvmField val titleStyle: ObservedValue,
    @JvmField val subtitleStyle: ObservedValue,
    @JvmField val bodyStyle: ObservedValue,
    @JvmField val labelStyle: ObservedValue,
    @JvmField val captionStyle: ObservedValue,
    @JvmField val buttonStyle: ObservedValue,
    @JvmField val shape: TaskScope,
    @JvmField val colors: ListState,
    @JvmField val items: List<*>,
    @JvmField val options: List<*>,
    @JvmField val styleMap: Map<*, *>,
    @JvmField val handler: WalletHandler,
    @JvmField val onAction: OneArgLambda,
    @JvmField val enabled: Boolean,
) : ThreeArgLambda {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val innerPadding = padding as Padding
        val composerApi = composer as UiComposer
        val changedFlags = (changed as Number).toInt()
        // If the caller left the padding bits empty (changed and 6 is 0), the padding is compared
        // here and 4 is ORed in for changed, 2 for unchanged; for example changed 0 with the same
        // padding gives flags 2.
        val flags =
            if ((changedFlags and 6) == 0) {
                changedFlags or (if ((composerApi as UiComposerImpl).changedObject(innerPadding)) 4 else 2)
            } else {
                changedFlags
            }

        // Composes unless flags masked with 0x13 equal 18 and skipping is allowed. For example,
        // flags 2 masks to 2, not 18, so the list is still emitted.
        if ((flags and 0x13) != 18 || !(composerApi as UiComposerImpl).canSkip()) {
            val fill: FillElement = androidx.compose.foundation.layout.d_2.c
            val allTransactions = androidx.compose.foundation.layout.a.k(fill, innerPadding)

            val side = 16f
            val panelPadding = EdgePadding(side, 8f, side, 32f)

            val contentBottomInset = Arrangements.spaced(14f)
            val composerImpl = composerApi as UiComposerImpl
            composerImpl.startGroup(-1224400529)
            // Plain or, not ||, so every changed call runs on each pass. backgroundColor and
            // enabled are compared by value, and the lists, map, handler and shape by instance.
            // titleStyle through buttonStyle are not among the checked inputs, so changing only
            // those keeps the stored content.
            val invalid = composerImpl.changedObject(iconStyle) or composerImpl.changedObject(onAction) or
                composerImpl.changedInstance(handler) or composerImpl.changedLong(backgroundColor) or
                composerImpl.changedInstance(shape) or composerImpl.changedObject(colors) or
                composerImpl.changedInstance(items) or composerImpl.changedInstance(styleMap) or
                composerImpl.changedBoolean(enabled) or composerImpl.changedInstance(options)
            var content = composerImpl.rememberedValue()
            if (invalid || content === ComposerCompanion.empty) {
                // options is passed before items here, the reverse of this class's own field
                // order.
                content = WalletListContent(
                    backgroundColor,
                    iconStyle,
                    titleStyle,
                    subtitleStyle,
                    bodyStyle,
                    labelStyle,
                    captionStyle,
                    buttonStyle,
                    shape,
                    colors,
                    options,
                    items,
                    styleMap,
                    handler,
                    onAction,
                    enabled,
                )
                composerImpl.updateRememberedValue(content)
            }
            val listContent = content as OneArgLambda
            composerImpl.endGroup(false)
            // The same colors state passed into WalletListContent is also the list's state
            // argument, and the remembered listContent is its last builder argument.
            Lists.lazyColumn(
                allTransactions,
                colors,
                panelPadding,
                contentBottomInset,
                null,
                null,
                false,
                null,
                listContent,
                composerImpl,
                24_576,
                488,
            )
        } else {
            (composerApi as UiComposerImpl).skipGroup()
        }
        return UnitResult.value
    }
}
