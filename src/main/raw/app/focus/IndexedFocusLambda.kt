/*
 * Single-argument function object that calls C0 with the stored index on the given node; both
 * variant branches do the same.
 */
package app.focus

import R0.z_2
import kotlin.jvm.internal.Lambda

class IndexedFocusLambda(index: Int, variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val index: Int = index

    override fun invoke(focusNode: Any?): Any? {
        return when (variant) {
            0 -> (focusNode as z_2).C0(index)
            else -> (focusNode as z_2).C0(index)
        }
    }
}
