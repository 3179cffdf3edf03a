/*
 * Callback object that stores a picked value in rangeState and resets hasRange, with kind choosing
 * the expected type.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import v7.p_2

class StateCallback(
   val rangeState: MutableState<Any?>,
   val hasRange: MutableState<Any?>,
   val kind: Int
): (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kind 0 expects p_2 and sets false; any other kind expects HistoryFilter and sets null. A
        // mismatched value throws ClassCastException.
        when (kind) {
            0 -> {
                rangeState.value = value as p_2
                hasRange.value = false
            }
            else -> {
                rangeState.value = value as HistoryFilter
                hasRange.value = null
            }
        }
    }
}
