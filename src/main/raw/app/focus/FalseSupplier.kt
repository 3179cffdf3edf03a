/*
 * Function object that returns false on every call, and INSTANCE holds one shared zero-arity copy.
 */
package app.focus

import kotlin.jvm.internal.Lambda

class FalseSupplier(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = FalseSupplier(0)
    }
}
