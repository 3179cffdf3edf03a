/*
 * Draws the wallet area in one of two Compose bodies chosen by kind. The first is a padded row
 * with a badge, a caption with the amount text from z.c_2.G, and a circular button. The second is
 * a full-width button whose content is built from the amount. Both bodies take the composer as p1
 * and a Number of flags as p2, pass the same onClick callback to their button, and return Unit.
 */
package app.payment.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import d0.o0_2
import d0.p0_2
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

/** Composable content lambdas for the wallet balance row and its button; [kind] selects the layout. */
class WalletBalanceContent(
    @JvmField val amount: Int,
    @JvmField val kind: Int,
    @JvmField val onClick: () -> Unit,
) : (Any?, Any?) -> Any? {

    /**
     * The low two bits of p2 gate the body. With p2 = 2, 2 and 3 is 2, so when C() returns true
     * only S() runs. With p2 = 3 or p2 = 0 the body always runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Balance row: wallet badge, caption and amount, circular action button
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    // The gap value 14f serves three purposes: the row arrangement spacing through
                    // d0.j_2.h, the second padding value in a.m next to 16f, and the argument of
                    // the badge shape from l0.e_2.b. Changing it alters all three.
                    val root = M0.r_2.Companion
                    val gap = 14f
                    val padded = androidx.compose.foundation.layout.a.m(root, 16f, gap)
                    val centerVertically = M0.c_2.l
                    val rowPolicy: p0_2 = o0_2.a(d0.j_2.h(gap), centerVertically, composer, 54)
                    val composerImpl = composer as A0.t_2
                    val hash = composerImpl.P
                    val locals = composerImpl.m()
                    val modifier = M0.a.c(composer, padded)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    // The row's setter values are kept in locals, so the nested column below can
                    // reuse them in the same update order.
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = l1.j_2.e
                    A0.b_2.z(composer, locals, setLocals)
                    val setHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, modifier, setModifier)
                    val badgeShape = l0.e_2.b(gap)
                    val colorScheme = w0.o0_2.a
                    // Q3.a gets the .p color of the scheme and
                    // WalletComposables.walletBadgeContent as its content, with defaults or zeros
                    // for its other styling arguments.
                    Q3.a(
                        null, badgeShape, (composerImpl.k(colorScheme) as m0_2).p, 0L, 0.0f, 0.0f, null,
                        WalletComposables.walletBadgeContent, composer, 12582912, 121,
                    )
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true lets the caption and amount column take the row
                    // width left after the badge and the button, keeping the button at the row's
                    // end.
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = M0.a.c(composer, weight)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        T0.s_2.x(columnHash, composerImpl, columnHash, setHash)
                    }
                    A0.b_2.z(composer, columnModifier, setModifier)
                    val typography = g4_2.a
                    val captionStyle = (composerImpl.k(typography) as f4_2).m
                    Y3_2.b(
                        "Wallet Balance", null, (composerImpl.k(colorScheme) as m0_2).s, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, captionStyle, composer, 6, 0, 65530,
                    )
                    // z.c_2.G turns the integer amount into the balance text. That text is shown
                    // with style .f and weight A1.q_2.f, under a caption colored with the scheme's
                    // .s entry.
                    val balanceText = z.c_2.G(amount)
                    val amountStyle = (composerImpl.k(typography) as f4_2).f
                    val fontWeight = A1.q_2.f
                    Y3_2.b(balanceText, null, 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, amountStyle, composer, 196608, 3120, 55262)
                    // This p(true) matches the column's c0(), so the button below becomes the
                    // row's last child. The second p(true) matches the row's c0().
                    composerImpl.p(true)
                    val buttonShape = l0.e_2.a()
                    val buttonColor = (composerImpl.k(colorScheme) as m0_2).p
                    val buttonContent = WalletComposables.actionButtonContent
                    // The button uses the same .p color as the badge, a shape from l0.e_2.a() and
                    // WalletComposables.actionButtonContent as its content, and it receives
                    // onClick directly.
                    Q3.c(onClick, null, false, buttonShape, buttonColor, 0L, 0.0f, null, null, buttonContent, composer, 0, 998)
                    composerImpl.p(true)
                }
            }
            else -> {
                // Full-width button showing the amount
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val root = M0.r_2.Companion
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    root.j(fill)
                    // AmountContentLambda receives the amount with kind 3, and I0.m_2.e wraps it
                    // under a fixed key as the content of Z2_2.i. Z2_2.i receives the same onClick
                    // that the row's button uses.
                    val content = I0.m_2.e(-1508793668, app.print2.AmountContentLambda(amount, 3), composer)
                    Z2_2.i(onClick, fill, false, null, content, composer, 196656, 28)
                }
            }
        }
        return Unit
    }
}
