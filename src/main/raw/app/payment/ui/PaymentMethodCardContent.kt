/*
 * Renders one of four Compose content bodies from a single invoke, chosen by the integer kind: a
 * UPI pay button body, an issue category card, a selectable printer row and a selectable priority
 * row. The constructor stores an untyped item and an active flag. invoke casts item to the type
 * its kind expects, and reads active either as an opening state or as a selection state. Each body
 * reads colors and text styles through composerImpl.k. It opens each row or column with the same
 * c0, l or m0, z and p(true) sequence, and it returns Unit.
 */
package app.payment.ui

import H1.y_2
import W5.IssueCategoryOption
import W5.IssuePriority
import W5.ReportablePrinter
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import d0.p0_2
import j6.PaymentMethodLabel
import app.printer.ui.L_2
import app.print3.O_2
import w0.J1_2
import w0.V2_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2
import app.issues.PriorityLabel
import app.issues.iconForKey

/** Composable content lambdas for the payment button and the report cards; [kind] selects the layout. */
class PaymentMethodCardContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the body that invoke draws: 0 is the UPI button content, 1 the category card, 2 the
     * printer row, and any other value the priority row. An unknown kind therefore falls through
     * to the priority layout and casts item to IssuePriority.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a PaymentMethodLabel for kind 0, an IssueCategoryOption for kind 1, a
     * ReportablePrinter for kind 2 and an IssuePriority otherwise. The casts in invoke throw
     * ClassCastException when the type does not match kind, except that kind 0 reads item only
     * while active is false.
     */
    @JvmField
    val item: Any?

    @JvmField
    val active: Boolean

    /**
     * Both constructors store the same three fields and differ only in whether item or active
     * comes first, so (item, true, 2) and (true, item, 2) build identical objects.
     */
    constructor(item: Any?, active: Boolean, kind: Int) {
        this.kind = kind
        this.item = item
        this.active = active
    }

    /**
     * Same fields as the first constructor, with active taken first.
     */
    constructor(active: Boolean, item: Any?, kind: Int) {
        this.kind = kind
        this.active = active
        this.item = item
    }

    /**
     * p1 is never read. p2 must be the composer and p3 a Number whose bits gate the body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // UPI button content: spinner or leading icon, title and label, trailing arrow
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                // With changed = 16, 16 and 0x11 is 16, so when C() also returns true only S()
                // runs and the body below is skipped. Changed = 17 gives 17 and changed = 0 gives
                // 0, so in both cases the body always runs.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    // In this kind active is the opening state. It swaps the leading O_2.G() icon
                    // for the V2_2.b call, changes the title and hides the label line.
                    val opening = active
                    if (opening) {
                        val composerImpl = composer as A0.t_2
                        composerImpl.Y(-1519296779)
                        // V2_2.b takes the .b color of the m0_2 read through o0_2.a and an 18f
                        // size, while the idle icon in the other branch is 16f.
                        V2_2.b(
                            2f, 0, 390, 24, (composerImpl.k(o0_2.a) as m0_2).b, 0L, composerImpl,
                            androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 18f),
                        )
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as A0.t_2
                        composerImpl.Y(-1519039045)
                        J1_2.a(
                            O_2.G(), null, androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 16f), 0L,
                            composerImpl, 432, 8,
                        )
                        composerImpl.p(false)
                    }
                    val root = M0.r_2.Companion
                    // The 8f element sits between the leading element and the text column. The 6f
                    // one after the column separates the column from the trailing O_2.B() icon.
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(root, 8f))
                    val top = d0.j_2.c
                    val columnPolicy = d0.u_2.a(top, M0.c_2.n, composer, 0)
                    val composerImpl = composer as A0.t_2
                    // P and m() are read before c0(), and this hash is the value the M()
                    // comparison below checks against.
                    val hash = composerImpl.P
                    val locals = composerImpl.m()
                    val modifier = M0.a.c(composer, root)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    // The node updates follow a fixed order, which every body in this file
                    // repeats. First comes the measure policy (l1.j_2.f), then the locals
                    // (l1.j_2.e). Next, the hash is set through T0.s_2.x, but only when O is true
                    // or M() differs from hash. The modifier (l1.j_2.d) comes last.
                    A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                    A0.b_2.z(composer, locals, l1.j_2.e)
                    val setHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, setHash)
                    }
                    A0.b_2.z(composer, modifier, l1.j_2.d)
                    // The title is "Opening…" while active and "Pay with UPI" otherwise, in both
                    // cases with the f4_2.m style and weight A1.q_2.f.
                    val text = if (opening) "Opening\u2026" else "Pay with UPI"
                    val typography = g4_2.a
                    val titleStyle = (composerImpl.k(typography) as f4_2).m
                    val fontWeight = A1.q_2.f
                    Y3_2.b(text, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 196608, 3072, 57310)
                    composerImpl.Y(1208587510)
                    // The label line appears only when not opening, so item is cast to
                    // PaymentMethodLabel only in that case; while opening, item may be any value,
                    // even null.
                    if (!opening) {
                        Y3_2.b(
                            (item as PaymentMethodLabel).value, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0,
                            (composerImpl.k(typography) as f4_2).h, composer, 196608, 3072, 57310,
                        )
                    }
                    // The p(false) pairs with Y(1208587510), and the p(true) pairs with the
                    // column's c0(). A new child inside the column must go between them, keeping
                    // this order.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    // This body opens no row of its own, so the leading element, both gaps, the
                    // column and this trailing icon are placed by whatever layout invokes it.
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(root, 6f))
                    J1_2.a(O_2.B(), null, androidx.compose.foundation.layout.d_2.n(root, 16f), 0L, composer, 432, 8)
                }
            }
            1 -> {
                // Issue category card: centered icon above the label
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val root = M0.r_2.Companion
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    root.j(fill)
                    // The column's modifier is the fill element with 8f padding from a.l. Its
                    // policy uses the d0.j_2.e arrangement and M0.c_2.o alignment with flags 54.
                    val padded = androidx.compose.foundation.layout.a.l(fill, 8f)
                    val centerHorizontally = M0.c_2.o
                    val columnPolicy = d0.u_2.a(d0.j_2.e, centerHorizontally, composer, 54)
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
                    A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                    A0.b_2.z(composer, locals, l1.j_2.e)
                    val setHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, setHash)
                    }
                    A0.b_2.z(composer, modifier, l1.j_2.d)
                    // item must be an IssueCategoryOption. Its iconKey picks the icon through
                    // iconForKey, and its label is the card text.
                    val option = item as IssueCategoryOption
                    val icon = iconForKey(option.iconKey)
                    val selected = active
                    val tint: Long
                    // Selected cards tint the icon with the .a color and unselected cards with .s.
                    // Each branch pairs its own Y key with p(false).
                    if (selected) {
                        composerImpl.Y(-721295495)
                        tint = (composerImpl.k(o0_2.a) as m0_2).a
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(-721293726)
                        tint = (composerImpl.k(o0_2.a) as m0_2).s
                        composerImpl.p(false)
                    }
                    J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(root, 22f), tint, composer, 432, 0)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(root, 6f))
                    val labelStyle = (composerImpl.k(g4_2.a) as f4_2).o
                    // Selection also raises the label weight from A1.q_2.d to A1.q_2.f, so
                    // selected and unselected cards differ in both icon tint and label weight.
                    val fontWeight = if (selected) A1.q_2.f else A1.q_2.d
                    val textAlign = y_2(3)
                    Y3_2.b(option.label, null, 0L, 0L, fontWeight, 0L, textAlign, 0L, 2, false, 3, 0, labelStyle, composer, 0, 3120, 54750)
                    composerImpl.p(true)
                }
            }
            2 -> {
                // Printer row: icon, name with optional subtitle, check mark when selected
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val root = M0.r_2.Companion
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                    val spacing = 12f
                    // The row fills the width and is padded with 14f and 12f through a.m. The
                    // spacing value 12f is also the gap after the icon, so changing it moves both.
                    val padded = androidx.compose.foundation.layout.a.m(fullWidth, 14f, spacing)
                    val centerVertically = M0.c_2.l
                    val rowPolicy: p0_2 = d0.o0_2.a(d0.j_2.a, centerVertically, composer, 48)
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
                    // The icon always comes from the "printer" key whatever the printer is. Only
                    // its tint depends on active, using the same .a or .s rule as the category
                    // card.
                    val icon = iconForKey("printer")
                    val selected = active
                    val tint: Long
                    if (selected) {
                        composerImpl.Y(182467405)
                        tint = (composerImpl.k(o0_2.a) as m0_2).a
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(182469558)
                        tint = (composerImpl.k(o0_2.a) as m0_2).s
                        composerImpl.p(false)
                    }
                    val iconSize = 18f
                    J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(root, iconSize), tint, composer, 432, 0)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(root, spacing))
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0f with fill true gives the name column the row width left after
                    // the icon, the 12f gap and the optional check mark, which keeps the mark at
                    // the row's end.
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = M0.a.c(composer, weight)
                    // The inner column reuses factory and the setter values captured for the row.
                    // It repeats the same update order with its own hash and locals, read just
                    // above.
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
                    // item must be a ReportablePrinter here. Its name is always shown in style .k
                    // with weight A1.q_2.d.
                    val printer = item as ReportablePrinter
                    val typography = g4_2.a
                    val nameStyle = (composerImpl.k(typography) as f4_2).k
                    val fontWeight = A1.q_2.d
                    Y3_2.b(printer.name, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 196608, 0, 65502)
                    // The subtitle prefers locationName and falls back to shopName. When both are
                    // null, the subtitle line is skipped and the column holds only the name.
                    val subtitle = printer.locationName ?: printer.shopName
                    composerImpl.Y(-1465566260)
                    if (subtitle != null) {
                        val subtitleStyle = (composerImpl.k(typography) as f4_2).o
                        Y3_2.b(
                            subtitle, null, (composerImpl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 0, 0, 65530,
                        )
                    }
                    composerImpl.p(false)
                    // This p(true) matches the inner column's c0(). The row's c0() is matched by
                    // the final p(true) after the check mark.
                    composerImpl.p(true)
                    composerImpl.Y(182498710)
                    // The check mark shows only when active. It uses the same iconSize of 18f as
                    // the printer icon and the same .a color as a selected icon.
                    if (selected) {
                        val checkIcon = L_2.M()
                        val checkTint = (composerImpl.k(o0_2.a) as m0_2).a
                        J1_2.a(checkIcon, "Selected", androidx.compose.foundation.layout.d_2.n(root, iconSize), checkTint, composer, 432, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            else -> {
                // Priority row: priority badge, label, check mark when selected
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val root = M0.r_2.Companion
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.a.m(fullWidth, 14f, spacing)
                    val centerVertically = M0.c_2.l
                    val rowPolicy: p0_2 = d0.o0_2.a(d0.j_2.a, centerVertically, composer, 48)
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
                    A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                    A0.b_2.z(composer, locals, l1.j_2.e)
                    val setHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, setHash)
                    }
                    A0.b_2.z(composer, modifier, l1.j_2.d)
                    // item must be an IssuePriority. PriorityLabel draws its badge, and
                    // priority.label is the row text.
                    val priority = item as IssuePriority
                    PriorityLabel(priority, null, composer, 0)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(root, spacing))
                    val typography = g4_2.a
                    val labelStyle = (composerImpl.k(typography) as f4_2).k
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // The weight goes directly on the label text, so the label takes the width
                    // left after the badge, the 12f gap and the check mark, and the mark ends up
                    // at the row's end.
                    val weight = LayoutWeightElement(1.0f, true)
                    Y3_2.b(priority.label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65532)
                    composerImpl.Y(77355587)
                    // The check mark uses a literal 18f size, matching iconSize in the printer
                    // row, and the .a color; it is drawn only while active.
                    if (active) {
                        val checkIcon = L_2.M()
                        val checkTint = (composerImpl.k(o0_2.a) as m0_2).a
                        J1_2.a(checkIcon, "Selected", androidx.compose.foundation.layout.d_2.n(root, 18f), checkTint, composer, 432, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
        }
        // Every kind returns Unit, including the gated case where only S() runs.
        return Unit
    }
}
