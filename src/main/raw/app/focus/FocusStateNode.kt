/*
 * Remembers the last focus state passed to J and forwards only changed values to onFocusChanged,
 * which must be set before the first change.
 */
package app.focus

import R0.f_2
import R0.y_2

public class FocusStateNode : M0.q_2(), f_2 {

    @JvmField
    public var onFocusChanged: ((y_2) -> Unit)? = null

    @JvmField
    public var _focusState: y_2? = null

    override fun J(y: y_2) {
        if (_focusState != y) {
            _focusState = y
            onFocusChanged!!.invoke(y)
        }
    }
}
