/*
 * Draws one small piece of a screen, chosen by sectionIndex, reading its data from the single
 * stateHolder passed in at construction. invoke is the only entry point: indices 0 to 10 are built
 * inline, 11 to 27 go to private helpers, and any other value falls to the rewards refresh branch.
 * Each branch casts stateHolder.getValue() to the type it expects, so a holder and index that
 * don't match throw ClassCastException. Sections 8 and 10 create nested PrintScreenContent
 * instances with indices 7 and 9 that share the same holder. Click and change handlers are built
 * on first use and handed to impl.j0 so later passes take them from impl.M().
 */
package app.print.ui2

import A0.k0_2
import T0.l0_2
import T0.s0
import T0.w0_2
import Z0.H_2
import actions.StateAction
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.core2.I_2
import checkout.CheckoutUiState
import documents.FilesUiState
import documents.ImagesUiState
import documents.QueueNoticeContent
import help.OpenSupportOption
import history.HistoryItem
import history.HistoryStyle
import history.OrderColors
import java.text.SimpleDateFormat
import java.util.ArrayList
import notifications.NotificationsUiState
import orders.Order
import phone.PhoneFieldContent
import app.printer.ui.L_2
import app.printer.ui.d0_2
import app.print3.O_2
import app.print3.n0_2
import refresh.RefreshState
import app.rewards.RewardsUiState
import settings.AccountInfo
import settings.SettingsAction
import settings.SettingsDialogLabels
import settings.SettingsLabels
import settings.StorageUiState
import support.SupportOption
import support.SupportOptions
import w0.J1_2
import w0.J2_2
import w0.Q3
import w0.U3_2
import w0.V2_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2
import w0.z2_2
import w1.V_2

// Composable content lambdas; sectionIndex selects which one is drawn.
class PrintScreenContent(val sectionIndex: Int, val stateHolder: k0_2<*>) : q7.e_2<Any?, Any?, Any?> {

