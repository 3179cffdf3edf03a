/*
 * Renders a label line: a 12f painter icon followed by text such as "Taste: 4/5" when label is
 * "Taste" and count is 4, both colored by RateColors.labelColor. The layout node is set up with
 * the same c0, l or m0, z and hash steps as the other rating pieces and closed with p(true) after
 * both children.
 */
package app.orders.rate

import A0.B0_2
import A0.t_2
import app.core2.I_2
import d0.o0_2
import d0.p0_2
import w0.J1_2
import w0.Y3_2

class RatingLabel(val painter: Z0.g_2, val label: String, val count: Int) : q7.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as A0.m_2
        // S() runs only when the low two flag bits equal 2 and C() returns true; any other flag
        // value rebuilds.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as t_2).C()) {
            (composer as t_2).S()
        } else {
            val modifier: M0.o_2 = M0.r_2.Companion
            // One value feeds both the second padding argument and d0.j_2.h, so changing it moves
            // both.
            val spacing = 4f
            val padded: M0.r_2 = androidx.compose.foundation.layout.a.m(modifier, 8f, spacing)
            val alignment: M0.i_2 = M0.c_2.l
            val measurePolicy: p0_2 = o0_2.a(d0.j_2.h(spacing), alignment, composer, 54)
            val impl = composer as t_2
            val hash = impl.P
            val locals: B0_2 = impl.m()
            val materialized: M0.r_2 = M0.a.c(composer, padded)
            val factory: l1.i_2 = l1.j_2.b
            // Create or reuse the layout node
            impl.c0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.m0()
            }
            A0.b_2.z(composer, measurePolicy, l1.j_2.f)
            A0.b_2.z(composer, locals, l1.j_2.e)
            val setHash: l1.h = l1.j_2.g
            if (impl.O || impl.M() != hash) {
                T0.s_2.x(hash, impl, hash, setHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            val tint = RateColors.labelColor(composer)
            val iconModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.n(modifier, 12f)
            J1_2.a(painter, null, iconModifier, tint, composer, 432, 0)
            // count is not range-checked, so 7 renders as "7/5".
            val text = "$label: $count/5"
            val fontSize = s7.a.G(11.5)
            val weight: A1.q_2 = A1.q_2.e
            Y3_2.b(text, null, RateColors.labelColor(composer), fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
            impl.p(true)
        }
        return I_2.a
    }
}
