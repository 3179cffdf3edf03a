/*
 * Stores the select implementation and the registration values for one entry; the registration
 * must be a function reference, and a() later releases whatever has been stored in f.
 */
package J7

import B7.U_2
import G7.t_2
import kotlin.jvm.internal.FunctionReferenceImpl

class f_2(
    val h: SelectImplementation<*>,
    val a: Any?,
    registration: (Any?, Any?, Any?) -> Any?,
    val c: (Any?, Any?, Any?) -> Any?,
    val d: q3.l_2?,
    val e: c7.e_2?,
    @Suppress("UNUSED_PARAMETER") ignored: D7.b_2?
) {
    var f: Any? = null
    /**
     * This cast throws unless the registration passed in is a FunctionReferenceImpl, such as
     * object a.
     */
    val b: FunctionReferenceImpl = registration as FunctionReferenceImpl
    var g: Int = -1

    /** releases what [f] holds: a segment slot or a disposable handle */
    fun a() {
        // A null handle, or one of any other type, is left untouched.
        val handle = f
        if (handle is t_2) {
            handle.h(g, h.a_3)
            return
        }
        (handle as? U_2)?.a()
    }
}
