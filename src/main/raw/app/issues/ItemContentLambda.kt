/*
 * Draws one list entry per call, choosing by kind between two attachment text layouts and an issue
 * status chip. The four arguments are an item scope, an index into items, the composer and change
 * bits. The bits are folded into flags that decide whether the body runs or S is called instead.
 * Each branch keeps the click action from M unless onItemClick or the entry changed, then passes
 * it to the drawing call.
 */
package app.issues

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.IndexedAction
import app.models.Issue
import app.models.IssueAttachment
import app.printer.ui.AccountComponents
import app.text.TextComponents
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 and 1 expect IssueAttachment entries, and any other kind expects Issue entries. A wrong
 * entry type throws ClassCastException, and an index outside items throws
 * IndexOutOfBoundsException.
 */
class ItemContentLambda
    (val items: ArrayList<*>,
    val onItemClick: (Any?) -> Unit,
    val kind: Int)
    : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as f0.c_2
                val i = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bits = (p4 as Number).toInt()
                // Compose change flags: 0x6 tracks the item scope, 0x30 the index
                var flags = if ((bits and 6) == 0) (if ((composer as A0.t_2).g(scope)) 4 else 2) or bits else bits
                if ((bits and 0x30) == 0) {
                    flags = flags or (if ((composer as A0.t_2).e(i)) 32 else 16)
                }
                // Example: bits 128 with g and e both false gives 128+2+16 = 146, and 146 and 0x93
                // is 146, so b2 is false; bits 0 gives 18, so b2 is true.
                val b2 = (flags and 0x93) != 146
                val composer2 = composer as A0.t_2
                // The body runs only when P accepts the low flag bit and b2; otherwise the else
                // branch calls S.
                if (composer2.P(flags and 1, b2)) {
                    val attachment = items[i] as IssueAttachment
                    composer2.Y(858341201)
                    val label = attachment.url
                    val style = j1.n_2.b
                    val modifier =
                        C.e_2.p(androidx.compose.foundation.layout.d_2.n(Modifier, 96), l0.e_2.b(12))
                    composer2.Y(-1633490746)
                    // Boolean or does not short-circuit, so both g and i are evaluated on every
                    // call.
                    val changed = composer2.g(onItemClick) or composer2.i(attachment)
                    var value = composer2.M()
                    // A new AttachmentClickLambda is built only when something changed or M
                    // returned Composer.Empty; otherwise the earlier value is reused as the
                    // action.
                    if (changed || value == Composer.Empty) {
                        value = AttachmentClickLambda(onItemClick, attachment, 0)
                        composer2.j0(value)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = value as () -> Unit
                    composer2.p(false)
                    val modifier_0 = androidx.compose.foundation.a.e(modifier, null, action, 7)
                    TextComponents.b(label, attachment.fileName, modifier_0, style, composer2, 1572864)
                    composer2.p(false)
                } else {
                    composer2.S()
                }
            }
            // Same steps as kind 0. Only the constants 64 and 10 instead of 96 and 12, the group
            // key and kind 1 for AttachmentClickLambda differ.
            1 -> {
                val scope = p1 as f0.c_2
                val i = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bits = (p4 as Number).toInt()
                var flags = if ((bits and 6) == 0) (if ((composer as A0.t_2).g(scope)) 4 else 2) or bits else bits
                if ((bits and 0x30) == 0) {
                    flags = flags or (if ((composer as A0.t_2).e(i)) 32 else 16)
                }
                val b2 = (flags and 0x93) != 146
                val composer2 = composer as A0.t_2
                if (composer2.P(flags and 1, b2)) {
                    val attachment = items[i] as IssueAttachment
                    composer2.Y(734739018)
                    val label = attachment.url
                    val style = j1.n_2.b
                    val modifier =
                        C.e_2.p(androidx.compose.foundation.layout.d_2.n(Modifier, 64), l0.e_2.b(10))
                    composer2.Y(-1633490746)
                    val changed = composer2.g(onItemClick) or composer2.i(attachment)
                    var value = composer2.M()
                    if (changed || value == Composer.Empty) {
                        value = AttachmentClickLambda(onItemClick, attachment, 1)
                        composer2.j0(value)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = value as () -> Unit
                    composer2.p(false)
                    val modifier_0 = androidx.compose.foundation.a.e(modifier, null, action, 7)
                    TextComponents.b(label, attachment.fileName, modifier_0, style, composer2, 1572864)
                    composer2.p(false)
                } else {
                    composer2.S()
                }
            }
            else -> {
                val scope = p1 as f0.c_2
                val i = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bits = (p4 as Number).toInt()
                var flags = if ((bits and 6) == 0) (if ((composer as A0.t_2).g(scope)) 4 else 2) or bits else bits
                if ((bits and 0x30) == 0) {
                    flags = flags or (if ((composer as A0.t_2).e(i)) 32 else 16)
                }
                val b2 = (flags and 0x93) != 146
                val composer2 = composer as A0.t_2
                if (composer2.P(flags and 1, b2)) {
                    val order = items[i] as Issue
                    composer2.Y(-1139822710)
                    composer2.Y(-1633490746)
                    val changed = composer2.g(onItemClick) or composer2.i(order)
                    var value = composer2.M()
                    if (changed || value == Composer.Empty) {
                        // Built under the same rule as the attachment branches, so the chip's
                        // action changes only when onItemClick or order changes.
                        value = IndexedAction(15, onItemClick, order)
                        composer2.j0(value)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = value as () -> Unit
                    composer2.p(false)
                    // No modifier or style is built here; only the issue and its action reach
                    // showStatusChip.
                    AccountComponents.showStatusChip(order, action, composer2, 0)
                    composer2.p(false)
                } else {
                    composer2.S()
                }
            }
        }
    }
}
