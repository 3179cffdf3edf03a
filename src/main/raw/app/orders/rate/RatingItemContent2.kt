/*
 * Renders one piece of a review row chosen by kind: 0 shows a 22f icon, 1 shows the rating to one
 * decimal followed by a 13f icon, and any other value shows the comment in double quotes. Each
 * branch first checks the changed flags and calls S() on the composer when C() allows, returning
 * I_2.a without drawing. The first two branches open a layout node with the same c0, l or m0, z
 * and hash sequence before emitting children and finish with p(true); the quote branch emits its
 * text directly.
 */
package app.orders.rate

import A0.B0_2
import A0.t_2
import A0.v1_2
import app.core2.I_2
import d0.o0_2
import d0.p0_2
import j1.N_2
import java.util.Locale
import model.Review
import app.print3.O_2
import app.print3.v_2
import w0.J1_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w1.V_2

class RatingItemContent2(
    val item: Review,
    val kind: Int
) : q7.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = I_2.a
        if (kind == 0) {
            val composer = p1 as A0.m_2
            // Skip when the parent marked nothing as changed
            if (((p2 as Number).toInt() and 3) == 2) {
                val skipping = composer as t_2
                if (skipping.C()) {
                    skipping.S()
                    return unit
                }
            }
            val alignment: M0.j_2 = M0.c_2.f
            val modifier: M0.o_2 = M0.r_2.Companion
            val measurePolicy: N_2 = d0.p_2.d(alignment, false)
            val impl = composer as t_2
            val hash = impl.P
            val locals: B0_2 = impl.m()
            val materialized: M0.r_2 = M0.a.c(composer, modifier)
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
            // T0.s_2.x runs only when O is set or M() no longer matches the hash read from P
            // before c0().
            if (impl.O || impl.M() != hash) {
                T0.s_2.x(hash, impl, hash, setHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            // More than one item picks q1.b_2.H(); a single item, or an empty list, falls to
            // v_2.K().
            val icon: Z0.g_2 = if (item.items.size > 1) q1.b_2.H() else v_2.K()
            // The tint lookup is bracketed by Y(1232928900) and p(false); keep any change to it
            // inside that pair.
            impl.Y(1232928900)
            val tint = if (item.items.size > 1) RateColors.iconColorForMany(composer) else RateColors.iconColorForOne
            impl.p(false)
            J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 22f), tint, composer, 432, 0)
            impl.p(true)
            return unit
        } else if (kind == 1) {
            val composer = p1 as A0.m_2
            if (((p2 as Number).toInt() and 3) == 2) {
                val skipping = composer as t_2
                if (skipping.C()) {
                    skipping.S()
                    return unit
                }
            }
            val modifier: M0.o_2 = M0.r_2.Companion
            val padded: M0.r_2 = androidx.compose.foundation.layout.a.m(modifier, 10f, 5f)
            val alignment: M0.i_2 = M0.c_2.l
            val measurePolicy: p0_2 = o0_2.a(d0.j_2.h(3f), alignment, composer, 54)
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
            // Uses the device locale, so a rating of 4.0 becomes "4.0" in a dot-decimal locale and
            // "4,0" in a comma-decimal one.
            val ratingText = String.format(Locale.getDefault(), "%.1f", item.rating)
            val weight: A1.q_2 = A1.q_2.Q
            val fontSize = s7.a.H(13)
            val color = RateColors.ratingColor
            Y3_2.b(ratingText, null, color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            // The 13f icon reuses the text color so both parts of the rating match.
            J1_2.a(O_2.I(), null, androidx.compose.foundation.layout.d_2.n(modifier, 13f), color, composer, 3504, 0)
            impl.p(true)
            return unit
        } else {
            val composer = p1 as A0.m_2
            if (((p2 as Number).toInt() and 3) == 2) {
                val skipping = composer as t_2
                if (skipping.C()) {
                    skipping.S()
                    return unit
                }
            }
            // Plain concatenation, so a comment of Good becomes "Good" with quotes, and a null
            // comment would read null inside the quotes.
            val quoted = "\"" + item.comment + "\""
            val typographyLocal: v1_2 = g4_2.a
            // The style is taken from field l of the f4_2 value that k returns for g4_2.a.
            val style: V_2 = ((composer as t_2).k(typographyLocal) as f4_2).l
            val color = RateColors.quoteColor(composer)
            Y3_2.b(quoted, androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 12f), color, 0L, null, 0L, null, 0L,
                0, false, 0, 0, style, composer, 48, 0, 65528)
            return unit
        }
    }
}
