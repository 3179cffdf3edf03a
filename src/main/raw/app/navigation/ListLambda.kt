/*
 * Lets two call sites share one function type: each secondary constructor stores its arguments in
 * the generic fields under a kind tag, and invoke casts them back. Kind 0 sets two flags and asks
 * the controller to pop an entry. Kind 1 adds one item per list element through g_2.n, then an
 * optional footer.
 */
package app.navigation

import I0.f_2
import I2.m_2
import app.assistant.ListItemLambda
import app.print.ui2.IconAndMapperLambdas
import app.print.ui3.PrintScreenContent2
import app.print2.SwitchingComposableLambda
import app.printer.IndexedKeyLambda
import app.collections.o_2
import f0.g_2
import kotlin.jvm.internal.Ref

/**
 * Either pops a back stack entry (kind 0) or fills a lazy row with items (kind 1).
 */
public final class ListLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val flag: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {

    /**
     * Field mapping for kind 1: items go to subject, showFooter to flag, onItemClick to first,
     * onItemAction to second and onFooterClick to third, and invoke reads them back from those
     * same slots.
     */
    constructor(
        items: List<*>,
        showFooter: Boolean,
        onItemClick: (Any?) -> Any?,
        onItemAction: (Any?) -> Any?,
        onFooterClick: () -> Unit
    ) : this(1, items, showFooter, onItemClick, onItemAction, onFooterClick)

    /**
     * Field mapping for kind 0: popped goes to subject, saveState to flag, receivedPop to first,
     * controller to second and savedState to third, so the casts in invoke must follow this order.
     */
    constructor(
        popped: Ref.BooleanRef,
        receivedPop: Ref.BooleanRef,
        controller: IppRequest,
        saveState: Boolean,
        savedState: o_2
    ) : this(0, popped, saveState, receivedPop, controller, savedState)

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Both refs are set to true before the pop call runs, so a caller sees them set
                // whatever popEntryFromBackStack does.
                val request = input as m_2
                (this.subject as Ref.BooleanRef).element = true
                (this.first as Ref.BooleanRef).element = true
                val savedState = this.third as o_2
                (this.second as IppRequest).popEntryFromBackStack(
                    request,
                    this.flag,
                    savedState
                )
                return Unit
            }
            else -> {
                val scope = input as g_2
                val printers = this.subject as List<*>

                // The item count is the list size, so an empty list adds no items; the key, second
                // and body lambdas all get the same list, and the body also gets both callbacks.
                scope.n(
                    printers.size,
                    IndexedKeyLambda(
                        13,
                        IconAndMapperLambdas(23),
                        printers
                    ),
                    ListItemLambda(17, printers),
                    f_2(
                        SwitchingComposableLambda(
                            printers,
                            this.first as (Any?) -> Any?,
                            this.second as (Any?) -> Any?,
                            4
                        ),
                        true,
                        -632812321
                    )
                )

                // The footer is added only when showFooter was true, after all list items.
                if (this.flag) {
                    val footer = PrintScreenContent2(8, this.third as () -> Unit)
                    com.google.android.recaptcha.internal.a.p(scope, null, f_2(footer, true, 1923130230), 3)
                }
                return Unit
            }
        }
    }
}
