/*
 * Draws one of two summary blocks from a single class. Its untyped fields value, action, title and
 * details are cast differently depending on which constructor set `variant`. invoke casts p1 to
 * the composer and p2 to Number, applies the same low-two-bit skip rule in both branches, and
 * emits nested containers through the repeated P/m()/c0()/z sequence, closing each with p(true).
 * Variant 0 is a 36-size tinted Q3.a surface with CardContent next to a title and details column.
 * Variant 1 is a full-width coupon row: a status icon surface, a weighted column with code, copy
 * chip and price summary, and a Z2_2.m button whose click wraps the action and state in an
 * ActionCallback.
 */
package account.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.assistant.StatusIconContent
import app.models.Coupon
import app.flow2.CardContent
import app.print2.StateButtonContent
import app.print3.ActionCallback
import app.theme.AppColors
import app.theme.AppThemeLocals
import app.theme.StatusColor
import app.wallet.CopyCodeContent
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2

class OrderSummaryComposable : (Any?, Any?) -> Any? {
    // 0: icon card with title and details, 1: coupon row
    @JvmField val variant: Int
    /**
     * Used by both variants, both for tinting surfaces and for passing to the content objects.
     */
    @JvmField val textColor: Long
    /**
     * Holds an Int? in variant 0 and a StatusColor in variant 1.
     */
    @JvmField val value: Any?
    @JvmField val action: Any?
    @JvmField val title: Any?
    @JvmField val details: Any?

