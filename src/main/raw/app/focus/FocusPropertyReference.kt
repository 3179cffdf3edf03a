/*
 * Zero-argument property reference whose get picks its source by variant: 0 reads l from an o_2
 * receiver, 1 asks an m1.D_2 receiver for its layout direction, and any other value reads a k0_2
 * value; invoke simply returns get().
 */
package app.focus

import A0.k0_2
import R0.o_2
import kotlin.jvm.internal.w_2
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class FocusPropertyReference(
    flags: Int,
    variant: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : w_2(receiver, owner, name, signature, flags), KProperty0<Any?> {
    @JvmField
    val variant: Int = variant

    public override fun computeReflected(): KCallable<*> {
        return this
    }

    override fun get(): Any? {
        return when (this.variant) {
            0 -> (this.receiver as o_2).l
            1 -> (this.receiver as m1.D_2).getLayoutDirection_2()
            else -> (this.receiver as k0_2).getValue()
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
