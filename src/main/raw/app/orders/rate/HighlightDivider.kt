/*
 * Draws a card whose fill and border colors switch on highlighted, handing a 20f shape and
 * RateLambdas.cardContent to Q3.a unless the flags and C() select S().
 */
package app.orders.rate

import A0.t_2
import T0.l0_2
import X.x
import app.core2.I_2
import w0.Q3

class HighlightDivider(val highlighted: Boolean) : q7.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val composer = p3 as A0.m_2
        val changed = (p4 as Number).toInt()
        // Only a masked value of exactly 128 can skip; changed = 129 masks to 129 and always
        // rebuilds.
        if ((changed and 0x81) == 128 && (composer as t_2).C()) {
            (composer as t_2).S()
        } else {
            val shape: l0.d_2 = l0.e_2.b(20f)
            val color = l0_2.d(if (highlighted) 4280166715L else 4294967295L)
            val border: x = D.k_2.H(1f, l0_2.d(if (highlighted) 4281549141L else 4293060848L))
            Q3.a(androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), shape, color, 0L, 0.0f, 0.0f, border,
                RateLambdas.cardContent, composer, 12582918, 56)
        }
        return I_2.a
    }
}
