/*
 * Composable content lambdas for a button and for a list, built by two constructors that fix
 * variant: the (loading, icon, text) constructor gives variant 0 and the (state, model, loading)
 * constructor gives variant 1. invoke takes a receiver scope, a composer and a changed bit mask.
 * It skips work when the mask and composer allow it, and otherwise emits nodes and text in a fixed
 * open and close order on the composer.
 */
package app.print.ui

import A0.B0_2
import A0.k0_2
import A0.t_2
import M0.o_2
import M0.r_2
import androidx.compose.foundation.layout.FillElement
import app.print.ui3.R0_2
import d0.j0_2
import d0.p0_2
import d0.q0_2
import w0.J1_2
import w0.V2_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2
import w1.V_2

/**
 * Variant 0 draws button content: a progress indicator while [loading], else an optional icon
 * and the text. Variant 1 draws padded list content.
 */
class ActionButtonContent : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val content: Any?

    @JvmField
    val text: Any?

    @JvmField
    val loading: Boolean

    /**
     * Variant 1 constructor. Content and text are passed unchanged to J2.l_2 when the remembered
     * list content is built.
     */
    constructor(content: k0_2, text: R0_2, loading: Boolean) {
        variant = 1
        this.content = content
        this.text = text
        this.loading = loading
    }

    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (variant) {
            0 -> {
                receiver as q0_2
                val composer = composerValue as A0.m_2
                val changed = (changedValue as Number).toInt()
                // Skip check: changed 16 gives 16 and 0x11 = 16, so when C() is also true, S() is
                // called and nothing is emitted. Changed 17 gives 17, so the content is drawn.
                if ((changed and 0x11) == 16 && (composer as t_2).C()) {
                    composer.S()
                } else if (loading) {
                    val composerImpl = composer as t_2
                    // This Y is paired with the p(false) below, which keeps opens and closes
                    // balanced across both branches.
                    composerImpl.Y(2006008272)
                    val modifier: r_2 = androidx.compose.foundation.layout.d_2.n(r_2.Companion, 20f)
                    V2_2.b(2, 0, 390, 24, (composerImpl.k(o0_2.a) as m0_2).b, 0L, composerImpl, modifier)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.Y(2006227225)
                    val alignment: M0.i_2 = M0.c_2.l
                    val arrangement: d0.g_2 = d0.j_2.h(8f)
                    val companion: o_2 = r_2.Companion
                    val measurePolicy: p0_2 = d0.o0_2.a(arrangement, alignment, composerImpl, 54)
                    val keyHash = composerImpl.P
                    val localMap: B0_2 = composerImpl.m()
                    val modifier: r_2 = M0.a.c(composerImpl, companion)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    // c0 opens the node that p(true) closes below. While O is true the node
                    // factory is handed to l; otherwise m0 is called instead.
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composerImpl, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composerImpl, localMap, l1.j_2.e)
                    val keyHashSetter: l1.h = l1.j_2.g
                    // The key hash P is written only while O is true or when M() returns something
                    // other than P.
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    A0.b_2.z(composerImpl, modifier, l1.j_2.d)
                    // Y(1849573652) is closed by the next p(false), whether or not an icon is
                    // drawn.
                    composerImpl.Y(1849573652)
                    val icon = content as Z0.g_2?
                    if (icon != null) {
                        J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(companion, 20f), 0L, composerImpl, 432, 8)
                    }
                    composerImpl.p(false)
                    val style: V_2 = (composerImpl.k(g4_2.a) as f4_2).m
                    Y3_2.b(
                        text as String,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composerImpl,
                        0,
                        0,
                        65534
                    )
                    // Closes in reverse order of opening: p(true) ends the node from c0, and
                    // p(false) ends the outer Y.
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                return Unit
            }
            else -> {
                val padding = receiver as j0_2
                val composer = composerValue as A0.m_2
                val changed = (changedValue as Number).toInt()
                // When bits 6 of changed are clear, 4 or 2 is added according to g(padding), and
                // the result masked with 0x13 must equal 18 to skip. Example: changed 16 with g
                // false gives 18, which skips if C() is true; with g true it gives 20 and 0x13 =
                // 16, so the list is drawn.
                if (((if ((changed and 6) == 0) changed or (if ((composer as t_2).g(padding)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as t_2).C()
                ) {
                    composer.S()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val modifier: r_2 = androidx.compose.foundation.layout.a.k(fill, padding)
                    val horizontal = 18f
                    val vertical = 10f
                    val contentPadding = d0.k0_2(horizontal, vertical, horizontal, vertical)
                    val arrangement: d0.g_2 = d0.j_2.h(16f)
                    val composerImpl = composer as t_2
                    composerImpl.Y(-1746271574)
                    val state = content as k0_2
                    val stateChanged = composerImpl.g(state)
                    val model = text as R0_2
                    val modelChanged = stateChanged or composerImpl.i(model)
                    val flag = loading
                    val anyChanged = modelChanged or composerImpl.h(flag)
                    var remembered = composerImpl.M()
                    // The list content is rebuilt from state, model and loading when g, i or h
                    // reports a change, or when M() returns the A0.l_2.b marker, and is then
                    // stored with j0. Otherwise the stored lambda is reused.
                    if (anyChanged || remembered === A0.l_2.b) {
                        remembered = J2.l_2(state, model, flag)
                        composerImpl.j0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = remembered as (Any?) -> Any?
                    composerImpl.p(false)
                    // The modifier combines the fill element with the padding supplied as the
                    // receiver.
                    s4.a.c(modifier, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 490)
                }
                return Unit
            }
        }
    }

    /**
     * Variant 0 constructor. Text must be a String because invoke casts it, and content may be
     * null, in which case no icon is drawn.
     */
    constructor(loading: Boolean, content: Z0.g_2?, text: String) {
        variant = 0
        this.loading = loading
        this.content = content
        this.text = text
    }
}
