/*
 * Draws one of nine print-screen pieces chosen by kind, and all of them use the same optional
 * onClick. Kinds 0 and 3 draw an outlined surface around fixed icon content, and kinds 1, 2, 5 and
 * 6 hand the action to shared helpers. Kind 4 lays out an empty state with a round icon, a title,
 * a body line and a button. Kind 7 draws a padded button around top-bar content, and any other
 * kind draws a 76F rounded tile with an add-photo icon. The composer arrives as the second
 * argument and the change flags as the third; the first is not read.
 */
package app.print.ui3

import app.printers.PrinterLambdas
import app.screens.ScreenLambdas
import app.topbar.TopBarLambdas
import app.compose.AppUtils

/**
 * Lambdas of the print screens that take a click action, selected by [kind].
 */
class PrintScreenContent2(
    private val kind: Int,
    private val onClick: (() -> Unit)?
) : (Any, Any, Any) -> Any {
    /**
     * The second argument must be the composer and the third a Number holding the change flags, or
     * the casts throw ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val onClickAction = onClick
        val composer = p2 as A0.m_2
        // Only bits 0x01 and 0x10 of the flags are tested: flags of 0x10 or 0x12 give 16 and may
        // skip, while 0x11 or 0x00 give 17 or 0 and never skip.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as A0.t_2
            // Matching flags are not enough on their own: when C() returns false, the when block
            // below still runs.
            if (composerImpl.C()) {
                composerImpl.S()
                return Unit
            }
        }
        when (kind) {
            0 -> {
                // Kind 0 passes onClick on unchanged with no null check, unlike kind 3, which
                // draws nothing when the action is null.
                val shape = l0.e_2.a
                val colors = w0.o0_2.a
                val composerImpl = composer as A0.t_2
                // The container colour comes from the scheme's r colour combined with 0.5F, and
                // the 1F border takes the scheme's B colour; k(colors) is read again for each
                // value.
                val containerColor = T0.y_2.c(0.5F, (composerImpl.k(colors) as w0.m0_2).r)
                val border = D.k_2.H(1F, (composerImpl.k(colors) as w0.m0_2).B)
                val modifier = androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 40F)
                val content = PrintLambdas.iconContent
                w0.Q3.c(
                    onClick, modifier, false, shape, containerColor, 0L, 0.0F, border, null, content, composer,
                    48, 740
                )
            }
            // Kinds 1 and 2 delegate entirely, so any handling of a null action is left to the
            // called helper.
            1 -> AppUtils.showAddButton(onClickAction, composer, 0)
            2 -> q3.t_2.F(onClickAction, composer, 0)
            // With a null onClickAction, kind 3 emits nothing at all, so the navigation surface
            // appears only when an action exists.
            3 -> if (onClickAction != null) {
                val shape = l0.e_2.a()
                val colors = w0.o0_2.a
                val composerImpl = composer as A0.t_2
                val containerColor = (composerImpl.k(colors) as w0.m0_2).p
                val border = D.k_2.H(1F, (composerImpl.k(colors) as w0.m0_2).B)
                val modifier = androidx.compose.foundation.layout.a.p(
                    M0.r_2.Companion, 0.0F, 0.0F, 12F, 0.0F, 11
                )
                val content = ScreenLambdas.navigationContent
                w0.Q3.c(
                    onClick, modifier, false, shape, containerColor, 0L, 0.0F, border, null, content, composer,
                    48, 740
                )
            }
            // Kind 4 builds one parent node that fills the width (1.0F) with 28F padding, and the
            // measure policy gets 14F spacing and the o alignment.
            4 -> {
                val modifierCompanion = M0.r_2.Companion
                val modifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0F), 28F
                )
                val alignment = M0.c_2.o
                // The same 14F is reused as the corner size of buttonShape, so changing it changes
                // both the child spacing and the button corners.
                val spacing = 14F
                val measurePolicy = d0.u_2.a(d0.j_2.h(spacing), alignment, composer, 54)
                val composerImpl = composer as A0.t_2
                // keyHash is read from P before the node starts and is later compared with M(), so
                // that x() runs only for a new node or a differing stored value.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
                val factory = l1.j_2.b
                // Emits the column node
                composerImpl.c0()
                // When O is true a new node is made from factory; otherwise m0() is called, and O
                // is checked again at the key-hash step below.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                // The measure policy and local map are set first, then the key-hash step runs, and
                // then the materialized modifier is set; the default branch follows this same
                // order.
                A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != keyHash) {
                    T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val circle = l0.e_2.a
                val colors = w0.o0_2.a
                val iconBackground = T0.y_2.c(0.6F, (composerImpl.k(colors) as w0.m0_2).r)
                // Children are emitted in this order: the 56F circular icon, the bold title, the
                // body text, a 4F spacer and then the button.
                w0.Q3.a(
                    androidx.compose.foundation.layout.d_2.n(modifierCompanion, 56F), circle, iconBackground,
                    0L, 0.0F, 0.0F, null, PrinterLambdas.emptyIcon, composer, 12582918, 120
                )
                val typography = w0.g4_2.a
                val titleStyle = (composerImpl.k(typography) as w0.f4_2).h
                val fontWeight = A1.q_2.f
                w0.Y3_2.b(
                    "No Printers Found Nearby", null, (composerImpl.k(colors) as w0.m0_2).q, 0L, fontWeight, 0L,
                    t0.a.a(H1.y_2.Companion, 3), 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 64986
                )
                val bodyStyle = (composerImpl.k(typography) as w0.f4_2).l
                val bodyColor = (composerImpl.k(colors) as w0.m0_2).s
                // The body text gets a line height from H(18), together with the scheme's s colour
                // and the l typography style.
                val lineHeight = s7.a.H(18)
                w0.Y3_2.b(
                    "Make sure you are near a Tallybox kiosk with Location and Wi-Fi services turned ON.",
                    null, bodyColor, 0L, null, 0L, H1.y_2(3), lineHeight, 0, false, 0, 0, bodyStyle, composer,
                    6, 6, 63994
                )
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 4F))
                val buttonShape = l0.e_2.b(spacing)
                val buttonColors = w0.E_2.a((composerImpl.k(colors) as w0.m0_2).a, 0L, 0L, 0L, composer, 14)
                val horizontal = 24F
                val vertical = 10F
                // horizontal and vertical are each passed twice, which gives the button 24F and
                // 10F padding in matching pairs.
                val padding = d0.k0_2(horizontal, vertical, horizontal, vertical)
                w0.Z2_2.b(
                    onClick, null, false, buttonShape, buttonColors, null, null, padding,
                    PrinterLambdas.buttonLabel, composer, 817889280, 358
                )
                // p(true) is called only in kind 4 and in the default branch, the two that called
                // c0(), and it comes after their last child.
                composerImpl.p(true)
            }
            5 -> AppUtils.showFindButton("Find printers", onClick, null, false, null, composer, 6, 60)
            6 -> q3.t_2.G(onClickAction, composer, 0)
            7 -> {
                // Kind 7 wraps top-bar content in a button with 12F corners and 8F of end padding.
                val shape = l0.e_2.b(12F)
                val modifier = androidx.compose.foundation.layout.a.p(
                    M0.r_2.Companion, 0.0F, 0.0F, 8F, 0.0F, 11
                )
                val content = TopBarLambdas.actionContent
                w0.Z2_2.k(onClick, modifier, false, shape, null, null, null, content, composer, 805306416, 500)
            }
            else -> {
                // Any kind outside 0 to 7 lands here: the tile is sized to 76F, clipped to 12F
                // corners, painted with the scheme's r colour, and onClickAction is then attached.
                val clipped = C.e_2.p(
                    androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 76F), l0.e_2.b(12F)
                )
                val colors = w0.o0_2.a
                val composerImpl = composer as A0.t_2
                val modifier = androidx.compose.foundation.a.e(
                    androidx.compose.foundation.a.b(clipped, (composerImpl.k(colors) as w0.m0_2).r, T0.l0_2.a_3),
                    null, onClickAction, 7
                )
                val measurePolicy = d0.p_2.d(M0.c_2.f, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
                val factory = l1.j_2.b
                // Emits the box node
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != keyHash) {
                    T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                // Builds the add-photo icon once and caches it
                var icon = q6.s_2.f
                // q6.s_2.f is shared static storage, so the path is built on the first call only,
                // and every later call from any instance reuses the stored icon.
                if (icon == null) {
                    // The builder uses a 24 by 24 viewport, and all four closed subpaths below
                    // share the single black fill.
                    val builder = Z0.e_2("Filled.AddAPhoto", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val black = T0.y_2.b
                    val fill = T0.s0(black)
                    val path = q3.l_2()
                    path.t(3.0F, 4.0F)
                    path.y(1.0F)
                    path.p(2.0F)
                    path.z(3.0F)
                    path.p(3.0F)
                    path.z(2.0F)
                    path.n(5.0F)
                    path.z(3.0F)
                    path.n(3.0F)
                    path.y(6.0F)
                    path.n(0.0F)
                    path.y(4.0F)
                    path.n(3.0F)
                    path.close()
                    path.t(6.0F, 10.0F)
                    path.y(7.0F)
                    path.p(3.0F)
                    path.y(4.0F)
                    path.p(7.0F)
                    path.s(1.83F, 2.0F)
                    path.n(21.0F)
                    path.f(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F)
                    path.z(12.0F)
                    path.f(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F)
                    path.n(5.0F)
                    path.f(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F)
                    path.y(10.0F)
                    path.n(6.0F)
                    path.close()
                    path.t(13.0F, 19.0F)
                    path.f(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F)
                    path.x(-2.24F, -5.0F, -5.0F, -5.0F)
                    path.x(-5.0F, 2.24F, -5.0F, 5.0F)
                    path.w(10.24F, 19.0F, 13.0F, 19.0F)
                    path.close()
                    path.t(9.8F, 14.0F)
                    path.f(0.0F, 1.77F, 1.43F, 3.2F, 3.2F, 3.2F)
                    path.x(3.2F, -1.43F, 3.2F, -3.2F)
                    path.x(-1.43F, -3.2F, -3.2F, -3.2F)
                    path.w(9.8F, 12.23F, 9.8F, 14.0F)
                    path.close()
                    // All drawing commands collected in path.b are handed over at once, and only
                    // then does b() build the icon that is cached.
                    Z0.e_2.a(builder, path.b as ArrayList<*>, 0, fill)
                    icon = builder.b()
                    q6.s_2.f = icon
                }
                w0.J1_2.a(icon, "Add another photo", null, 0L, composer, 48, 12)
                composerImpl.p(true)
            }
        }
        return Unit
    }
}