    /**
     * Builds a padded outer column with a two-line header and then a row that pairs a fixed-height
     * prefix surface with a phone text field. The field text is stateHolder.getValue() cast to
     * String, so this section needs a holder carrying a String. Edits go back through
     * ValueChangeAction(2, stateHolder), created once per slot.
     */
    private fun contactSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        // Only the low two bits of changedArg are tested. For example 6 gives 6 and 3 = 2, so
        // impl.C() is asked and, if it returns true, impl.S() runs instead of the layout. A value
        // of 7 gives 3, which always builds the content.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The same modifier companion is the base for every modifier below, so each child
            // modifier starts from an empty chain.
            val modifierCompanion = M0.r_2.Companion
            val outerModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 18f)
            val outerArrangement = d0.j_2.h(14f)
            val columnAlignment = M0.c_2.n
            val outerPolicy = d0.u_2.a(outerArrangement, columnAlignment, composer, 6)
            val impl = composer as A0.t_2
            val outerHash = impl.P
            val outerLocals = impl.m()
            val outerMaterialized = M0.a.c(composer, outerModifier)
            val constructor = l1.j_2.b
            // Node pattern used for every layout in this class: impl.c0() opens it, impl.l gets
            // the l1.j_2.b constructor when impl.O is true, and otherwise impl.m0() runs. Each
            // impl.c0() is balanced later by an impl.p(true), so add or remove them in pairs.
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            val setMeasurePolicy = l1.j_2.f
            // The policy, the locals and the materialized modifier are each passed to A0.b_2.z
            // with their matching l1.j_2 setter. Every node in this class uses this same order.
            A0.b_2.z(composer, outerPolicy, setMeasurePolicy)
            val setLocals = l1.j_2.e
            A0.b_2.z(composer, outerLocals, setLocals)
            val setHash = l1.j_2.g
            // T0.s_2.x with setHash runs only when impl.O is true or when impl.M() no longer
            // equals outerHash, which was read from impl.P before the node opened.
            if (impl.O || impl.M() != outerHash) {
                T0.s_2.x(outerHash, impl, outerHash, setHash)
            }
            val setModifier = l1.j_2.d
            A0.b_2.z(composer, outerMaterialized, setModifier)
            // The header column sits inside the outer column with 2f spacing instead of the outer
            // 14f, and it reuses the constructor and setters captured above.
            val headerPolicy = d0.u_2.a(d0.j_2.h(2f), columnAlignment, composer, 6)
            val headerHash = impl.P
            val headerLocals = impl.m()
            val headerMaterialized = M0.a.c(composer, modifierCompanion)
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            A0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            A0.b_2.z(composer, headerLocals, setLocals)
            if (impl.O || impl.M() != headerHash) {
                T0.s_2.x(headerHash, impl, headerHash, setHash)
            }
            A0.b_2.z(composer, headerMaterialized, setModifier)
            val typography = g4_2.a
            val titleStyle: V_2 = (impl.k(typography) as f4_2).h
            // The title takes its style from the f4_2 value read through impl.k(g4_2.a) and its
            // weight from A1.q_2.f.
            Y3_2.b("Contact details", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            val bodyStyle: V_2 = (impl.k(typography) as f4_2).l
            // The subtitle color is field s of the m0_2 read through impl.k(o0_2.a), the same
            // field the other secondary texts in this class use.
            Y3_2.b("Enter your mobile number to continue", null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, bodyStyle, composer, 6, 0, 65530)
            // Closes the header column, so the row that follows is a sibling of the header and not
            // a child of it.
            impl.p(true)
            val rowAlignment = M0.c_2.l
            val rowPolicy = d0.o0_2.a(d0.j_2.h(10f), rowAlignment, composer, 54)
            val rowHash = impl.P
            val rowLocals = impl.m()
            val rowMaterialized = M0.a.c(composer, modifierCompanion)
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            A0.b_2.z(composer, rowLocals, setLocals)
            if (impl.O || impl.M() != rowHash) {
                T0.s_2.x(rowHash, impl, rowHash, setHash)
            }
            A0.b_2.z(composer, rowMaterialized, setModifier)
            // The prefix surface and the text field both get their shapes from this one radius,
            // and both get fieldHeight 52f, so the two parts line up in height and corner
            // rounding.
            val cornerRadius = 12f
            val prefixShape = l0.e_2.b(cornerRadius)
            val prefixColor = l0_2.d(4294047225L)
            val prefixBorder = D.k_2.H(1f, l0_2.d(4291548641L))
            val fieldHeight = 52f
            // The prefix surface gets the PhoneFieldContent.prefix content plus its own fill and a
            // 1f border. It takes no state, so it looks the same whatever number has been typed.
            Q3.a(androidx.compose.foundation.layout.d_2.f(modifierCompanion, fieldHeight), prefixShape, prefixColor, 0L, 0.0f, 0.0f,
                    prefixBorder, PhoneFieldContent.prefix, composer, 14156166, 56)
            // The value is read once per pass, and the field shows exactly this String.
            val value = stateHolder.getValue() as String
            val fieldShape = l0.e_2.b(cornerRadius)
            val fieldDefaults = z2_2.a_3
            val focusedBorder = l0_2.d(4284170208L)
            val unfocusedBorder = l0_2.d(4291548641L)
            val transparent = T0.y_2.c
            // Both container slots get the same transparent color, and only the border colors
            // differ between the two states passed in.
            val fieldColors: U3_2 = z2_2.c(0L, 0L, transparent, transparent, focusedBorder, unfocusedBorder, composer, 2147477455)
            if (!(1.0f > 0.0)) {
                e0.a.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) lets the field take the row width left after the
            // prefix, and fieldHeight fixes its height.
            val fieldModifier = androidx.compose.foundation.layout.d_2.f(LayoutWeightElement(1.0f, true), fieldHeight)
            // The handler is created only when impl.M() returns the A0.l_2.b marker, and it is
            // then stored with impl.j0. Any other result is used as it is. There is no key check,
            // so a later change of stateHolder does not rebuild the handler, and impl.p(false)
            // closes this impl.Y group.
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = ValueChangeAction(2, stateHolder)
                impl.j0(cached)
            }
            val onValueChange = cached as q7.c_2<*, *>
            impl.p(false)
            // The field gets the current text, the cached handler, the weighted modifier, the
            // PhoneFieldContent.placeholder content, the shared shape and the colors built above.
            J2_2.b(value, onValueChange, fieldModifier, false, null, null, PhoneFieldContent.placeholder, null, null, null, false, null, null,
                    null, true, 0, 0, fieldShape, fieldColors, composer, 12582960, 12582912, 1965944)
            // Two closes: the first ends the row and the second ends the outer column opened at
            // the top of this method.
            impl.p(true)
            impl.p(true)
        }
        return I_2.a
    }

    /**
     * Shows a spinner while RefreshState.loading is true and a refresh icon otherwise. Each branch
     * opens an impl.Y group with its own key and closes it with impl.p(false) before returning.
     */
    private fun refreshButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else if ((stateHolder.getValue() as RefreshState).loading) {
            val impl = composer as A0.t_2
            impl.Y(-575407019)
            // The spinner is sized 18f square through the d_2.n modifier.
            V2_2.b(2f, 0, 390, 26, 0L, 0L, impl, androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 18f))
            impl.p(false)
        } else {
            val impl = composer as A0.t_2
            impl.Y(-575268728)
            // The idle icon carries the "Refresh" description, so assistive text is present only
            // in this state and not while loading.
            J1_2.a(q6.t_2.j(), "Refresh", null, 0L, impl, 48, 12)
            impl.p(false)
        }
        return I_2.a
    }

    /**
     * Builds a column with a fixed title and a summary line taken from ImagesUiState.images.
     */
    private fun imagesSummary(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val modifierCompanion = M0.r_2.Companion
            val arrangement = d0.j_2.c
            val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, composer, 0)
            val impl = composer as A0.t_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = M0.a.c(composer, modifierCompanion)
            val constructor = l1.j_2.b
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            // This column uses the shared node sequence and sets the policy, locals, hash and
            // modifier in that order.
            A0.b_2.z(composer, columnPolicy, l1.j_2.f)
            A0.b_2.z(composer, locals, l1.j_2.e)
            val setHash = l1.j_2.g
            if (impl.O || impl.M() != hash) {
                T0.s_2.x(hash, impl, hash, setHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            Y3_2.b("Your images", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
            val images = (stateHolder.getValue() as ImagesUiState).images
            // An empty list shows the add prompt. With 1 image the text is "1 page, printed in
            // this order", and with 3 it is "3 pages, printed in this order", so the singular form
            // is used only for exactly one.
            val summary = if (images.isEmpty()) "Add the pages you want to print"
                    else images.size.toString() + " " + (if (images.size == 1) "page" else "pages") + ", printed in this order"
            val bodyStyle: V_2 = (impl.k(g4_2.a) as f4_2).l
            Y3_2.b(summary, null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
            // Closes the column opened for the title and summary.
            impl.p(true)
        }
        return I_2.a
    }

    /**
     * Builds a padded row with a leading icon, a 12f spacer, a weighted message and a close button
     * whose handler is StateAction(24, stateHolder).
     */
    private fun printerNotice(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val modifierCompanion = M0.r_2.Companion
            val verticalPadding = 8f
            // verticalPadding 8f is passed in two of the four padding slots, next to 16f and 4f.
            val rowModifier = androidx.compose.foundation.layout.a.o(modifierCompanion, 16f, verticalPadding, 4f, verticalPadding)
            val rowAlignment = M0.c_2.l
            val rowPolicy = d0.o0_2.a(d0.j_2.a, rowAlignment, composer, 48)
            val impl = composer as A0.t_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = M0.a.c(composer, rowModifier)
            val constructor = l1.j_2.b
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            A0.b_2.z(composer, rowPolicy, l1.j_2.f)
            A0.b_2.z(composer, locals, l1.j_2.e)
            val setHash = l1.j_2.g
            if (impl.O || impl.M() != hash) {
                T0.s_2.x(hash, impl, hash, setHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            val icon = n0_2.p()
            val colorScheme = o0_2.a
            // The icon is tinted with field a of the color scheme, while the message below uses
            // field s.
            val tint = (impl.k(colorScheme) as m0_2).a
            J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24f), tint, composer, 432, 0)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, 12f))
            val bodyStyle: V_2 = (impl.k(g4_2.a) as f4_2).l
            val textColor = (impl.k(colorScheme) as m0_2).s
            if (!(1.0f > 0.0)) {
                e0.a.a("invalid weight; must be greater than zero")
            }
            // The weight on the message lets it fill the width between the spacer and the close
            // button, so a long message wraps instead of pushing the button out of the row.
            Y3_2.b("The printer will automatically start your job when the current print is completed.",
                    LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65528)
            // The close handler is cached the same way as the other keyless handlers here: it is
            // built only on the A0.l_2.b result, with no dependence on stateHolder.
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = StateAction(24, stateHolder)
                impl.j0(cached)
            }
            val onClose = cached as q7.a<*>
            impl.p(false)
            Z2_2.i(onClose, null, false, null, QueueNoticeContent.closeButton, composer, 196614, 30)
            // Ends the row opened at the top of this method.
            impl.p(true)
        }
        return I_2.a
    }

    /**
     * Builds a column with a selection count line and a byte total line, both from FilesUiState.
     */
    private fun selectedSummary(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val modifierCompanion = M0.r_2.Companion
            val arrangement = d0.j_2.c
            val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, composer, 0)
            val impl = composer as A0.t_2
            val hash = impl.P
            val locals = impl.m()
            val materialized = M0.a.c(composer, modifierCompanion)
            val constructor = l1.j_2.b
            impl.c0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.m0()
            }
            A0.b_2.z(composer, columnPolicy, l1.j_2.f)
            A0.b_2.z(composer, locals, l1.j_2.e)
            val setHash = l1.j_2.g
            if (impl.O || impl.M() != hash) {
                T0.s_2.x(hash, impl, hash, setHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            // The selection size and the literal " Selected" go to a.v, and the result is used as
            // the first line.
            val selectedText = com.google.android.recaptcha.internal.a.v((stateHolder.getValue() as FilesUiState).selection.size, " Selected")
            Y3_2.b(selectedText, null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
            // The byte total comes from selectedBytes(), formatted by L_2.K, and is shown in the
            // secondary color.
            val sizeText = L_2.K((stateHolder.getValue() as FilesUiState).selectedBytes())
            val bodyStyle: V_2 = (impl.k(g4_2.a) as f4_2).l
            Y3_2.b(sizeText, null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
            impl.p(true)
        }
        return I_2.a
    }

    /**
     * Swaps both the icon and its description on FilesUiState.searchActive. The flag is read
     * twice, so the two stay matched only while the state does not change between the reads.
     */
    private fun searchButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            J1_2.a(if ((stateHolder.getValue() as FilesUiState).searchActive) q6.s_2.b() else n0_2.t(),
                    if ((stateHolder.getValue() as FilesUiState).searchActive) "Close search" else "Search files", null, 0L, composer, 0, 12)
        }
        return I_2.a
    }

    /**
     * Warning text for removing all files. With 4 files it reads "This will permanently remove all
     * 4 locally saved files (" and then the L_2.K form of totalBytes(), then the closing sentence.
     */
    private fun removeWarning(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The count is files.size and the size is totalBytes(), so they describe the whole
            // list and not the current selection.
            Y3_2.b("This will permanently remove all " + (stateHolder.getValue() as FilesUiState).files.size + " locally saved files ("
                    + L_2.K((stateHolder.getValue() as FilesUiState).totalBytes())
                    + ") from this device. You will need to upload them again to print.", null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return I_2.a
    }

    /**
     * The holder must carry a Boolean. True gives the d0_2.c0() icon with "Link copied", and false
     * gives app.print3.V_2.r() with "Copy link".
     */
    private fun copyLinkButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val icon = if (stateHolder.getValue() as Boolean) d0_2.c0() else app.print3.V_2.r()
            val description = if (stateHolder.getValue() as Boolean) "Link copied" else "Copy link"
            val tint = ((composer as A0.t_2).k(o0_2.a) as m0_2).a
            // The icon is fixed at 20f and tinted with field a of the color scheme.
            J1_2.a(icon, description, androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 20f), tint, composer, 384, 0)
        }
        return I_2.a
    }

    /**
     * Formats the zoom factor with one decimal place. A value of 1.5 shows "Auto zoom 1.5x" and 2
     * shows "Auto zoom 2.0x". String.format without a locale uses the default locale, so the
     * decimal separator follows the device.
     */
    private fun autoZoomLabel(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val label = String.format("Auto zoom %.1fx", (stateHolder.getValue() as Number).toFloat())
            val textColor = T0.y_2.c
            val weight = A1.q_2.e
            val labelStyle: V_2 = ((composer as A0.t_2).k(g4_2.a) as f4_2).n
            // The label is padded 12f and 6f through a.m, and it is drawn in the color T0.y_2.c
            // with weight A1.q_2.e.
            Y3_2.b(label, androidx.compose.foundation.layout.a.m(M0.r_2.Companion, 12f, 6f), textColor, 0L, weight, 0L, null, 0L, 0,
                    false, 0, 0, labelStyle, composer, 197040, 0, 65496)
        }
        return I_2.a
    }

    /**
     * Settings entry for terms. Its handler is SettingsAction(2, stateHolder), built only when
     * impl.M() returns A0.l_2.b. The integer is the only thing that tells this entry apart from
     * privacy (3), help (7) and rate (9).
     */
    private fun termsAction(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val impl = composer as A0.t_2
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = SettingsAction(2, stateHolder)
                impl.j0(cached)
            }
            val onClick = cached as q7.a<*>
            impl.p(false)
            // The label content is SettingsDialogLabels.termsLabel. The same Z2_2.m call shape is
            // used by privacyAction, helpAction and rateAction.
            Z2_2.m(onClick, null, false, null, null, null, SettingsDialogLabels.termsLabel, impl, 805306374, 510)
        }
        return I_2.a
    }

    /**
     * Settings entry for privacy. It matches termsAction except for SettingsAction code 3 and the
     * privacyLabel content.
     */
    private fun privacyAction(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val impl = composer as A0.t_2
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = SettingsAction(3, stateHolder)
                impl.j0(cached)
            }
            val onClick = cached as q7.a<*>
            impl.p(false)
            Z2_2.m(onClick, null, false, null, null, null, SettingsDialogLabels.privacyLabel, impl, 805306374, 510)
        }
        return I_2.a
    }

    /**
     * Walks SupportOptions.all in order and emits one d0_2.I entry per option, choosing the icon
     * by position. Index 0 gets O_2.G(), index 1 gets q6.v_2.K(), and every later index gets
     * q3.t_2.X().
     */
    private fun fileListSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val iterator = SupportOptions.all.iterator()
            // nextIndex is computed before the body runs, so index always matches the position of
            // the option being drawn.
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                // Index can only be negative after the counter wraps past Int.MAX_VALUE. In that
                // case d7.r_2.U() runs and a NullPointerException is thrown.
                if (index < 0) {
                    d7.r_2.U()
                    throw NullPointerException()
                }
                val option = next as SupportOption
                val icon = if (index != 0) (if (index != 1) q3.t_2.X() else q6.v_2.K()) else O_2.G()
                val title = option.title
                val impl = composer as A0.t_2
                val tint = (impl.k(o0_2.a) as m0_2).a
                // This group is keyed per loop pass. The OpenSupportOption is rebuilt when
                // impl.i(option) returns true or impl.M() gives A0.l_2.b, so each option gets its
                // own handler for its own option.
                impl.Y(-1633490746)
                val changed = impl.i(option)
                var cached = impl.M()
                if (changed || cached === A0.l_2.b) {
                    cached = OpenSupportOption(option, stateHolder)
                    impl.j0(cached)
                }
                val onClick = cached as q7.a<*>
                impl.p(false)
                // Every entry shares the same tint and takes its title and subtitle straight from
                // the option.
                d0_2.I(0, 32, tint, 0L, impl, icon, title, option.subtitle, onClick)
                index = nextIndex
            }
        }
        return I_2.a
    }

    /**
     * Three labelled rows from AccountInfo, in a fixed order: email, user ID and registration.
     * Each row is passed to q1.b_2.r with the same flag 6.
     */
    private fun userInfoSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            q1.b_2.r("Email", (stateHolder.getValue() as AccountInfo).email, composer, 6)
            q1.b_2.r("User ID", (stateHolder.getValue() as AccountInfo).userId, composer, 6)
            q1.b_2.r("Registered", (stateHolder.getValue() as AccountInfo).registered, composer, 6)
        }
        return I_2.a
    }

    /**
     * Settings entry for help. Its handler is SettingsAction(7, stateHolder), cached without a
     * key, and the label content is SettingsLabels.helpLabel.
     */
    private fun helpAction(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val impl = composer as A0.t_2
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = SettingsAction(7, stateHolder)
                impl.j0(cached)
            }
            val onClick = cached as q7.a<*>
            impl.p(false)
            Z2_2.m(onClick, null, false, null, null, null, SettingsLabels.helpLabel, impl, 805306374, 510)
        }
        return I_2.a
    }

    /**
     * Three storage rows from StorageUiState.usage, each sized by d0_2.Z. Only the documents row
     * adds a count: documentsBytes, then " · ", then documentCount, so a count of 12 ends the row
     * with "12 files".
     */
    private fun storageSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            q1.b_2.r("Documents",
                    d0_2.Z((stateHolder.getValue() as StorageUiState).usage.documentsBytes) + " \u00b7 "
                            + (stateHolder.getValue() as StorageUiState).usage.documentCount + " files", composer, 6)
            // Cache and temporary files show only a size, with no count.
            q1.b_2.r("Cache", d0_2.Z((stateHolder.getValue() as StorageUiState).usage.cacheBytes), composer, 6)
            q1.b_2.r("Temporary print files", d0_2.Z((stateHolder.getValue() as StorageUiState).usage.tempBytes), composer, 6)
        }
        return I_2.a
    }

    /**
     * Settings entry for rating. Its handler is SettingsAction(9, stateHolder) and its label
     * content is SettingsLabels.rateLabel.
     */
    private fun rateAction(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val impl = composer as A0.t_2
            impl.Y(5004770)
            var cached = impl.M()
            if (cached === A0.l_2.b) {
                cached = SettingsAction(9, stateHolder)
                impl.j0(cached)
            }
            val onClick = cached as q7.a<*>
            impl.p(false)
            Z2_2.m(onClick, null, false, null, null, null, SettingsLabels.rateLabel, impl, 805306374, 510)
        }
        return I_2.a
    }

    /**
     * Text field for a name held as a String in stateHolder, with edits sent through
     * ValueChangeAction(9, stateHolder).
     */
    private fun nameField(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val name = stateHolder.getValue() as String
            val impl = composer as A0.t_2
            impl.Y(5004770)
            // Unlike the keyless handlers in this class, this one is rebuilt when
            // impl.g(stateHolder) returns true, so a new holder gets a handler bound to it.
            val changed = impl.g(stateHolder)
            var cached = impl.M()
            if (changed || cached === A0.l_2.b) {
                cached = ValueChangeAction(9, stateHolder)
                impl.j0(cached)
            }
            val onNameChange = cached as q7.c_2<*, *>
            impl.p(false)
            // The field gets the label "Name" and the cached handler, and it has no further
            // options set here.
            s4.a.h(name, onNameChange, "Name", null, null, false, false, 0, 0, null, impl, 384, 0, 4088)
        }
        return I_2.a
    }

    /**
     * Routes to one section per sectionIndex. Indices 0 to 10 are built inline below, 11 to 27
     * call helpers, and every other value, negatives included, reaches the rewards branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val columnAlignment = M0.c_2.n
        val rowAlignment = M0.c_2.l
        val unit = I_2.a
        val state = stateHolder
        when (sectionIndex) {
            0 -> {
                val composer = composerArg as A0.m_2
                // Inline form of the changedArg check. When the low bits equal 2 and impl.C() is
                // true, impl.S() runs and unit is returned before any content.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                val signInStable = SignInButton.stable
                // A clear button appears only when the String is non-empty, and its StateAction(1,
                // state) handler is cached without a key.
                if ((state.getValue() as String).length > 0) {
                    val impl = composer as A0.t_2
                    impl.Y(5004770)
                    var cached = impl.M()
                    if (cached === A0.l_2.b) {
                        cached = StateAction(1, state)
                        impl.j0(cached)
                    }
                    val onClear = cached as q7.a<*>
                    impl.p(false)
                    // The button content is ReferralFieldContent.clearIcon.
                    Z2_2.i(onClear, null, false, null, ReferralFieldContent.clearIcon, impl, 196614, 30)
                }
                return unit
            }
            1 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                val signInStable = SignInButton.stable
                // The first hint shows when y7.s_2.N returns true for the stored String, and the
                // sign-in hint shows otherwise.
                val hint = if (y7.s_2.N(state.getValue() as String))
                    "Optional. You both earn once your first print completes." else "Applied when you sign in."
                val typography = g4_2.a
                // The hint uses style field o of the typography and has no color override.
                Y3_2.b(hint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((composer as A0.t_2).k(typography) as f4_2).o, composer, 0,
                        0, 65534)
                return unit
            }
            2 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 2 draws a box that holds either a spinner or a logo row, chosen by
                // SignInUiState.submitting.
                val modifierCompanion = M0.r_2.Companion
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                modifierCompanion.j(fillMaxSize)
                // The box modifier starts from the fill-size element d_2.c, with 16f passed
                // through a.n.
                val boxModifier = androidx.compose.foundation.layout.a.n(fillMaxSize, 16f, 0.0f, 2)
                val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                val impl = composer as A0.t_2
                val boxHash = impl.P
                val boxLocals = impl.m()
                val boxMaterialized = M0.a.c(composer, boxModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, boxLocals, setLocals)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != boxHash) {
                    T0.s_2.x(boxHash, impl, boxHash, setHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, boxMaterialized, setModifier)
                val signInStable = SignInButton.stable
                // Each branch opens its own impl.Y group. The row branch closes its row with
                // impl.p(true) before closing the group with impl.p(false), and impl.p(true) after
                // the branch closes the box in both cases.
                if ((state.getValue() as SignInUiState).submitting) {
                    impl.Y(-1605731060)
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 22f)
                    // The spinner is sized 22f and colored with SignInButton.spinnerColor.
                    V2_2.b(2.5f, 0, 438, 24, SignInButton.spinnerColor, 0L, composer, spinnerModifier)
                    impl.p(false)
                } else {
                    impl.Y(-1605354100)
                    val rowPolicy = d0.o0_2.a(d0.j_2.e, rowAlignment, composer, 54)
                    val rowHash = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = M0.a.c(composer, modifierCompanion)
                    impl.c0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, rowLocals, setLocals)
                    if (impl.O || impl.M() != rowHash) {
                        T0.s_2.x(rowHash, impl, rowHash, setHash)
                    }
                    A0.b_2.z(composer, rowMaterialized, setModifier)
                    // The logo is fixed at 20f and followed by a 14f spacer before the text.
                    SignInButton.googleLogo(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 20f), composer, 6)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, 14f))
                    val fontSize = s7.a.G(15.5)
                    val weight = A1.q_2.e
                    // The font size 15.5 and the spacing 0.1 go through s7.a.G, and the weight
                    // comes from A1.q_2.e.
                    Y3_2.b("Continue with Google", null, l0_2.d(4280232247L), fontSize, weight, s7.a.G(0.1), null, 0L, 0,
                            false, 0, 0, null, composer, 12782982, 0, 130898)
                    impl.p(true)
                    impl.p(false)
                }
                impl.p(true)
                return unit
            }
            3 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // The holder must carry a Boolean. True uses d0_2.h0(), and false uses the icon
                // held in q1.b_2.Y.
                var icon: Z0.g_2?
                if (state.getValue() as Boolean) {
                    icon = d0_2.h0()
                } else {
                    // Built once, then kept in the shared icon cache
                    icon = q1.b_2.Y
                    if (icon == null) {
                        // The vector builder gets the name "Filled.VisibilityOff" and its size
                        // arguments. The path that follows is closed three times, giving three
                        // subpaths that are added together with one black fill.
                        val builder = Z0.e_2("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = H_2.a
                        val black = T0.y_2.b
                        val fill = s0(black)
                        val path = com.google.android.recaptcha.internal.a.B(w0_2.Companion, 12.0f, 7.0f)
                        path.f(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        path.f(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                        path.s(2.92f, 2.92f)
                        path.f(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                        path.f(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.f(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                        path.s(2.16f, 2.16f)
                        path.e(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                        path.close()
                        path.t(2.0f, 4.27f)
                        path.s(2.28f, 2.28f)
                        path.s(0.46f, 0.46f)
                        path.e(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                        path.f(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.f(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                        path.s(0.42f, 0.42f)
                        path.r(19.73f, 22.0f)
                        path.r(21.0f, 20.73f)
                        com.google.android.recaptcha.internal.a.K(path, 3.27f, 3.0f, 2.0f, 4.27f)
                        path.t(7.53f, 9.8f)
                        path.s(1.55f, 1.55f)
                        path.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.f(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.f(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                        path.s(1.55f, 1.55f)
                        path.f(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                        path.f(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.f(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                        path.close()
                        path.t(11.84f, 9.02f)
                        path.s(3.15f, 3.15f)
                        path.s(0.02f, -0.16f)
                        path.f(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.s(-0.17f, 0.01f)
                        path.close()
                        // The path's command list (path.b) is added to the builder with the solid
                        // fill, and builder.b() then produces the finished icon.
                        Z0.e_2.a(builder, path.b as ArrayList<*>, 0, fill)
                        icon = builder.b()
                        // The result goes into the shared static q1.b_2.Y, so any later pass, and
                        // any other code reading that field, gets this same object and skips the
                        // build.
                        q1.b_2.Y = icon
                    }
                }
                val tint = T0.y_2.c(0.85f, T0.y_2.c)
                // The icon is drawn at 16f with the description "Toggle Balance Visibility" in
                // both states, and its tint comes from T0.y_2.c(0.85f, T0.y_2.c).
                J1_2.a(icon, "Toggle Balance Visibility",
                        androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 16f), tint, composer, 3504, 0)
                return unit
            }
            4 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 4 draws a column with the "Notifications" title and an optional
                // attention line from NotificationsUiState.
                val modifierCompanion = M0.r_2.Companion
                val arrangement = d0.j_2.c
                val columnPolicy = d0.u_2.a(arrangement, columnAlignment, composer, 0)
                val impl = composer as A0.t_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = M0.a.c(composer, modifierCompanion)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                A0.b_2.z(composer, locals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != hash) {
                    T0.s_2.x(hash, impl, hash, setHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                Y3_2.b("Notifications", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0,
                        131038)
                impl.Y(2121606435)
                // attentionCount() is called up to three times. A count of 1 gives "1 needs your
                // attention", 2 gives "2 need your attention", and 0 draws nothing below the
                // title.
                if ((state.getValue() as NotificationsUiState).attentionCount() > 0) {
                    val attentionText = (state.getValue() as NotificationsUiState).attentionCount().toString() + " need" +
                            (if ((state.getValue() as NotificationsUiState).attentionCount() == 1) "s" else "") + " your attention"
                    val bodyStyle: V_2 = (impl.k(g4_2.a) as f4_2).l
                    // The attention color is read inside its own small impl.Y group, which is
                    // closed right after the read.
                    impl.Y(-1841676766)
                    val attentionColor = (impl.k(o0_2.a) as m0_2).w
                    impl.p(false)
                    Y3_2.b(attentionText, null, attentionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                }
                // The first close ends the impl.Y(2121606435) group, and the second ends the
                // column.
                impl.p(false)
                impl.p(true)
                return unit
            }
            5 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 5 draws a column with the "Order Details" title and, when an Order is
                // present, a reference line under it.
                val modifierCompanion = M0.r_2.Companion
                val arrangement = d0.j_2.c
                val columnPolicy = d0.u_2.a(arrangement, columnAlignment, composer, 0)
                val impl = composer as A0.t_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = M0.a.c(composer, modifierCompanion)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                A0.b_2.z(composer, locals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != hash) {
                    T0.s_2.x(hash, impl, hash, setHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val titleWeight = A1.q_2.Q
                val typography = g4_2.a
                val titleStyle: V_2 = (impl.k(typography) as f4_2).g
                Y3_2.b("Order Details", null, OrderColors.titleColor(composer), 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65498)
                // The holder may carry null. In that case only the title is drawn, but the
                // impl.Y(2022147001) group is still opened and closed, so the group count stays
                // the same in both cases.
                val order = state.getValue() as Order?
                impl.Y(2022147001)
                if (order != null) {
                    // The id goes through y7.s_2.i0 with 8, is uppercased and is prefixed with
                    // "Order #SP-".
                    val shortId = y7.s_2.i0(8, order.id).uppercase()
                    val orderRef = "Order #SP-" + shortId
                    val bodyStyle: V_2 = (impl.k(typography) as f4_2).l
                    // The reference line uses OrderColors.subtitleColor, and the title above uses
                    // OrderColors.titleColor.
                    Y3_2.b(orderRef, null, OrderColors.subtitleColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                            0, 65530)
                }
                impl.p(false)
                impl.p(true)
                return unit
            }
            6 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 6 draws a row with the HistoryItem status label and a trailing 16f icon,
                // both colored by HistoryStyle.accentColor(composer).
                val modifierCompanion = M0.r_2.Companion
                val rowModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, 12f, 6f)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(4f), rowAlignment, composer, 54)
                val impl = composer as A0.t_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = M0.a.c(composer, rowModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, locals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != hash) {
                    T0.s_2.x(hash, impl, hash, setHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val dateFormat: SimpleDateFormat = HistoryStyle.dateFormat
                val statusLabel = (state.getValue() as HistoryItem).status.label
                val labelStyle: V_2 = (impl.k(g4_2.a) as f4_2).n
                val weight = A1.q_2.f
                // The label text is status.label, drawn in style field n of the typography.
                Y3_2.b(statusLabel, null, HistoryStyle.accentColor(composer), 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        196608, 0, 65498)
                val icon = q3.t_2.Z()
                val tint = HistoryStyle.accentColor(composer)
                J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 16f), tint, composer, 432, 0)
                impl.p(true)
                return unit
            }
            7 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 7 draws a padded row with a language icon and the language name, which
                // is the holder's value cast to String.
                val modifierCompanion = M0.r_2.Companion
                val spacing = 4f
                val rowModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, 10f, spacing)
                // spacing 4f is used both as the vertical padding and as the gap between the icon
                // and the text.
                val rowPolicy = d0.o0_2.a(d0.j_2.h(spacing), rowAlignment, composer, 54)
                val impl = composer as A0.t_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = M0.a.c(composer, rowModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, locals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != hash) {
                    T0.s_2.x(hash, impl, hash, setHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val icon = d0_2.f0()
                val tint = l0_2.d(4284170208L)
                // The icon and the text use the same color literal, and the icon carries the
                // "Language" description.
                J1_2.a(icon, "Language", androidx.compose.foundation.layout.d_2.n(modifierCompanion, 14f), tint, composer, 3504, 0)
                val language = state.getValue() as String
                val labelStyle: V_2 = (impl.k(g4_2.a) as f4_2).o
                val weight = A1.q_2.f
                Y3_2.b(language, null, l0_2.d(4284170208L), 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196992, 0,
                        65498)
                impl.p(true)
                return unit
            }
            8 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 8 draws a full-width row spread by d0.j_2.g, with a title column on one
                // side and a chip on the other. It never casts state itself.
                val modifierCompanion = M0.r_2.Companion
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val rowArrangement = d0.j_2.g
                val rowPolicy = d0.o0_2.a(rowArrangement, rowAlignment, composer, 54)
                val impl = composer as A0.t_2
                val rowHash = impl.P
                val rowLocals = impl.m()
                val rowMaterialized = M0.a.c(composer, rowModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, rowLocals, setLocals)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != rowHash) {
                    T0.s_2.x(rowHash, impl, rowHash, setHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, rowMaterialized, setModifier)
                // The title column nests a badge row under the title. The two impl.p(true) calls
                // after the badge close the badge row and then the column.
                val columnPolicy = d0.u_2.a(d0.j_2.c, columnAlignment, composer, 0)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = M0.a.c(composer, modifierCompanion)
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                A0.b_2.z(composer, columnLocals, setLocals)
                if (impl.O || impl.M() != columnHash) {
                    T0.s_2.x(columnHash, impl, columnHash, setHash)
                }
                A0.b_2.z(composer, columnMaterialized, setModifier)
                val typography = g4_2.a
                val titleStyle: V_2 = (impl.k(typography) as f4_2).h
                val titleWeight = A1.q_2.f
                Y3_2.b("SamplePrint", null, (impl.k(o0_2.a) as m0_2).q, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65498)
                val badgePolicy = d0.o0_2.a(d0.j_2.h(4f), rowAlignment, composer, 54)
                val badgeHash = impl.P
                val badgeLocals = impl.m()
                val badgeMaterialized = M0.a.c(composer, modifierCompanion)
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, badgePolicy, setMeasurePolicy)
                A0.b_2.z(composer, badgeLocals, setLocals)
                if (impl.O || impl.M() != badgeHash) {
                    T0.s_2.x(badgeHash, impl, badgeHash, setHash)
                }
                A0.b_2.z(composer, badgeMaterialized, setModifier)
                // The badge icon is 12f and shares its color literal with the "100% Secure
                // Payment" text.
                val icon = L_2.T()
                val tint = l0_2.d(4284170208L)
                val iconSize = 12f
                J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, iconSize), tint, composer, 3504, 0)
                val badgeStyle: V_2 = (impl.k(typography) as f4_2).o
                Y3_2.b("100% Secure Payment", null, l0_2.d(4284170208L), 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0,
                        badgeStyle, composer, 196998, 0, 65498)
                impl.p(true)
                impl.p(true)
                // iconSize 12f is reused as one of the chip's padding values.
                val chipShape = l0.e_2.a()
                val chipColor = T0.y_2.c(0.1f, l0_2.d(4284170208L))
                // The chip content is a nested PrintScreenContent(7, state). Section 7 casts the
                // same holder to String, so a holder used for section 8 must carry a String.
                Q3.a(androidx.compose.foundation.layout.a.p(modifierCompanion, 0.0f, 0.0f, iconSize, 0.0f, 11), chipShape, chipColor, 0L,
                        0.0f, 0.0f, null, I0.m_2.e(196004537, PrintScreenContent(7, state), composer), composer, 12583302, 120)
                // Closes the outer row opened at the start of this section.
                impl.p(true)
                return unit
            }
            9 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 9 draws a padded column with the "Document Print" label and the page
                // count from CheckoutUiState. It is also the content of the section 10 surface.
                val columnModifier = androidx.compose.foundation.layout.a.m(M0.r_2.Companion, 14f, 8f)
                val contentAlignment = M0.c_2.o
                // This column uses the alignment M0.c_2.o, unlike the M0.c_2.n used by the other
                // columns here.
                val columnPolicy = d0.u_2.a(d0.j_2.c, contentAlignment, composer, 48)
                val impl = composer as A0.t_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = M0.a.c(composer, columnModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                A0.b_2.z(composer, locals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != hash) {
                    T0.s_2.x(hash, impl, hash, setHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val typography = g4_2.a
                val labelStyle: V_2 = (impl.k(typography) as f4_2).o
                val weight = A1.q_2.f
                Y3_2.b("Document Print", null, l0_2.d(4284170208L), 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        196998, 0, 65498)
                // The pageCount and the literal " Pages" go to a.v, and the result is shown in the
                // secondary color.
                val pagesText = com.google.android.recaptcha.internal.a.v((state.getValue() as CheckoutUiState).pageCount, " Pages")
                val bodyStyle: V_2 = (impl.k(typography) as f4_2).l
                Y3_2.b(pagesText, null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                        65530)
                impl.p(true)
                return unit
            }
            10 -> {
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Section 10 draws a padded row with the total amount column on one side and a
                // tinted surface holding section 9 on the other.
                val modifierCompanion = M0.r_2.Companion
                val rowModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 18f)
                val rowPolicy = d0.o0_2.a(d0.j_2.g, rowAlignment, composer, 54)
                val impl = composer as A0.t_2
                val rowHash = impl.P
                val rowLocals = impl.m()
                val rowMaterialized = M0.a.c(composer, rowModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, rowLocals, setLocals)
                val setHash = l1.j_2.g
                if (impl.O || impl.M() != rowHash) {
                    T0.s_2.x(rowHash, impl, rowHash, setHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, rowMaterialized, setModifier)
                // The amount column spaces its two lines by 4f.
                val columnPolicy = d0.u_2.a(d0.j_2.h(4f), columnAlignment, composer, 6)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = M0.a.c(composer, modifierCompanion)
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                A0.b_2.z(composer, columnLocals, setLocals)
                if (impl.O || impl.M() != columnHash) {
                    T0.s_2.x(columnHash, impl, columnHash, setHash)
                }
                A0.b_2.z(composer, columnMaterialized, setModifier)
                val labelStyle: V_2 = (impl.k(g4_2.a) as f4_2).m
                val labelColor = (impl.k(o0_2.a) as m0_2).s
                Y3_2.b("Total Amount", null, labelColor, 0L, A1.q_2.d, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196614, 0, 65498)
                // The quoted amount is divided by 10 before display. For example, an amount of
                // 2500 gives 250, which is then prefixed with the currency sign literal.
                val amount = (state.getValue() as CheckoutUiState).quote.amount / 10
                // Falls back to 10 when the quoted amount is not positive
                val amountText = com.google.android.recaptcha.internal.a.x("\u20b9", if (amount > 0) amount else 10)
                // The amount uses size 34 through s7.a.H and the heavier weight A1.q_2.Q, with no
                // typography style.
                val amountSize = s7.a.H(34)
                val amountWeight = A1.q_2.Q
                Y3_2.b(amountText, null, l0_2.d(4284170208L), amountSize, amountWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064,
                        0, 131026)
                // Closes the amount column before the surface is added, so the surface sits beside
                // the column inside the row.
                impl.p(true)
                // The nested PrintScreenContent(9, state) reads the same holder as
                // CheckoutUiState, which matches the cast this section already makes.
                Q3.a(null, l0.e_2.b(12f), T0.y_2.c(0.08f, l0_2.d(4284170208L)), 0L, 0.0f, 0.0f, null,
                        I0.m_2.e(-2079813579, PrintScreenContent(9, state), composer), composer, 12583296, 121)
                // Closes the row opened at the start of this section.
                impl.p(true)
                return unit
            }
            // These indices delegate to helpers with the same signature, and each helper runs its
            // own changedArg check.
            11 -> return contactSection(composerArg, changedArg)
            12 -> return refreshButton(composerArg, changedArg)
            13 -> return imagesSummary(composerArg, changedArg)
            14 -> return printerNotice(composerArg, changedArg)
            15 -> return selectedSummary(composerArg, changedArg)
            16 -> return searchButton(composerArg, changedArg)
            17 -> return removeWarning(composerArg, changedArg)
            18 -> return copyLinkButton(composerArg, changedArg)
            19 -> return autoZoomLabel(composerArg, changedArg)
            20 -> return termsAction(composerArg, changedArg)
            21 -> return privacyAction(composerArg, changedArg)
            22 -> return fileListSection(composerArg, changedArg)
            23 -> return userInfoSection(composerArg, changedArg)
            24 -> return helpAction(composerArg, changedArg)
            25 -> return storageSection(composerArg, changedArg)
            26 -> return rateAction(composerArg, changedArg)
            27 -> return nameField(composerArg, changedArg)
            else -> {
                // Fallback for any sectionIndex outside 0 to 27. It casts the holder to
                // RewardsUiState.
                val composer = composerArg as A0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as A0.t_2
                    if (impl.C()) {
                        impl.S()
                        return unit
                    }
                }
                // Shows a 20f spinner tinted with field a while refreshing is true, and the
                // refresh icon with "Refresh rewards" otherwise. Each branch opens its own keyed
                // impl.Y group and closes it with impl.p(false).
                if ((state.getValue() as RewardsUiState).refreshing) {
                    val impl = composer as A0.t_2
                    impl.Y(-1504674752)
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 20f)
                    V2_2.b(2f, 0, 390, 24, (impl.k(o0_2.a) as m0_2).a, 0L, impl, spinnerModifier)
                    impl.p(false)
                } else {
                    val impl = composer as A0.t_2
                    impl.Y(-1504372843)
                    J1_2.a(q6.t_2.j(), "Refresh rewards", null, 0L, impl, 48, 12)
                    impl.p(false)
                }
                return unit
            }
        }
    }
}
