/*
 * Draws two notification layouts as a plain (Any?, Any?) -> Any? function. p1 is cast to
 * A0.m_2/A0.t_2, p2 to Number, and every container is emitted through direct calls on that object.
 * Variant 0 nests a padded block, a row, a 44-size icon box, a 14 spacer and a weighted block
 * holding two texts. While notificationsEnabled.value is false, it adds a 12 spacer and a
 * full-width Z2_2.b button with a stored ExternalIntentAction(context, 3). Any other variant emits
 * Z2_2.m with a stored NotificationSettingsAction(context, enabledState, 6). Each Y(...) in the
 * code is matched by a p(false), and each c0() container by a p(true), so adding or removing an
 * element means keeping those pairs balanced.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.print3.UiHelpers
import app.printer.ui.AccountComponents
import app.rewards.NotificationSettingsAction
import app.ui.navigation.ExternalIntentAction
import w0.J1_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

class NotificationsComposable(
    context: Context,
    notificationsEnabled: A0.k0_2<Boolean>,
    variant: Int
) : (Any?, Any?) -> Any? {
    // 0: notification status card, 1: button that re-checks the notification state
    @JvmField val variant: Int = variant
    /**
     * Used as the key deciding whether the stored click objects are rebuilt.
     */
    @JvmField val context: Context = context
    @JvmField val notificationsEnabled: A0.k0_2<Boolean> = notificationsEnabled

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val enabledState = notificationsEnabled
        // This value is compared by identity with M()'s result. A match, like i(context) returning
        // true, leads to a new object being built and handed to j0.
        val empty = A0.l_2.b
        val context = context
        return when (variant) {
            0 -> {
                val composer = p1 as A0.m_2
                // Only p2's low two bits matter here. When they equal 2 and C() returns true, S()
                // is called and Unit is returned with nothing emitted. Example: p2 = 6 gives 6 and
                // 3 = 2, so the check runs; p2 = 1 gives 1, so everything is emitted.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.C()) {
                        composerImpl.S()
                        return unit
                    }
                }
                val modifier = M0.r_2.Companion
                // Outer padding of 16 on the companion modifier.
                val padding = androidx.compose.foundation.layout.a.l(modifier, 16f)
                val verticalArrangement = d0.j_2.c
                val horizontalAlignment = M0.c_2.n
                // This measure policy and the one built for the weighted block further down use
                // the same arrangement and alignment pair.
                val verticalSpacedBy = d0.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as A0.t_2
                val currentCompositeKeyHash = composerImpl.P
                val currentCompositionLocalMap = composerImpl.m()
                val materialize = M0.a.c(composer, padding)
                val nodeFactory = l1.j_2.b
                // Every container here follows the same fixed sequence. P and m() are read before
                // c0(). Then l(nodeFactory) runs when O is true and m0() otherwise. Next, z stores
                // the measure policy and the local map. x runs only when O is true or M() differs
                // from the saved hash, and finally z stores the materialized modifier.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, verticalSpacedBy, setMeasurePolicy)
                val setCompositionLocalMap = l1.j_2.e
                A0.b_2.z(composer, currentCompositionLocalMap, setCompositionLocalMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash) {
                    T0.s_2.x(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, materialize, setModifier)
                val verticalAlignment = M0.c_2.l
                // Second container: a row policy from d0.j_2.a and alignment l with flag 48,
                // placed on the bare modifier.
                val rowMeasurePolicy = d0.o0_2.a(d0.j_2.a, verticalAlignment, composer, 48)
                val currentCompositeKeyHash2 = composerImpl.P
                val currentCompositionLocalMap2 = composerImpl.m()
                val materialize2 = M0.a.c(composer, modifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
                A0.b_2.z(composer, currentCompositionLocalMap2, setCompositionLocalMap)
                if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash2) {
                    T0.s_2.x(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
                }
                A0.b_2.z(composer, materialize2, setModifier)
                // Size 44 for the icon box; the background below is applied on top of this
                // modifier.
                val iconBoxSize = androidx.compose.foundation.layout.d_2.n(modifier, 44f)
                val containerColor: Long
                // Exactly one of the two Y keys is opened per pass, depending on the flag, and
                // each is closed by p(false) inside its own branch. Field a of the color object is
                // used when the flag is on, w when it is off.
                if (enabledState.value) {
                    composerImpl.Y(-1827751127)
                    val localColors = w0.o0_2.a
                    containerColor = (composerImpl.k(localColors) as m0_2).a
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1827749881)
                    val localColors = w0.o0_2.a
                    containerColor = (composerImpl.k(localColors) as m0_2).w
                    composerImpl.p(false)
                }
                // The box background combines the 44 size, the chosen color and the l0.e_2.a
                // shape.
                val background = androidx.compose.foundation.a.b(iconBoxSize, containerColor, l0.e_2.a)
                // Third container: the icon box, centered with alignment f.
                val boxMeasurePolicy = d0.p_2.d(M0.c_2.f, false)
                val currentCompositeKeyHash3 = composerImpl.P
                val currentCompositionLocalMap3 = composerImpl.m()
                val materialize3 = M0.a.c(composer, background)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, boxMeasurePolicy, setMeasurePolicy)
                A0.b_2.z(composer, currentCompositionLocalMap3, setCompositionLocalMap)
                if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash3) {
                    T0.s_2.x(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, setCompositeKeyHash)
                }
                A0.b_2.z(composer, materialize3, setModifier)
                val notificationsIcon: Z0.g_2
                // When the flag is on, the icon comes from UiHelpers. When it is off, a shared
                // static field in q0.d0_2 supplies it, as shown below.
                if (enabledState.value) {
                    notificationsIcon = UiHelpers.notificationsIcon()
                } else {
                    // Builds and caches the "notifications off" vector on first use
                    var notificationsOff = q0.d0_2.i
                    // The path data below runs only while the static field is still null. Once
                    // stored, the vector is reused by every instance and every later composition.
                    if (notificationsOff == null) {
                        // The name string and the 24.0f values are passed to Z0.e_2's constructor
                        // exactly as given.
                        val builder = Z0.e_2("Filled.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = Z0.H_2.a
                        val black = T0.y_2.b
                        val fill = T0.s0(black)
                        val path = com.google.android.recaptcha.internal.a.C(T0.w0_2.Companion, 20.0f, 18.69f, 7.84f, 6.14f)
                        path.r(5.27f, 3.49f)
                        path.r(4.0f, 4.76f)
                        path.s(2.8f, 2.8f)
                        path.z(0.01f)
                        path.f(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f)
                        path.z(5.0f)
                        path.s(-2.0f, 2.0f)
                        path.z(1.0f)
                        path.p(13.73f)
                        path.s(2.0f, 2.0f)
                        path.r(21.0f, 19.72f)
                        path.s(-1.0f, -1.03f)
                        // The first of two close() calls; the path data continues with a second
                        // part after it.
                        path.close()
                        path.t(12.0f, 22.0f)
                        path.f(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                        path.p(-4.0f)
                        path.f(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                        com.google.android.recaptcha.internal.a.G(path, 18.0f, 14.68f, 18.0f, 11.0f)
                        path.f(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f)
                        path.r(13.5f, 4.0f)
                        path.f(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                        path.x(-1.5f, 0.67f, -1.5f, 1.5f)
                        path.z(0.68f)
                        path.f(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f)
                        path.f(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f)
                        path.p(-0.01f)
                        path.f(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f)
                        path.f(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f)
                        path.f(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f)
                        path.r(18.0f, 14.68f)
                        path.close()
                        // Both closed parts are added in one call with the black fill built above.
                        // builder.b() then produces the value that is cached.
                        Z0.e_2.a(builder, path.b, 0, fill)
                        notificationsOff = builder.b()
                        q0.d0_2.i = notificationsOff
                    }
                    notificationsIcon = notificationsOff
                }
                val iconTint: Long
                // Tint comes from field b when the flag is on and from x when it is off.
                if (enabledState.value) {
                    composerImpl.Y(-1614927483)
                    val localColors = w0.o0_2.a
                    iconTint = (composerImpl.k(localColors) as m0_2).b
                } else {
                    composerImpl.Y(-1614926173)
                    val localColors = w0.o0_2.a
                    iconTint = (composerImpl.k(localColors) as m0_2).x
                }
                // A single p(false) after the if/else closes whichever Y was opened. The container
                // color block above closes inside each branch instead.
                composerImpl.p(false)
                // The icon is drawn at size 22 inside the 44 box, with a null description.
                J1_2.a(notificationsIcon, null, androidx.compose.foundation.layout.d_2.n(modifier, 22f), iconTint, composer, 432, 0)
                // Closes the icon box container.
                composerImpl.p(true)
                // A horizontal gap of 14 between the icon box and the text block.
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 14f))
                // With the literal 1.0f the condition is false, so e0.a.a is not reached. A weight
                // of zero or less would reach it.
                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true, so the text block takes the row's remaining width.
                val element = LayoutWeightElement(1.0f, true)
                val verticalSpacedBy2 = d0.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val currentCompositeKeyHash4 = composerImpl.P
                val currentCompositionLocalMap4 = composerImpl.m()
                val materialize4 = M0.a.c(composer, element)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, verticalSpacedBy2, setMeasurePolicy)
                A0.b_2.z(composer, currentCompositionLocalMap4, setCompositionLocalMap)
                if (composerImpl.O || composerImpl.M() != currentCompositeKeyHash4) {
                    T0.s_2.x(currentCompositeKeyHash4, composerImpl, currentCompositeKeyHash4, setCompositeKeyHash)
                }
                A0.b_2.z(composer, materialize4, setModifier)
                // The title is bold (A1.q_2.f) and uses typography field i. Y3_2.b's trailing
                // integers are passed as given.
                val statusTitle = if (enabledState.value) "Notifications are on" else "Notifications are off"
                val localTypography = g4_2.a
                val titleStyle = (composerImpl.k(localTypography) as f4_2).i
                Y3_2.b(
                    statusTitle, null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    196608, 0, 65502
                )
                val statusDetails = if (enabledState.value)
                    "Inkwell can alert you about your prints and payments."
                else "Android is blocking Inkwell's notifications, so none of the alerts below can appear."
                // The detail line uses typography field l and color field s.
                val detailsStyle = (composerImpl.k(localTypography) as f4_2).l
                Y3_2.b(
                    statusDetails, null, (composerImpl.k(w0.o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    detailsStyle, composer, 0, 0, 65530
                )
                // These two p(true) calls close the weighted text block, then the row.
                composerImpl.p(true)
                composerImpl.p(true)
                // This group is opened whether or not the flag is false and is closed by the
                // p(false) after the if. It therefore exists even when no button is drawn.
                composerImpl.Y(-622326478)
                if (!enabledState.value) {
                    // 12 serves as both the spacer height and the button's corner size.
                    val spacing = 12f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                    val buttonShape = l0.e_2.b(spacing)
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    composerImpl.Y(5004770)
                    val changed = composerImpl.i(context)
                    var remembered = composerImpl.M()
                    // A new ExternalIntentAction is built only when i(context) reports true or M()
                    // returns the sentinel. Otherwise the object stored earlier is reused.
                    if (changed || remembered === empty) {
                        remembered = ExternalIntentAction(context, 3)
                        composerImpl.j0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val openSettings = remembered as () -> Unit
                    composerImpl.p(false)
                    // The button fills the width and shows
                    // NotificationButtons.settingsButtonContent.
                    Z2_2.b(
                        openSettings, fillWidth, false, buttonShape, null, null, null, null,
                        NotificationButtons.settingsButtonContent, composer, 805306416, 500
                    )
                }
                composerImpl.p(false)
                // Closes the outer padded container.
                composerImpl.p(true)
                unit
            }
            else -> {
                val composer = p1 as A0.m_2
                // Same skip rule as the first branch, with the operands swapped.
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.C()) {
                        composerImpl.S()
                        return unit
                    }
                }
                val composerImpl = composer as A0.t_2
                composerImpl.Y(-1633490746)
                val changed = composerImpl.i(context)
                var remembered = composerImpl.M()
                // On this path the stored object is reused. Both paths call p(false) once before
                // Z2_2.m, so the group opened above is closed exactly once either way.
                if (!changed && remembered !== empty) {
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    Z2_2.m(onClick, null, false, null, null, null, AccountComponents.buttonContent, composerImpl, 805306368, 510)
                    return unit
                }
                // Only i(context) is checked. A stored action therefore keeps the enabledState it
                // was built with for as long as the context stays the same.
                remembered = NotificationSettingsAction(context, enabledState, 6)
                composerImpl.j0(remembered)
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composerImpl.p(false)
                // Both paths emit the same Z2_2.m call with AccountComponents.buttonContent.
                Z2_2.m(onClick, null, false, null, null, null, AccountComponents.buttonContent, composerImpl, 805306368, 510)
                unit
            }
        }
    }
}
