/*
 * Mutable holder of focus properties: canFocus defaults to false and every direction target starts
 * null. Methods a, b, c and d write exit, write enter, read canFocus and write canFocus
 * respectively.
 */
package app.focus

import R0.p_2
import R0.u_2
import kotlin.jvm.internal.Lambda

class FocusProperties : p_2 {

    @JvmField
    var canFocus = false

    @JvmField
    var up: u_2? = null

    @JvmField
    var down: u_2? = null

    @JvmField
    var left: u_2? = null

    @JvmField
    var right: u_2? = null

    @JvmField
    var next: u_2? = null

    @JvmField
    var previous: u_2? = null

    @JvmField
    var start: u_2? = null

    @JvmField
    var end: u_2? = null

    /**
     * Written by b, just as exit is written by a.
     */
    @JvmField
    var enter: Lambda<*>? = null

    @JvmField
    var exit: Lambda<*>? = null

    override fun a(exit: L1.r_2) {
        this.exit = exit
    }

    override fun b(enter: L1.r_2) {
        this.enter = enter
    }

    override fun c(): Boolean {
        return canFocus
    }

    override fun d(canFocus: Boolean) {
        this.canFocus = canFocus
    }
}
