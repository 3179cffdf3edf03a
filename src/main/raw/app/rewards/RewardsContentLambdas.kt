/*
 * Emits two pieces of rewards screen content that depend on live inputs. Kind 0 is an icon button
 * whose click handler comes from the view model and whose enabled flag and content read the shared
 * screen state. Any other kind is a history list sized by the paging limit. Both paths read
 * state.value during composition, so a change to that state recomposes the lambda. Both also keep
 * their view model callback in a remembered slot keyed on the model.
 */
package app.rewards

import A0.Composer
import A0.ComposerImpl
import A0.MutableState
import A0.State
import I0.ComposableLambdaKt
import callbacks.ViewModelCallback
import d0.RowScope
import f0.LazyItemScope
import screens.StateContent
import w0.IconButtonKt
import wallet.historyList

/**
 * Content lambdas that need the view model and the screen state; [kind] selects the content.
 */
class RewardsContentLambdas(
    val model: ReferralViewModel,
    val state: MutableState<ReferralUiState>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val m = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The skip test passes only when changed has the 16 bit set and the 1 bit clear:
                // 16 can skip if the composer allows it, while 17 or 0 always runs the body.
                if ((changed and 0x11) == 16 && (m as ComposerImpl).skipping) {
                    m.skipToGroupEnd()
                } else {
                    val impl = m as ComposerImpl
                    // remember(model) { ... }
                    impl.startReplaceGroup(5004770)
                    val model = this.model
                    val invalid = impl.changed(model)
                    var onClick = impl.rememberedValue()
                    // The callback is rebuilt only when the model differs from the one seen in the
                    // last composition or the slot is still empty, so recompositions with the same
                    // model reuse one instance.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ReferralAction(model, 2)
                        impl.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismissClick = onClick as () -> Unit
                    impl.endReplaceGroup()
                    val state = this.state
                    // The button is disabled while state.value.loading is true.
                    IconButtonKt.i(
                        onDismissClick, null, !state.value.loading, null,
                        ComposableLambdaKt.e(-825423534, StateContent(28, state), impl),
                        impl, 196608, 26
                    )
                }
            }
            else -> {
                p1 as LazyItemScope
                val m = p2 as Composer
                val it = (p3 as Number).toInt()
                if ((it and 0x11) == 16 && (m as ComposerImpl).skipping) {
                    m.skipToGroupEnd()
                } else {
                    val state: State<ReferralUiState> = this.state
                    val totalSellingsScratched = state.value.history
                    val compareAmounts = state.value.paging
                    // Falls back to 15 items when no paging is present, while paging with limit =
                    // 30 gives the list 30.
                    val limit = if (compareAmounts != null) compareAmounts.limit else 15
                    val impl = m as ComposerImpl
                    // remember(model) { ... }
                    impl.startReplaceGroup(5004770)
                    val model = this.model
                    val invalid = impl.changed(model)
                    var onViewAll = impl.rememberedValue()
                    if (invalid || onViewAll === Composer.Empty) {
                        onViewAll = ViewModelCallback(model, 24)
                        impl.updateRememberedValue(onViewAll)
                    }
                    val onViewAllClick = onViewAll as Function1<*, *>
                    impl.endReplaceGroup()
                    historyList(totalSellingsScratched, limit, onViewAllClick, impl, 0)
                }
            }
        }
        return Unit
    }
}
