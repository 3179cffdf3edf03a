/*
 * Implements four-argument lambdas chosen by id. Id 0 renders one chat message in a lazy list: it
 * reads the ChatMessage at the given index from the source list and passes MessageItem a callback
 * that forwards text to the SupportBotViewModel held in extra. That callback is a CallbackAdapter,
 * remembered through the composer and rebuilt when the view model changes. Every other id treats
 * its four numbers as a rectangle and requests autofill with it.
 */
package app.assistant

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.support.chat.SupportBotViewModel
import app.support.message.ChatMessage
import kotlin.jvm.internal.Lambda

/** Four-argument callbacks over [source] and [extra], selected by [id]. */
class ComposableItemContent(
    @JvmField val id: Int,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (id) {
            0 -> {
                val scope = arg0 as LazyItemScope?
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var dirty: Int
                // Trace: with changed 0, g(scope) false and e(index) false, dirty becomes 2 here
                // and then 2 or 16 = 18 below.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as A0.t_2).g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as A0.t_2).e(index)) 32 else 16)
                }
                // This is false only when dirty and 0x93 equals 146; dirty 18 gives 18, so
                // paramsChanged is true.
                val paramsChanged = (dirty and 0x93) != 146
                val forceBit = dirty and 1
                val composerImpl = composer as A0.t_2
                if (composerImpl.P(forceBit, paramsChanged)) {
                    // source must be a List of ChatMessage, and an index past its end throws
                    // IndexOutOfBoundsException.
                    val message = (source as List<*>)[index] as ChatMessage
                    composerImpl.Y(1166007319)
                    composerImpl.Y(5004770)
                    val viewModel = extra as SupportBotViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    var callback = composerImpl.M()
                    // Recreate the callback when the view model changed or nothing is remembered yet.
                    if (viewModelChanged || callback === A0.l_2.b) {
                        // With id 0, the adapter calls sendMessage on this view model with the
                        // String it receives.
                        callback = CallbackAdapter(viewModel, 0)
                        composerImpl.j0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAction = callback as (String) -> Unit
                    composerImpl.p(false)
                    MessageItem(message, onAction, composerImpl, 8)
                    composerImpl.p(false)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            else -> {
                val left = (arg0 as Number).toInt()
                val top = (arg1 as Number).toInt()
                val right = (arg2 as Number).toInt()
                val bottom = (arg3 as Number).toInt()
                val autofill = source as N0.b_2
                // The rect in autofill.f is overwritten in place with these four values, and that
                // same object is then passed as the bounds of the autofill request.
                autofill.f.set(left, top, right, bottom)
                val autofillId = (extra as l1.K_2).b
                (autofill.a_3.a_3 as AutofillManager).requestAutofill(autofill.c, autofillId, autofill.f)
                return Unit
            }
        }
    }
}