    constructor(textColor: Long, value: Int?, action: Z0.g_2?, title: String?, details: String?) {
        // Variant 0 makes invoke cast value to Int?, action to Z0.g_2? and title and details to
        // String. A null title or details is accepted here but makes the `as String` casts in
        // invoke throw.
        variant = 0
        this.textColor = textColor
        this.value = value
        this.action = action
        this.title = title
        this.details = details
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as A0.m_2
                // Skips only when p2's low two bits equal 2 and C() returns true.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    composer.S()
                } else {
                    val modifier = M0.r_2.Companion
                    // Padding of 14. The outer container uses spacing 8 with alignment n and flag
                    // 6.
                    val padding = androidx.compose.foundation.layout.a.l(modifier, 14f)
                    val spacing = d0.j_2.h(8f)
                    val horizontalAlignment = M0.c_2.n
                    val horizontalSpacedBy = d0.u_2.a(spacing, horizontalAlignment, composer, 6)
                    val composerImpl = composer as A0.t_2
                    val currentCompositeKeyHash = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val materialize = M0.a.c(composer, padding)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, horizontalSpacedBy, setMeasurePolicy)
                    val setCompositionLocalMap = l1.j_2.e
                    A0.b_2.z(composer, currentCompositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash) {
                        T0.s_2.x(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialize, setModifier)
                    val shape = l0.e_2.b(12f)
                    val color = textColor
                    // Container color is derived from textColor with factor 0.12f through
                    // T0.y_2.c.
                    val containerColor = T0.y_2.c(0.12f, color)
                    // A 36-size surface with a 12 corner shape. Its content is CardContent built
                    // from value, action and the text color; value and action may be null.
                    Q3.a(
                        androidx.compose.foundation.layout.d_2.n(modifier, 36f), shape, containerColor, 0L, 0.0f, 0.0f, null,
                        I0.m_2.e(-925849342, CardContent(value as Int?, action as Z0.g_2?, color), composer),
                        composer, 12582918, 120
                    )
                    // An inner column on the bare modifier holds the two texts.
                    val columnMeasurePolicy = d0.u_2.a(d0.j_2.c, horizontalAlignment, composer, 0)
                    val currentCompositeKeyHash2 = composerImpl.P
                    val currentCompositionLocalMap2 = composerImpl.m()
                    val materialize2 = M0.a.c(composer, modifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, columnMeasurePolicy, setMeasurePolicy)
                    A0.b_2.z(composer, currentCompositionLocalMap2, setCompositionLocalMap)
                    if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash2) {
                        T0.s_2.x(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
                    }
                    A0.b_2.z(composer, materialize2, setModifier)
                    val localTypography = g4_2.a
                    val titleStyle = (composerImpl.k(localTypography) as f4_2).m
                    val fontWeight = A1.q_2.f
                    // The title uses typography field m and bold weight A1.q_2.f.
                    Y3_2.b(
                        title as String, null, 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                        196608, 3120, 55262
                    )
                    val detailsStyle = (composerImpl.k(localTypography) as f4_2).o
                    val detailsColor = (composerImpl.k(o0_2.a) as m0_2).s
                    // Details use typography field o and color field s.
                    Y3_2.b(
                        details as String, null, detailsColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, detailsStyle, composer,
                        0, 3120, 55290
                    )
                    // Closes the inner column, then the outer container.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                Unit
            }
            else -> {
                val composer = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    composer.S()
                } else {
                    val modifier = M0.r_2.Companion
                    // Fills the full width first, then applies padding of 16 inside it.
                    val padding = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 16f
                    )
                    val verticalAlignment = M0.c_2.l
                    val spacing = 12f
                    // A row with spacing 12, alignment l and flag 54. The same 12 sets the icon
                    // surface's corner shape.
                    val rowMeasurePolicy = d0.o0_2.a(d0.j_2.h(spacing), verticalAlignment, composer, 54)
                    val composerImpl = composer as A0.t_2
                    val currentCompositeKeyHash = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val materialize = M0.a.c(composer, padding)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalMap = l1.j_2.e
                    A0.b_2.z(composer, currentCompositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash) {
                        T0.s_2.x(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialize, setModifier)
                    val shape = l0.e_2.b(spacing)
                    val statusColor = value as StatusColor
                    // The icon surface background is the status color with factor 0.14f.
                    val iconBackground = T0.y_2.c(0.14f, statusColor.color)
                    // A 44-size surface holding StatusIconContent at size 22.
                    Q3.a(
                        androidx.compose.foundation.layout.d_2.n(modifier, 44f), shape, iconBackground, 0L, 0.0f, 0.0f, null,
                        I0.m_2.e(307067388, StatusIconContent(statusColor, 22), composer), composer, 12582918, 120
                    )
                    // The literal 1.0f keeps this branch unreached; only a non-positive weight
                    // would reach e0.a.a.
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // A weighted column with spacing 3 holds the title row and the summary line.
                    val columnMeasurePolicy = d0.u_2.a(d0.j_2.h(3f), M0.c_2.n, composer, 6)
                    val currentCompositeKeyHash2 = composerImpl.P
                    val currentCompositionLocalMap2 = composerImpl.m()
                    val materialize2 = M0.a.c(composer, element)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, columnMeasurePolicy, setMeasurePolicy)
                    A0.b_2.z(composer, currentCompositionLocalMap2, setCompositionLocalMap)
                    if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash2) {
                        T0.s_2.x(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
                    }
                    A0.b_2.z(composer, materialize2, setModifier)
                    // The title row uses spacing 8 and holds the coupon code and the copy chip.
                    val titleRowMeasurePolicy = d0.o0_2.a(d0.j_2.h(8f), verticalAlignment, composer, 54)
                    val currentCompositeKeyHash3 = composerImpl.P
                    val currentCompositionLocalMap3 = composerImpl.m()
                    val materialize3 = M0.a.c(composer, modifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, titleRowMeasurePolicy, setMeasurePolicy)
                    A0.b_2.z(composer, currentCompositionLocalMap3, setCompositionLocalMap)
                    if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash3) {
                        T0.s_2.x(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, setCompositeKeyHash)
                    }
                    A0.b_2.z(composer, materialize3, setModifier)
                    // details must be a Coupon for variant 1; any other type throws here.
                    val coupon = details as Coupon
                    val code = coupon.code
                    val localTypography = g4_2.a
                    val codeStyle = (composerImpl.k(localTypography) as f4_2).h
                    val fontWeight = A1.q_2.R
                    val localColors = o0_2.a
                    // The code text uses typography field h, weight A1.q_2.R and color field q.
                    val codeColor = (composerImpl.k(localColors) as m0_2).q
                    Y3_2.b(
                        code, null, codeColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, codeStyle, composer,
                        196608, 3120, 55258
                    )
                    val chipShape = l0.e_2.b(6f)
                    // The Y group surrounds only the read of LocalAppColors and is closed
                    // immediately afterwards.
                    composerImpl.Y(-1457811240)
                    val appColors = composerImpl.k(AppThemeLocals.LocalAppColors) as AppColors
                    composerImpl.p(false)
                    val color = textColor
                    // The chip has no size modifier; it uses a 6 corner shape, the theme's
                    // chipBackground and CopyCodeContent for this coupon.
                    Q3.a(
                        null, chipShape, appColors.chipBackground, 0L, 0.0f, 0.0f, null,
                        I0.m_2.e(1251993622, CopyCodeContent(coupon, color, 2), composer), composer, 12582912, 121
                    )
                    // Closes the title row.
                    composerImpl.p(true)
                    // Amounts are stored in paise and shown in rupees
                    val maxDiscount = coupon.maxDiscountPaise
                    // A null or non-positive maximum gives an empty suffix. Otherwise the amount
                    // is divided by 100 before being passed on, so 25000 paise becomes 250.
                    val maxText = if (maxDiscount != null && maxDiscount > 0)
                        com.google.android.recaptcha.internal.a.x(" \u00b7 Max \u20b9", maxDiscount / 100)
                    else ""
                    val minOrder = coupon.minOrderPaise
                    // minOrderPaise is compared without a null check. A value of 0 or less shows
                    // "No minimum order", and the max suffix is always placed second.
                    val summary = A.k_2.F(
                        if (minOrder > 0)
                            com.google.android.recaptcha.internal.a.x("Min order \u20b9", minOrder / 100)
                        else "No minimum order",
                        maxText
                    )
                    val summaryStyle = (composerImpl.k(localTypography) as f4_2).l
                    Y3_2.b(
                        summary, null, (composerImpl.k(localColors) as m0_2).s, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        summaryStyle, composer, 0, 3120, 55290
                    )
                    // Closes the weighted column.
                    composerImpl.p(true)
                    // Opened here and closed by the p(false) just before the button call.
                    composerImpl.Y(-1633490746)
                    @Suppress("UNCHECKED_CAST")
                    val onClick = action as () -> Unit
                    val changed = composerImpl.g(onClick)
                    val couponState = title as A0.k0_2<*>
                    // `or` (rather than `||`) makes both g calls run on every pass, so neither
                    // check is skipped when the first reports true.
                    val invalid = changed or composerImpl.g(couponState)
                    var remembered = composerImpl.M()
                    // An ActionCallback wrapping the state and the click is rebuilt when either g
                    // call reports true or M() returns the sentinel.
                    if (invalid || remembered === A0.l_2.b) {
                        remembered = ActionCallback(2, couponState, onClick)
                        composerImpl.j0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = remembered as () -> Unit
                    composerImpl.p(false)
                    // The button content is StateButtonContent built with the text color and the
                    // same state object.
                    Z2_2.m(
                        clickAction, null, false, null, null, null,
                        I0.m_2.e(1615700126, StateButtonContent(color, couponState, 1), composer), composer,
                        805306368, 510
                    )
                    // Closes the outer row.
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }

    /**
     * Variant 1 stores the StatusColor in value, the click lambda in action, the state object in
     * title and the Coupon in details, matching the casts in invoke.
     */
    constructor(statusColor: StatusColor, action: () -> Unit, coupon: A0.k0_2<*>, nullableCoupon: Coupon, textColor: Long) {
        variant = 1
        value = statusColor
        this.action = action
        title = coupon
        details = nullableCoupon
        this.textColor = textColor
    }
}
