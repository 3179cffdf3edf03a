/*
 * Two-argument composable content that lays out a row holding an icon and a label; invoke takes a
 * composer and a changed mask. Both variants skip through S() when the mask and C() allow it.
 * Otherwise they open a node with c0, set its measure policy, local map, key hash and modifier,
 * then emit the icon and text before p(true) closes the node. Variant 0 is the larger layout with
 * a weighted label, and any other variant is compact and tinted.
 */
package app.print.ui

import A0.B0_2
import A0.t_2
import A0.v1_2
import A1.q_2
import M0.o_2
import M0.r_2
import androidx.compose.foundation.layout.LayoutWeightElement
import d0.o0_2
import d0.p0_2
import app.print2.U_2
import w0.J1_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w1.V_2

/**
 * Row of [icon] and [label]; [variant] selects between the two layouts.
 */
class LabelRowContent(icon: Z0.g_2, label: String, variant: Int) : (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val icon: Z0.g_2 = icon

    @JvmField
    val label: String = label

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as A0.m_2
                // changed and 3 equal to 2, with C() true, skips drawing. For example, changed 6
                // gives 2 and skips, while changed 3 gives 3 and draws.
                if (((changedValue as Number).toInt() and 3) == 2 && (composer as t_2).C()) {
                    composer.S()
                } else {
                    val companion: o_2 = r_2.Companion
                    // The row uses padding 14 and 12, 10 between children, and alignment M0.c_2.l.
                    val padded: r_2 = androidx.compose.foundation.layout.a.m(companion, 14f, 12f)
                    val alignment: M0.i_2 = M0.c_2.l
                    val measurePolicy: p0_2 = o0_2.a(d0.j_2.h(10f), alignment, composer, 54)
                    val composerImpl = composer as t_2
                    val keyHash = composerImpl.P
                    val localMap: B0_2 = composerImpl.m()
                    val modifier: r_2 = M0.a.c(composer, padded)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    composerImpl.c0()
                    // While O is true the factory is passed to l; otherwise m0 is called. Both
                    // paths continue into the same node setup below.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    val keyHashSetter: l1.h = l1.j_2.g
                    // The key hash P is written only when O is true or when M() differs from it.
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    A0.b_2.z(composer, modifier, l1.j_2.d)
                    val iconModifier: r_2 = androidx.compose.foundation.layout.d_2.n(companion, 20f)
                    J1_2.a(icon, null, iconModifier, 0L, composer, 432, 8)
                    val styleLocal: v1_2 = g4_2.a
                    val style: V_2 = (composerImpl.k(styleLocal) as f4_2).k
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill true lets the label take the row
                    // space left after the icon.
                    val element = LayoutWeightElement(1.0f, true)
                    Y3_2.b(
                        label,
                        element,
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
                        composer,
                        0,
                        0,
                        65532
                    )
                    // Y(1419992261) is closed at once by p(false), and then p(true) closes the
                    // node opened by c0.
                    composerImpl.Y(1419992261)
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = composerValue as A0.m_2
                if (((changedValue as Number).toInt() and 3) == 2 && (composer as t_2).C()) {
                    composer.S()
                } else {
                    val alignment: M0.i_2 = M0.c_2.l
                    val companion: o_2 = r_2.Companion
                    val spacing = 4f
                    // Padding 8 and 4 with child spacing 4, against 14, 12 and 10 in variant 0.
                    val padded: r_2 = androidx.compose.foundation.layout.a.m(companion, 8f, spacing)
                    val measurePolicy: p0_2 = o0_2.a(d0.j_2.h(spacing), alignment, composer, 54)
                    val composerImpl = composer as t_2
                    val keyHash = composerImpl.P
                    val localMap: B0_2 = composerImpl.m()
                    val modifier: r_2 = M0.a.c(composer, padded)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    val keyHashSetter: l1.h = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    A0.b_2.z(composer, modifier, l1.j_2.d)
                    // U_2.w(composer) supplies both the icon tint and the text colour, so the two
                    // always match.
                    val tint = U_2.w(composer)
                    val iconModifier: r_2 = androidx.compose.foundation.layout.d_2.n(companion, 12f)
                    J1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
                    // Colour, font size s7.a.H(11) and weight q_2.e are passed as separate
                    // arguments and the style argument is null, unlike variant 0.
                    val fontSize = s7.a.H(11)
                    val weight: q_2 = q_2.e
                    val color = U_2.w(composer)
                    Y3_2.b(
                        label,
                        null,
                        color,
                        fontSize,
                        weight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        199680,
                        3456,
                        118738
                    )
                    // Unlike variant 0, no extra Y is opened here, so only p(true) is needed to
                    // close the node.
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
