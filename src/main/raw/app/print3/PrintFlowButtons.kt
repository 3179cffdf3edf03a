/*
 * Defines thirty lambdas of three untyped arguments, each producing the content for one labelled
 * action such as "Try Again", "Cancel print" or "Top up". Every lambda casts its arguments to a
 * scope, an A0.m_2 and an Int of flags, and applies the same skip test. When the test does not
 * hold, all but ListItemContent pass a fixed English label to w0.Y3_2.b. Some first pass an icon
 * from a shared holder to w0.J1_2.a, then call d0.c_2.b with a small width. Some read a style or
 * tint through the composer's k(...). ChangePrinterButton builds its icon once and stores it in
 * IconLibrary. SeeRewardsButton makes its own node calls around its label and icon. Each lambda
 * returns Unit.
 */
package app.print3

import app.printer.ui.PrintComposablesKt
import app.settings.SettingsScreens
import app.ui2.IconLibrary
import app.ui2.ReferralScreens

/**
 * As a Kotlin object, each val below is created once when the object is first accessed, and every
 * caller then shares that same instance.
 */
object PrintFlowButtons  {
    /**
     * Every lambda here starts the same way. If changed and 0x11 equals 16 and the composer's C()
     * returns true, only S() runs and the else branch is skipped. For example, changed = 16 gives
     * 16 and 0x11 = 16, so it can skip, while changed = 17 gives 17 and always reaches the else
     * branch. A p3 that is not a Number, or a p2 that is not an A0.t_2 when the cast is reached,
     * throws ClassCastException.
     */
    val TryAgainButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The three calls run in a fixed order: icon to J1_2.a, then d0.c_2.b with the gap
            // modifier, then the label to Y3_2.b.
            val icon = ShoppingIcons.getRetryIcon()
            val modifier = M0.r_2.Companion
            // The fourth slot is 0L and the call ends with 432, 8. DeleteNowButton instead passes
            // a value read from the composer and ends with 432, 0.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 16), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 6))
            // This is the plain-label form: only the string and the composer are set, everything
            // else is null, 0 or false, and the trailing integers are 6, 0, 131070.
            w0.Y3_2.b("Try Again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    /**
     * This has the same shape and sizes (16 icon, 6 gap) as TryAgainButton, but the icon comes
     * from CartIcons.
     */
    val OutlinedCancelButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = CartIcons.getCancelIcon()
            val modifier = M0.r_2.Companion
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 16), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 6))
            w0.Y3_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    /**
     * This lambda shows the label only, with no icon and no value read from the composer.
     */
    val TakeItAgainButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            w0.Y3_2.b("Take it again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val GalleryButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = UiHelpers.getGalleryIcon()
            val modifier = M0.r_2.Companion
            // The icon size is 18 here, against 16 in TryAgainButton and OutlinedCancelButton.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 18), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 6))
            // The fifth slot is set to A1.q_2.f, and the trailing integers become 196614 and
            // 131038 instead of 6 and 131070.
            w0.Y3_2.b("Gallery", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val DeleteNowButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = ReferralScreens.getDeleteIcon()
            // The same lookup is done again for textColor below. Both take field w of the w0.m0_2
            // result, so icon and label receive the same value. If k returns another type, the
            // cast throws.
            val iconColor = ((composer as A0.t_2).k(w0.o0_2.a) as w0.m0_2).w
            val modifier = M0.r_2.Companion
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 20), iconColor, composer, 432, 0)
            // The gap here is built with d_2.n(modifier, 8), whereas the other icon rows in this
            // file use d_2.r.
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 8))
            val textColor = ((composer as A0.t_2).k(w0.o0_2.a) as w0.m0_2).w
            w0.Y3_2.b("Delete now", null, textColor, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
        }
        Unit
    };

    val DoneButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // This uses field h of the w0.f4_2 read through k(w0.g4_2.a). TopUpButton,
            // PayByUpiButton, RetryButton, SeeRewardsButton and PrintAgainButton take field n
            // instead.
            val style = ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).h
            w0.Y3_2.b("Done", null, 0L, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65502)
        }
        Unit
    };

    val CancelPrintButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The tint is read inline from the same o0_2 lookup that DeleteNowButton uses, and no
            // icon is drawn.
            w0.Y3_2.b(
                "Cancel print", null, ((composer as A0.t_2).k(w0.o0_2.a) as w0.m0_2).w, 0L, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 6, 0, 131066
            )
        }
        Unit
    };

    val NotNowButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Plain-label form, identical apart from the string to GoBackButton and
            // TurnOnWifiButton.
            w0.Y3_2.b("Not now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val KeepPrintingButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Plain-label form; this lambda reads nothing from the composer.
            w0.Y3_2.b("Keep printing", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val CancelTextButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // CancelTextButton and CancelDialogButton have identical bodies. Each is a separate
            // val, so editing one leaves the other unchanged.
            w0.Y3_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val RemoveButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The value comes from a literal through T0.l0_2.d, not from the composer, so it does
            // not follow what k(w0.o0_2.a) returns.
            val removeColor = T0.l0_2.d(4290321436L)
            // This is the only call in this file with trailing 196998, because it sets both the
            // third and fifth slots.
            w0.Y3_2.b("Remove", null, removeColor, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
        }
        Unit
    };

    val OutlinedCancelAltButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Besides the label, this sets slot nine to 2 and slot eleven to 1, and it is the only
            // call here with a non-zero second trailing integer (3120).
            w0.Y3_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 6, 3120, 120830)
        }
        Unit
    };

    val ChangePrinterButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The icon is built once and cached
            var icon = IconLibrary.swapHorizIcon
            // The field is null on first use. Once a built icon is stored below, every later call
            // skips this branch.
            if (icon == null) {
                // The builder is given the name "Filled.SwapHoriz", four 24f sizes and 96 as its
                // last argument.
                val builder = Z0.e_2("Filled.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                Z0.H_2.a
                // The fill is computed before the path and handed to Z0.e_2.a together with it.
                val fill = T0.s0(T0.y_2.b)
                // The path starts from the four values given to the factory. The calls after it
                // append two outlines, each ended by close().
                val path = com.google.android.recaptcha.internal.a.C(T0.w0_2.Companion, 6.99f, 11.0f, 3.0f, 15.0f)
                path.s(3.99f, 4.0f)
                path.z(-3.0f)
                path.n(14.0f)
                path.z(-2.0f)
                path.n(6.99f)
                path.z(-3.0f)
                path.close()
                // t(21, 9) starts the second outline only after the first has been closed.
                path.t(21.0f, 9.0f)
                path.s(-3.99f, -4.0f)
                path.z(3.0f)
                path.n(10.0f)
                path.z(2.0f)
                path.p(7.01f)
                path.z(3.0f)
                path.r(21.0f, 9.0f)
                path.close()
                // Both outlines are complete before path.b is added, and builder.b() is called
                // only after this call.
                Z0.e_2.a(builder, path.b, 0, fill)
                icon = builder.b()
                // Storing the result lets later calls reuse this instance instead of rebuilding
                // the path on each composition.
                IconLibrary.swapHorizIcon = icon
            }
            val modifier = M0.r_2.Companion
            // This matches the 18 icon size and 8 gap of ScanPrinterQrButton and
            // UploadDocumentButton.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 18), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 8))
            w0.Y3_2.b("Change printer", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val TurnOnWifiButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Plain-label form with no icon.
            w0.Y3_2.b("Turn on Wi-Fi", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val TopUpButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // This uses the same add icon as AddFilesButton, but with size 16, a gap of 4 and no
            // tint.
            val icon = ShoppingIcons.getAddIcon()
            val modifier = M0.r_2.Companion
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 16), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 4))
            val style = ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).n
            // Passing a style in slot thirteen changes the last integer to 65502, from the 131038
            // that GalleryButton uses with the same fifth slot.
            w0.Y3_2.b("Top up", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65502)
        }
        Unit
    };

    val PayByUpiButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val style = ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).n
            // This matches TopUpButton's label call, including style n, but has no icon or gap
            // before it.
            w0.Y3_2.b("Pay by UPI", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65502)
        }
        Unit
    };

    val AddFilesButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = ShoppingIcons.getAddIcon()
            // One value, T0.y_2.c, is passed to both the icon and the label, so they always
            // receive the same value.
            val contentColor = T0.y_2.c
            val modifier = M0.r_2.Companion
            // Because the fourth slot is set, the trailing integers are 3504, 0 rather than 432,
            // 8.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 14), contentColor, composer, 3504, 0)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 2))
            val style = ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).o
            // The weight A1.q_2.f is applied by V_2.a to a copy of style o rather than through the
            // fifth slot, which stays null.
            w0.Y3_2.b(
                "Add Files", null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                w1.V_2.a(style, 0L, 0L, A1.q_2.f, null, 0L, 0L, null, null, 16777211), composer, 390, 0, 65530
            )
        }
        Unit
    };

    val ChangeButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val style = ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).o
            // This is built exactly as the style inside AddFilesButton, but held in a local first.
            val boldStyle = w1.V_2.a(style, 0L, 0L, A1.q_2.f, null, 0L, 0L, null, null, 16777211)
            // The third slot is a literal from T0.l0_2.d rather than a value read from the
            // composer.
            w0.Y3_2.b(
                "Change", null, T0.l0_2.d(4278216447L), 0L, null, 0L, null, 0L, 0, false, 0, 0, boldStyle, composer,
                390, 0, 65530
            )
        }
        Unit
    };

    val RetryButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Only the label and style n are set, with trailing 6, 0, 65534.
            w0.Y3_2.b(
                "Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                ((composer as A0.t_2).k(w0.g4_2.a) as w0.f4_2).n, composer, 6, 0, 65534
            )
        }
        Unit
    };

    val ScanPrinterQrButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = IconLibrary.getQrCodeIcon()
            val modifier = M0.r_2.Companion
            // The QR icon is 18 wide with an 8 gap, the same pair that ChangePrinterButton uses.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 18), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 8))
            w0.Y3_2.b("Scan printer QR", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val GoBackButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Plain-label form, identical apart from the string to NotNowButton.
            w0.Y3_2.b("Go Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    val DeleteSelectedButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // This uses the same icon source as DeleteNowButton, but passes 0L instead of a tint
            // and sizes it at 16 rather than 20.
            val icon = ReferralScreens.getDeleteIcon()
            val modifier = M0.r_2.Companion
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 16), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 6))
            w0.Y3_2.b("Delete Selected", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val CancelDialogButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // This body is the same as CancelTextButton.
            w0.Y3_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        Unit
    };

    /**
     * Unlike every other lambda here, p1 is cast to f0.c_2, so handing it a d0.q0_2 scope throws
     * ClassCastException.
     */
    val ListItemContent: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as f0.c_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // All content comes from ReferralScreens.ListItem, which is passed a flags value of 0.
            ReferralScreens.ListItem(composer, 0)
        }
        Unit
    };

    val UploadDocumentButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = ComposeUtils.getUploadIcon()
            val modifier = M0.r_2.Companion
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 18), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 8))
            // The fifth slot is A1.q_2.e, unlike the A1.q_2.f used by the other 18-icon rows.
            w0.Y3_2.b("Upload a document", null, 0L, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val SeeRewardsButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // Row of the label and a trailing icon
            val alignment = M0.c_2.l
            // The spacing of 2 from d0.j_2.h and the alignment are combined by d0.o0_2.a with the
            // flags 54.
            val arrangement = d0.j_2.h(2)
            val modifier = M0.r_2.Companion
            val measurePolicy = d0.o0_2.a(arrangement, alignment, composer, 54)
            val composerImpl = composer as A0.t_2
            // P is read before c0() and reused both in the M() comparison and as the value passed
            // to T0.s_2.x.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = M0.a.c(composer, modifier)
            val nodeFactory = l1.j_2.b
            composerImpl.c0()
            // O selects between l(nodeFactory) and m0(), and exactly one of them runs each time.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            // The measure policy, local map and modifier are each passed to A0.b_2.z with a
            // different l1.j_2 field, in that order.
            A0.b_2.z(composer, measurePolicy, l1.j_2.f)
            A0.b_2.z(composer, localMap, l1.j_2.e)
            val setCompositeKeyHash = l1.j_2.g
            // For example, with O false and M() equal to the hash, T0.s_2.x is skipped; O true or
            // a different M() makes it run.
            if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            A0.b_2.z(composer, materializedModifier, l1.j_2.d)
            val style = (composerImpl.k(w0.g4_2.a) as w0.f4_2).n
            w0.Y3_2.b("See Rewards", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65502)
            // The icon comes after the label, with no d0.c_2.b gap call between them, and is sized
            // at 16.
            w0.J1_2.a(
                PrintComposablesKt.getRewardsIcon(), null, androidx.compose.foundation.layout.d_2.n(modifier, 16), 0L,
                composer, 432, 8
            )
            // This is the last call of the branch and follows c0() from its start, with the label
            // and icon calls made in between.
            composerImpl.p(true)
        }
        Unit
    };

    val PrintAgainButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = SettingsScreens.getPrintIcon()
            val modifier = M0.r_2.Companion
            val iconModifier = androidx.compose.foundation.layout.d_2.n(modifier, 14)
            // The tint is field a of the o0_2 lookup, not field w as in DeleteNowButton. The label
            // below reads the same field, so both get one value.
            w0.J1_2.a(icon, null, iconModifier, ((composer as A0.t_2).k(w0.o0_2.a) as w0.m0_2).a, composer, 432, 0)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 4))
            val composerImpl = composer as A0.t_2
            val style = (composerImpl.k(w0.g4_2.a) as w0.f4_2).n
            val fontWeight = A1.q_2.e
            // This sets the third, fifth and thirteenth slots together, giving a last integer of
            // 65498.
            w0.Y3_2.b(
                "Print Again", null, (composerImpl.k(w0.o0_2.a) as w0.m0_2).a, 0L, fontWeight, 0L, null, 0L, 0, false,
                0, 0, style, composer, 196614, 0, 65498
            )
        }
        Unit
    };

    val DeleteAllButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // This is a bold-slot label with no icon. SelectAllButton has the same form apart from
            // its string.
            w0.Y3_2.b("Delete All", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val SelectAllButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            w0.Y3_2.b("Select All", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };

    val ShareLinkButton: (Any?, Any?, Any?) -> Any? = { p1, p2, p3 ->
        val scope = p1 as d0.q0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = IconLibrary.getShareIcon()
            val modifier = M0.r_2.Companion
            // This lambda has the largest icon and gap pair in this file (20 and 10), and pairs
            // them with A1.q_2.e in the label's fifth slot.
            w0.J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifier, 20), 0L, composer, 432, 8)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 10))
            w0.Y3_2.b("Share link", null, 0L, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
        Unit
    };
}
