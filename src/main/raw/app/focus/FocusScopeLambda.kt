/*
 * Single-argument function object switched on kind. Kinds 0 and 1 only cast the argument to a and
 * return Unit, kind 2 returns A.k_2.O of the node, and any other kind returns C0(7) on it.
 */
package app.focus

import R0.a
import R0.z_2
import kotlin.jvm.internal.Lambda

class FocusScopeLambda(arity: Int, kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    @JvmField
    val kind: Int = kind

    override fun invoke(focusScope: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A wrong argument type throws ClassCastException even though the value is then
                // discarded.
                focusScope as a
                return Unit
            }
            1 -> {
                focusScope as a
                return Unit
            }
            2 -> {
                return A.k_2.O(focusScope as z_2)
            }
            else -> {
                return (focusScope as z_2).C0(7)
            }
        }
    }

    companion object {
        @JvmField
        val ignoreScope = FocusScopeLambda(1, 0)
        @JvmField
        val ignoreScopeOther = FocusScopeLambda(1, 1)
        @JvmField
        val nodeLambda = FocusScopeLambda(1, 2)
    }
}
