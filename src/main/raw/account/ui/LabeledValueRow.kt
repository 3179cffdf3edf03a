/*
 * Builds a row through direct calls on the composer: an icon badge, a weighted text column with a
 * title and subtitle, and a trailing icon. The class is itself the (m_2, Int) -> Unit content, and
 * its two colors are passed as Long values. The row, the badge box and the text column are each
 * opened with the same sequence of calls and later closed with p(true), so the nesting of these
 * calls follows the layout.
 */
package account.ui

import A0.m_2
import A0.t_2
import Z0.g_2
import androidx.compose.foundation.layout.LayoutWeightElement
import w0.J1_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

class LabeledValueRow(
    val accentColor: Long,
    val titleColor: Long,
    val icon: g_2,
    val title: String,
    val subtitle: String,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // Only S() runs, and no node is emitted, when the low two bits of changed equal 2 and C()
        // returns true. Any other value of those bits, such as 0 or 1, takes the else branch and
        // builds everything.
        if ((changed and 3) == 2 && (composer as t_2).C()) {
            (composer as t_2).S()
        } else {
            val modifier = M0.r_2.Companion
            val verticalPadding = 14f
            // verticalPadding is used here with 16f and again in d0.j_2.h below, so changing it
            // moves both values.
            val rowModifier = androidx.compose.foundation.layout.a.m(modifier, 16f, verticalPadding)
            val centerVertically = M0.c_2.l
            val rowPolicy = d0.o0_2.a(d0.j_2.h(verticalPadding), centerVertically, composer, 54)
            val composerImpl = composer as t_2
            // Row node
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = M0.a.c(composer, rowModifier)
            val nodeFactory = l1.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            val setLocals = l1.j_2.e
            A0.b_2.z(composer, rowLocals, setLocals)
            val setKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.M() != rowHash) {
                T0.s_2.x(rowHash, composerImpl, rowHash, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.b_2.z(composer, rowMaterialized, setModifier)
            // Icon badge
            val badgeSize = androidx.compose.foundation.layout.d_2.n(modifier, 40f)
            // The badge takes accentColor twice: it goes to y_2.c with 0.12f for the badge
            // modifier, and it is passed again below as the icon's color argument.
            val badgeModifier = androidx.compose.foundation.a.b(badgeSize, T0.y_2.c(0.12f, accentColor), l0.e_2.b(12f))
            val boxPolicy = d0.p_2.d(M0.c_2.f, false)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = M0.a.c(composer, badgeModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
            A0.b_2.z(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.M() != boxHash) {
                T0.s_2.x(boxHash, composerImpl, boxHash, setKeyHash)
            }
            A0.b_2.z(composer, boxMaterialized, setModifier)
            val iconSize = androidx.compose.foundation.layout.d_2.n(modifier, 20f)
            J1_2.a(icon, null, iconSize, accentColor, composer, 432, 0)
            // Closes the badge node opened by the second c0(); the icon is its only child.
            composerImpl.p(true)
            // Text column
            if (!(1.0f > 0.0)) {
                e0.a.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = M0.a.c(composer, element)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            A0.b_2.z(composer, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.M() != columnHash) {
                T0.s_2.x(columnHash, composerImpl, columnHash, setKeyHash)
            }
            A0.b_2.z(composer, columnMaterialized, setModifier)
            val typography = g4_2.a
            val titleStyle = (composerImpl.k(typography) as f4_2).j
            val fontWeight = A1.q_2.d
            Y3_2.b(title, null, titleColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498)
            // Y(1018256101) pairs with the p(false) after the subtitle, so only the subtitle call
            // sits inside that group and the title does not.
            composerImpl.Y(1018256101)
            val subtitleText = subtitle
            val subtitleStyle = (composerImpl.k(typography) as f4_2).l
            val colorScheme = w0.o0_2.a
            Y3_2.b(subtitleText, null, (composerImpl.k(colorScheme) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530)
            composerImpl.p(false)
            composerImpl.p(true)
            // The trailing icon reuses the m0_2.s color of the subtitle and is added to the row
            // after the column closes.
            J1_2.a(app.printer.ui.L_2.O(), null, null, (composerImpl.k(colorScheme) as m0_2).s, composer, 48, 4)
            // Closes the row. The three c0() calls above are matched by the three p(true) calls in
            // reverse order, so they must stay balanced when children are added or removed.
            composerImpl.p(true)
        }
    }
}
