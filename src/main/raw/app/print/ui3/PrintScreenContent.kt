/*
 * Renders one of eleven screen sections, kinds 0 through 10, through a single three-argument
 * function object: a home profile header, two lazy lists, a points transaction sheet, an invite
 * link row, invite share buttons, a printer setup list, a QR scan screen, a profile settings card,
 * an alerts page, a settings list and an issues page. Any kind outside 0–9 falls into the issues
 * branch. Each constructor fills four untyped slots (holder, callback, subject, extra), and invoke
 * casts them back to the types its kind expects, so a wrong slot type fails with
 * ClassCastException only when that branch runs. Every branch first tests the incoming change
 * flags, and callbacks and list lambdas are cached through M()/j0(), rebuilt only when an i() or
 * g() check reports true or M() returns A0.l_2.b. Each Y(...) is followed by a p(false), and each
 * layout opened with c0() is followed later by a p(true), so any edited branch must keep these
 * pairs in step.
 */
package app.print.ui3

import A0.u1_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ViewModelLambda
import app.common.FilterRowLambda
import app.common.PermissionLambda
import app.common.SectionContentLambda
import app.components.PrintComponents
import app.issues.IssuesComposables
import app.issues.IssuesIcons
import app.issues.IssuesUiState
import app.issues.IssuesViewModel
import app.layout.ListContentLambda
import app.lists.ItemsLambda
import app.models.AlertSettings
import app.models.PointsTransaction
import app.permissions.PermissionViews
import app.points.PointsComposables
import app.points.TransactionStyle
import app.scan.PrinterSetupViewModel
import app.scan.ScanConnecting
import app.scan.ScanDetected
import app.scan.ScanFailed
import app.scan.ScanLookingUp
import app.scan.ScanPaired
import app.scan.ScanPairing
import app.scan.ScanUiState
import app.printer.ScanViewModel
import app.settings.ProfileLoaded
import app.settings.ProfileResult
import app.settings.SettingsLambda
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.shared.CopyIconLambda
import app.share.CopyButtonLambda
import app.ui.InviteComposables
import app.ui.InviteInfo
import app.ui.LaunchLambda
import app.widgets.ScreenWidgets
import w0.J1_2
import w0.J2_2
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2

/**
 * Content lambdas of several screens; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class PrintScreenContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixed to 6, 2, 3, 1, 7 or 10 by the typed constructors. The two constructors that take kind
     * accept any Int, which is how kinds 0, 4, 5, 8 and 9 are made. Values 0–9 reach their own
     * branches and every other value reaches the issues branch.
     */
    val kind: Int
    /**
     * The meaning of the four slots changes per kind. For example, holder is a PointsTransaction
     * for kind 2 but an A0.k0_2 state holder everywhere else, and callback is a Context for kind 8
     * but a () -> Unit for kinds 0 to 4.
     */
    val holder: Any?
    val callback: Any?
    val subject: Any?
    val extra: Any?

    constructor(holder: A0.k0_2<*>, callback: Any?, subject: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.callback = callback
        this.subject = subject
        this.extra = extra
    }

    /**
     * Kind 7 body: draws ScreenWidgets.ProfileSettingsCard for a loaded profile. The first
     * argument is only type-checked as f0.c_2 and is otherwise unused.
     */
    private fun profileSettingsItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as f0.c_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        // With changed = 16, (16 and 0x11) is 16, so only S() runs when C() returns true. With
        // changed = 17 the masked value is 17, so the card is always emitted.
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            // The constructor accepts any ProfileResult, but this cast requires a ProfileLoaded;
            // any other subtype throws here. The busy flag comes from the SettingsUiState
            // currently held in holder.
            val profile = (subject as ProfileLoaded).profile
            val busy = ((holder as A0.k0_2<*>).value as SettingsUiState).isBusy
            val composerImpl = composer as A0.t_2
            // Y(5004770) opens the cached-lambda group, and p(false) after the cache step ends it.
            // Keep the two paired if the caching code changes.
            composerImpl.Y(5004770)
            val launcher = extra as c.h<*>
            val launcherChanged = composerImpl.i(launcher)
            var onPick = composerImpl.M()
            // The pick action LaunchLambda(launcher, 2) is rebuilt only when i(launcher) reports a
            // different launcher or the slot read by M() holds A0.l_2.b. Otherwise the stored
            // instance is reused, so the card sees the same lambda across runs.
            if (launcherChanged || onPick === A0.l_2.b) {
                onPick = LaunchLambda(launcher, 2)
                composerImpl.j0(onPick)
            }
            composerImpl.p(false)
            // The order matters. callback becomes the card's first action and the cached launcher
            // action its second; swapping them would swap which user action runs which code.
            ScreenWidgets.ProfileSettingsCard(profile, busy, callback as () -> Unit, onPick as () -> Unit, composerImpl, 0)
        }
        return Unit
    }

    /**
     * Kind 8 body: a scrolling column holding a colored banner, an "Alerts" title, a bordered
     * settings card and a one-line note row. The banner and the card both read the Boolean state
     * in holder.
     */
    private fun alertsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as d0.j0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        // Folds the padding argument into the flags when the caller left bits 1–2 clear. Example:
        // changed = 0 and g(padding) true gives dirty = 4. Then (4 and 0x13) is 0, not 18, so the
        // body runs. changed = 18 keeps dirty at 18, and the skip then depends on C().
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
        // Only the exact masked value 18 allows skipping. Example: dirty 22 gives (22 and 0x13) =
        // 18, so C() decides; dirty 20 gives 16, and the page is redrawn regardless of C().
        if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val modifierCompanion = M0.r_2.Companion
            val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
            modifierCompanion.j(fillElement)
            val scrollModifier = s7.a.h0(androidx.compose.foundation.layout.a.k(fillElement, padding), s7.a.b0(composer), true)
            // outer (20) is used both for the column insets and as the size given to l0.e_2.b for
            // the banner and card shapes. Changing it alters spacing and both shapes together.
            val outer = 20f
            val inner = 8f
            val columnModifier = androidx.compose.foundation.layout.a.m(scrollModifier, outer, inner)
            val arrangement = d0.j_2.h(12f)
            val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, composer, 6)
            val composerImpl = composer as A0.t_2
            // Layout emission order used throughout this file: capture P, m() and the materialized
            // modifier; call c0(); then l(nodeFactory) when O is true, else m0(). After that, set
            // the policy, the local map, the key hash (only when O is set or M() differs from P)
            // and the modifier.
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = M0.a.c(composer, columnModifier)
            val nodeFactory = l1.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = l1.j_2.e
            A0.b_2.z(composer, localMap, setLocalMap)
            val setKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.M() != keyHash) {
                T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.b_2.z(composer, materialized, setModifier)
            val bannerShape = l0.e_2.b(outer)
            // holder must wrap a Boolean here, because its value is cast directly. A non-Boolean
            // value throws before the banner is drawn.
            val enabledState = holder as A0.k0_2<*>
            val bannerColor: Long
            // True picks alpha 0.45 over theme field c, and false picks alpha 0.6 over field y.
            // Each path sits in its own Y group with a distinct key, and both close with p(false)
            // before the banner is emitted.
            if (enabledState.value as Boolean) {
                composerImpl.Y(1983548507)
                val colorLocal = w0.o0_2.a
                bannerColor = T0.y_2.c(0.45f, (composerImpl.k(colorLocal) as w0.m0_2).c)
                composerImpl.p(false)
            } else {
                composerImpl.Y(1983655550)
                val colorLocal = w0.o0_2.a
                bannerColor = T0.y_2.c(0.6f, (composerImpl.k(colorLocal) as w0.m0_2).y)
                composerImpl.p(false)
            }
            val bannerModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            // Kind 8 needs callback to be an Android Context. It is passed only to SettingsLambda
            // for the banner content, together with the same enabledState the color was chosen
            // from.
            val context = callback as Context
            Q3.a(bannerModifier, bannerShape, bannerColor, 0L, 0.0f, 0.0f, null,
                I0.m_2.e(635560700, SettingsLambda(context, enabledState, 0), composer), composer, 12582918, 120)
            val typographyLocal = g4_2.a
            val titleStyle = (composerImpl.k(typographyLocal) as f4_2).m
            val titleWeight = A1.q_2.e
            val colorLocal = w0.o0_2.a
            val titleColor = (composerImpl.k(colorLocal) as w0.m0_2).s
            val small = 4f
            // The title is inset by 4 on the first two edge arguments of a.p, and it uses theme
            // color s with weight A1.q_2.e over typography field m.
            Y3_2.b("Alerts", androidx.compose.foundation.layout.a.p(modifierCompanion, small, small, 0.0f, 0.0f, 12), titleColor, 0L,
                titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196662, 0, 65496)
            val cardShape = l0.e_2.b(outer)
            val cardColor = (composerImpl.k(colorLocal) as w0.m0_2).p
            val border = D.k_2.H(1f, (composerImpl.k(colorLocal) as w0.m0_2).B)
            val cardModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            // extra must be the SettingsViewModel and subject the AlertSettings. The card content
            // receives both plus enabledState, so the banner and the card are driven by one shared
            // holder.
            val viewModel = extra as SettingsViewModel
            val settings = subject as AlertSettings
            Q3.a(cardModifier, cardShape, cardColor, 0L, 0.0f, 0.0f, border,
                I0.m_2.e(-1564648717, SectionContentLambda(settings, viewModel, enabledState, 14), composer), composer,
                12582918, 56)
            // The note row reuses nodeFactory and the four setter handles taken for the outer
            // column, so the whole emission sequence runs again for the nested row.
            val noteModifier = androidx.compose.foundation.layout.a.n(modifierCompanion, small, 0.0f, 2)
            val centerVertically = M0.c_2.k
            val rowPolicy = d0.o0_2.a(d0.j_2.a, centerVertically, composer, 48)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = M0.a.c(composer, noteModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            A0.b_2.z(composer, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                T0.s_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            A0.b_2.z(composer, rowMaterialized, setModifier)
            val infoIcon = q6.n0_2.p()
            val iconColor = (composerImpl.k(colorLocal) as w0.m0_2).s
            // A 16-size info icon with a 2 offset on the second edge argument of a.p, followed by
            // an 8-wide spacer (inner) before the note text.
            J1_2.a(infoIcon, null,
                androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 16f), 0.0f, 2f,
                    0.0f, 0.0f, 13), iconColor, composer, 432, 0)
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, inner))
            val noteStyle = (composerImpl.k(typographyLocal) as f4_2).l
            Y3_2.b("While a print is running its progress always shows in the notification bar \u2014 Android requires it for work that continues in the background.",
                null, (composerImpl.k(colorLocal) as w0.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530)
            // Two p(true) calls in a row: the first follows the note row opened with c0(), the
            // second the scrolling column opened at the start of the branch.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Kind 9 body: a lazy list filling the padded area, with 20 content padding on all four sides
     * and 12 spacing between items. Its items come from a cached ListContentLambda.
     */
    private fun settingsList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as d0.j0_2
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
            (composer as A0.t_2).S()
        } else {
            val modifierCompanion = M0.r_2.Companion
            val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
            modifierCompanion.j(fillElement)
            val listModifier = androidx.compose.foundation.layout.a.k(fillElement, padding)
            val edge = 20f
            val contentPadding = d0.k0_2(edge, edge, edge, edge)
            val arrangement = d0.j_2.h(12f)
            val composerImpl = composer as A0.t_2
            composerImpl.Y(-1224400529)
            val uiState = holder as A0.k0_2<*>
            val stateChanged = composerImpl.g(uiState)
            val onFirst = callback as () -> Unit
            // Only the state holder, callback and view model feed the change test; the extra state
            // holder is captured but not tested. Example: replacing only extra while the other
            // three stay the same, and the slot is not A0.l_2.b, keeps the earlier lambda.
            val anyChanged = stateChanged or composerImpl.g(onFirst)
            val viewModel = subject as SettingsViewModel
            val allChanged = anyChanged or composerImpl.i(viewModel)
            var content = composerImpl.M()
            if (allChanged || content === A0.l_2.b) {
                // Argument order is (state, callback, view model, extra state, 6). This differs
                // from the field order used by kinds 1 and 5, so each kind must match its own
                // ListContentLambda variant.
                val created = ListContentLambda(uiState, onFirst, viewModel, extra as A0.k0_2<*>, 6)
                composerImpl.j0(created)
                content = created
            }
            val listContent = content as (Any?) -> Unit
            composerImpl.p(false)
            // The list receives the padded fill modifier, the content padding, the arrangement and
            // the cached content. Every other slot is passed as null, false or a fixed flag value.
            s4.a.c(listModifier, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 490)
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 7, 8 and 9 delegate to the private methods above, and every path
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as f0.c_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                // Kind 0 uses the f0.c_2 scope form. It skips only when (changed and 0x11) equals
                // 16 and C() is true; e.g. changed 1 or 17 always draws.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val uiState: u1_2<*> = holder as A0.k0_2<*>
                    // The three header states are checked in this order. Loading with no profile
                    // shows ProfileHeaderPlaceholder. Any profile, even while still loading, shows
                    // ProfileHeader. Not loading and no profile shows ProfileHeaderError.
                    if ((uiState.value as HomeUiState).isLoading && (uiState.value as HomeUiState).profile == null) {
                        val composerImpl = composer as A0.t_2
                        composerImpl.Y(-1045303833)
                        PrintComponents.ProfileHeaderPlaceholder(composerImpl, 0)
                        composerImpl.p(false)
                    } else if ((uiState.value as HomeUiState).profile != null) {
                        val composerImpl = composer as A0.t_2
                        composerImpl.Y(-1045175400)
                        val profile = (uiState.value as HomeUiState).profile!!
                        // substringBefore('@') returns the whole e-mail when it contains no '@'.
                        // So a blank name and phone with the e-mail "ana" gives the title "ana". A
                        // blank local part, as in "@host", moves on to the fixed "Inkwell User".
                        val email = profile.email
                        val phone = profile.phone
                        // Name, then phone, then the e-mail's local part.
                        val displayName = profile.name.takeIf { it.isNotBlank() } ?: phone?.takeIf { it.isNotBlank() }
                            ?: email.substringBefore('@').takeIf { it.isNotBlank() } ?: "Inkwell User"
                        // Phone wins over e-mail here only when it is not blank, as in the name
                        // chain above. With a blank name, a null phone and an e-mail of the form
                        // local@domain, the title is the local part and the subtitle the full
                        // e-mail.
                        val subtitle = phone?.takeIf { it.isNotBlank() } ?: email.takeIf { it.isNotBlank() }
                            ?: "Tap to view profile"
                        val initials = profile.initials()
                        val balance = (uiState.value as HomeUiState).balance
                        // Points come from balance.points when a balance is present. Otherwise the
                        // fallback multiplies credits by ten and uses 0 for credits when no
                        // balance is read, so a missing balance shows 0 points.
                        val points = if (balance != null) {
                            balance.points
                        } else {
                            ((uiState.value as HomeUiState).balance?.credits ?: 0) * 10
                        }
                        // The balance spinner shows only while isBalanceLoading is true and no
                        // balance exists yet. A stale balance stays visible during a reload,
                        // because the second condition is then false.
                        val balanceLoading = (uiState.value as HomeUiState).isBalanceLoading &&
                            (uiState.value as HomeUiState).balance == null
                        // Both subject and callback must be () -> Unit for kind 0: callback opens
                        // the profile, and subject is the header's second action.
                        val onOpen = callback as () -> Unit
                        val onSecondary = subject as () -> Unit
                        PrintComponents.ProfileHeader(displayName, subtitle, profile.photoUrl, initials, points, balanceLoading,
                            onOpen, onSecondary, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as A0.t_2
                        composerImpl.Y(-1044131630)
                        // errorMessage is passed through unchanged, including when it is null.
                        // Y(-1044131630) opens the error branch and Y(5004770) the retry cache,
                        // and two p(false) calls close them in reverse order.
                        val message = (uiState.value as HomeUiState).errorMessage
                        composerImpl.Y(5004770)
                        val viewModel = extra as HomeViewModel
                        val viewModelChanged = composerImpl.i(viewModel)
                        var onRetry = composerImpl.M()
                        // HomeLambda(viewModel, 1) is rebuilt only when i(viewModel) reports a new
                        // view model or the slot is A0.l_2.b, so repeated errors reuse one retry
                        // lambda.
                        if (viewModelChanged || onRetry === A0.l_2.b) {
                            onRetry = HomeLambda(viewModel, 1)
                            composerImpl.j0(onRetry)
                        }
                        val retry = onRetry as () -> Unit
                        composerImpl.p(false)
                        // The error header gets both the cached retry action and callback.
                        // callback is the same open action the loaded header uses.
                        PrintComponents.ProfileHeaderError(message, retry, callback as () -> Unit, composerImpl, 0)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            1 -> {
                val padding = p1 as d0.j0_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                // Kind 1: same padding fold and skip test as the other padding-based kinds.
                // Example: changed 0 with g(padding) false gives dirty 2, which is not 18 after
                // masking, so the list is drawn.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fillElement)
                    val listModifier = androidx.compose.foundation.layout.a.k(fillElement, padding)
                    val side = 16f
                    // Side padding of 16 goes to the first, third and fourth arguments of a.c, and
                    // 0 to the second. The flag 2 is passed as given.
                    val contentPadding = androidx.compose.foundation.layout.a.c(side, 0.0f, side, side, 2)
                    val arrangement = d0.j_2.h(14f)
                    val composerImpl = composer as A0.t_2
                    composerImpl.Y(-1224400529)
                    val onFirst = callback as () -> Unit
                    val firstChanged = composerImpl.g(onFirst)
                    val firstState = holder as A0.k0_2<*>
                    // All four inputs are checked with g(), and any single true result rebuilds
                    // the list content. An unchanged set reuses the stored lambda unless the slot
                    // is A0.l_2.b.
                    val stateChanged = firstChanged or composerImpl.g(firstState)
                    val onSecond = subject as () -> Unit
                    val secondChanged = stateChanged or composerImpl.g(onSecond)
                    val secondState = extra as A0.k0_2<*>
                    val allChanged = secondChanged or composerImpl.g(secondState)
                    var content = composerImpl.M()
                    if (allChanged || content === A0.l_2.b) {
                        // ListContentLambda receives (callback, subject, holder, extra, 2). Both
                        // actions come before both state holders here, unlike the field order.
                        content = ListContentLambda(onFirst, onSecond, firstState, secondState, 2)
                        composerImpl.j0(content)
                    }
                    val listContent = content as (Any?) -> Unit
                    composerImpl.p(false)
                    s4.a.c(listModifier, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 490)
                }
                return Unit
            }
            2 -> {
                // Kind 2 body: a full-width, horizontally centered column with 14 spacing. It
                // holds the transaction icon, the amount and label, a details surface and a close
                // button, drawn from the TransactionStyle in extra and the PointsTransaction in
                // holder.
                p1 as d0.w_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    // The inner a.n applies 24 on its first edge argument over full width, and the
                    // outer a.p adds 32 on its fourth edge argument, with mask 7.
                    val sheetModifier = androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 24f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 32f, 7)
                    val centerHorizontally = M0.c_2.o
                    val gap = 14f
                    val columnPolicy = d0.u_2.a(d0.j_2.h(gap), centerHorizontally, composer, 54)
                    val composerImpl = composer as A0.t_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, sheetModifier)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialized, setModifier)
                    val iconBoxModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 60f)
                    val style = extra as TransactionStyle
                    val circle = l0.e_2.a
                    // The 60-size box is painted with style.background in the shape l0.e_2.a, and
                    // the 30-size icon inside uses style.tint. The p(true) after the icon ends the
                    // box before the text column opens.
                    val iconBackground = androidx.compose.foundation.a.b(iconBoxModifier, style.background, circle)
                    val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxMaterialized = M0.a.c(composer, iconBackground)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                        T0.s_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, boxMaterialized, setModifier)
                    val iconModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 30f)
                    J1_2.a(style.icon, null, iconModifier, style.tint, composer, 432, 0)
                    composerImpl.p(true)
                    val textPolicy = d0.u_2.a(d0.j_2.c, centerHorizontally, composer, 48)
                    val textKeyHash = composerImpl.P
                    val textLocalMap = composerImpl.m()
                    val textMaterialized = M0.a.c(composer, modifierCompanion)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, textPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, textLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != textKeyHash) {
                        T0.s_2.x(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, textMaterialized, setModifier)
                    val transaction = holder as PointsTransaction
                    // The sign comes from isCredit(), not from the amount's sign; the number is
                    // always the absolute amount. Example: amount -250 with isCredit false gives
                    // "−" (U+2212, not a hyphen) followed by r0(250). Amount 250 with isCredit
                    // false still shows "−".
                    val amountText = (if (transaction.isCredit()) "+" else "\u2212") +
                        androidx.datastore.preferences.protobuf.j0_2.r0(Math.abs(transaction.amount))
                    val typographyLocal = g4_2.a
                    val amountStyle = (composerImpl.k(typographyLocal) as f4_2).e
                    val amountWeight = A1.q_2.Q
                    val amountColor: Long
                    // A credit takes its color from j0_2.d0(composer), and a debit takes theme
                    // field q. Each branch opens its own Y key, and the single p(false) after the
                    // if closes whichever one ran.
                    if (transaction.isCredit()) {
                        composerImpl.Y(-357769256)
                        amountColor = androidx.datastore.preferences.protobuf.j0_2.d0(composer)
                    } else {
                        composerImpl.Y(-357767944)
                        amountColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).q
                    }
                    composerImpl.p(false)
                    Y3_2.b(amountText, null, amountColor, 0L, amountWeight, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer,
                        196608, 0, 65498)
                    val labelStyle = (composerImpl.k(typographyLocal) as f4_2).i
                    val labelWeight = A1.q_2.e
                    // The label uses style.tint, the same color as the icon, so changing the tint
                    // recolors both together.
                    Y3_2.b(style.label, null, style.tint, 0L, labelWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        196608, 0, 65498)
                    composerImpl.p(true)
                    val detailsShape = l0.e_2.b(16f)
                    val detailsColor = T0.y_2.c(0.45f, (composerImpl.k(w0.o0_2.a) as w0.m0_2).r)
                    // The details surface shows SectionContentLambda(transaction, style, subject,
                    // 5) on full width, with alpha 0.45 over theme field r. subject is the sheet's
                    // secondary action, and callback is kept for the close button below.
                    Q3.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), detailsShape, detailsColor, 0L, 0.0f,
                        0.0f, null,
                        I0.m_2.e(-300881110, SectionContentLambda(transaction, style, subject as () -> Unit, 5), composer),
                        composer, 12582918, 120)
                    val buttonShape = l0.e_2.b(gap)
                    // The close button is full width and 50 tall, its shape uses gap (14), and its
                    // content is the fixed PointsComposables.closeButton. The final p(true) ends
                    // the outer column.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 50f)
                    val buttonContent = PointsComposables.closeButton
                    Z2_2.b(callback as () -> Unit, buttonModifier, false, buttonShape, null, null, null, null, buttonContent,
                        composer, 805306416, 500)
                    composerImpl.p(true)
                }
                return Unit
            }
            3 -> {
                // Kind 3 body: a rounded row showing the invite link beside a copy icon button,
                // then a hint row with an icon and the text in extra.
                p1 as d0.w_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val rowBase = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    val colorLocal = w0.o0_2.a
                    val composerImpl = composer as A0.t_2
                    val rowColor = T0.y_2.c(0.5f, (composerImpl.k(colorLocal) as w0.m0_2).r)
                    val radius = 12f
                    // radius (12) sets both the background shape and the first padding argument of
                    // a.o, and the other three sides get inset (4). The fill uses alpha 0.5 over
                    // theme field r.
                    val rowBackground = androidx.compose.foundation.a.b(rowBase, rowColor, l0.e_2.b(radius))
                    val inset = 4f
                    val rowModifier = androidx.compose.foundation.layout.a.o(rowBackground, radius, inset, inset, inset)
                    val centerVertically = M0.c_2.l
                    val start = d0.j_2.a
                    val rowPolicy = d0.o0_2.a(start, centerVertically, composer, 48)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, rowModifier)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialized, setModifier)
                    val linkIcon = q6.s_2.e()
                    val primaryColor = (composerImpl.k(colorLocal) as w0.m0_2).a
                    J1_2.a(linkIcon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 20f), primaryColor, composer,
                        432, 0)
                    val spacing = 10f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, spacing))
                    // subject must be an InviteInfo. Its link is drawn with
                    // LayoutWeightElement(1.0, true), so it takes the width left over after the 20
                    // icon, the 10 spacer and the copy button.
                    val link = (subject as InviteInfo).link
                    val typographyLocal = g4_2.a
                    val linkStyle = (composerImpl.k(typographyLocal) as f4_2).k
                    // The guard checks the literal weight 1.0 passed to LayoutWeightElement. Since
                    // 1.0 is above zero, the message is not raised.
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    Y3_2.b(link, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, linkStyle,
                        composer, 0, 3120, 55292)
                    // The copy icon content reads holder through CopyIconLambda, so holder's state
                    // controls what the icon shows. Pressing the button runs callback.
                    val copyIcon = I0.m_2.e(113715673, CopyIconLambda(18, holder as A0.k0_2<*>), composer)
                    Z2_2.i(callback as () -> Unit, null, false, null, copyIcon, composer, 196608, 30)
                    composerImpl.p(true)
                    // The p(true) just before this spacer ends the link row. The hint row then
                    // opens as a second row with the same start arrangement and vertical
                    // alignment.
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing))
                    val hintPolicy = d0.o0_2.a(start, centerVertically, composer, 48)
                    val hintKeyHash = composerImpl.P
                    val hintLocalMap = composerImpl.m()
                    val hintMaterialized = M0.a.c(composer, modifierCompanion)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, hintPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, hintLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != hintKeyHash) {
                        T0.s_2.x(hintKeyHash, composerImpl, hintKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, hintMaterialized, setModifier)
                    val hintIcon = app.print3.V_2.x()
                    val hintIconColor = (composerImpl.k(colorLocal) as w0.m0_2).s
                    J1_2.a(hintIcon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 16f), hintIconColor, composer,
                        432, 0)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, 8f))
                    val hintStyle = (composerImpl.k(typographyLocal) as f4_2).l
                    val hintColor = (composerImpl.k(colorLocal) as w0.m0_2).s
                    // extra must be a String here. A non-String value throws when the hint text is
                    // drawn.
                    Y3_2.b(extra as String, null, hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        65530)
                    composerImpl.p(true)
                }
                return Unit
            }
            4 -> {
                // Kind 4 body: body text, a full-width share button that runs callback, then a row
                // holding a copy button (subject) and a bordered secondary button (extra).
                p1 as d0.w_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val typographyLocal = g4_2.a
                    val composerImpl = composer as A0.t_2
                    val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                    val colorLocal = w0.o0_2.a
                    // The text uses typography field l and theme color s. Spacers of gap (14) and
                    // rowGap (10) separate the text, the share button and the button row.
                    Y3_2.b("Share it on WhatsApp or any app, or copy the link.", null,
                        (composerImpl.k(colorLocal) as w0.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6,
                        0, 65530)
                    val modifierCompanion = M0.r_2.Companion
                    val gap = 14f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, gap))
                    val shareShape = l0.e_2.b(gap)
                    val shareModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 52f)
                    val shareContent = InviteComposables.shareContent
                    Z2_2.b(callback as () -> Unit, shareModifier, false, shareShape, null, null, null, null, shareContent,
                        composer, 805306416, 500)
                    val rowGap = 10f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, rowGap))
                    val rowArrangement = d0.j_2.h(rowGap)
                    val rowPolicy = d0.o0_2.a(rowArrangement, M0.c_2.k, composer, 6)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, modifierCompanion)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    val copyShape = l0.e_2.b(gap)
                    // Both row buttons start from the same N(modifierCompanion, 1.0f) call and the
                    // same 48 height, so they size alike within the row, which uses 10 spacing.
                    val copyBase = com.google.android.recaptcha.internal.a.N(modifierCompanion, 1.0f)
                    val buttonHeight = 48f
                    val copyModifier = androidx.compose.foundation.layout.d_2.f(copyBase, buttonHeight)
                    // The copy button content reads holder through CopyButtonLambda, so holder's
                    // state decides what that button shows. Pressing it runs subject.
                    val copyContent = I0.m_2.e(-1178766404, CopyButtonLambda(9, holder as A0.k0_2<*>), composer)
                    Z2_2.f(subject as () -> Unit, copyModifier, false, copyShape, null, null, null, copyContent, composer,
                        805306368)
                    val moreShape = l0.e_2.b(gap)
                    val border = D.k_2.H(1f, (composerImpl.k(colorLocal) as w0.m0_2).B)
                    val moreModifier = androidx.compose.foundation.layout.d_2.f(
                        com.google.android.recaptcha.internal.a.N(modifierCompanion, 1.0f), buttonHeight)
                    val moreContent = InviteComposables.secondaryContent
                    // The secondary button gets a 1-width border in theme field B and
                    // InviteComposables.secondaryContent as content. It runs extra, which must be
                    // a () -> Unit.
                    Z2_2.k(extra as () -> Unit, moreModifier, false, moreShape, null, border, null, moreContent, composer,
                        805306368, 436)
                    composerImpl.p(true)
                }
                return Unit
            }
            5 -> {
                // Kind 5 body: a lazy list for printer setup, with 16 on the first and third
                // content padding arguments, 12 on the second and fourth, and 14 spacing between
                // items.
                val padding = p1 as d0.j0_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fillElement)
                    val listModifier = androidx.compose.foundation.layout.a.k(fillElement, padding)
                    val horizontal = 16f
                    val vertical = 12f
                    val contentPadding = d0.k0_2(horizontal, vertical, horizontal, vertical)
                    val arrangement = d0.j_2.h(14f)
                    val composerImpl = composer as A0.t_2
                    composerImpl.Y(-1224400529)
                    val uiState = holder as A0.k0_2<*>
                    val stateChanged = composerImpl.g(uiState)
                    val viewModel = callback as PrinterSetupViewModel
                    // The lambda is rebuilt when g() reports a new state holder or permission
                    // object, or i() reports a new view model or context. All four are captured in
                    // the content.
                    val viewModelChanged = stateChanged or composerImpl.i(viewModel)
                    val permissions = subject as J3.a
                    val permissionsChanged = viewModelChanged or composerImpl.g(permissions)
                    val context = extra as Context
                    val allChanged = permissionsChanged or composerImpl.i(context)
                    var content = composerImpl.M()
                    if (allChanged || content === A0.l_2.b) {
                        // ListContentLambda receives (permissions, view model, state holder,
                        // context, 5). subject must be a J3.a and extra a Context, or the casts
                        // above throw.
                        val created = ListContentLambda(permissions, viewModel, uiState, context, 5)
                        composerImpl.j0(created)
                        content = created
                    }
                    val listContent = content as (Any?) -> Unit
                    composerImpl.p(false)
                    s4.a.c(listModifier, null, contentPadding, arrangement, null, null, false, null, listContent, composerImpl, 24960, 490)
                }
                return Unit
            }
            6 -> {
                // Kind 6 body: a box filling the padded area. It shows either a camera permission
                // request or the camera preview, an overlay and a status panel with buttons.
                val padding = p1 as d0.j0_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fillElement)
                    val boxModifier = androidx.compose.foundation.layout.a.k(fillElement, padding)
                    val boxPolicy = d0.p_2.d(M0.c_2.b, false)
                    val composerImpl = composer as A0.t_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, boxModifier)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Two Y groups open here. The permission branch calls p(false) twice right
                    // after PermissionRequired. The granted branch calls p(false) once and goes on
                    // to the preview.
                    composerImpl.Y(-1922978553)
                    composerImpl.Y(-1863148038)
                    val cameraPermission = subject as J3.h
                    // subject must be a J3.h. When C5.c_2.A on its status is false, only the
                    // permission screen is drawn, with PermissionLambda(cameraPermission, 18) as
                    // its content; the preview and panel are skipped.
                    if (!C5.c_2.A(cameraPermission.status)) {
                        PermissionViews.PermissionRequired("Camera access needed", null,
                            "Inkwell uses the camera only to read the QR code on a printer.", null,
                            I0.m_2.e(780258028, PermissionLambda(cameraPermission, 18), composer), composer, 24966, 10)
                        composerImpl.p(false)
                        composerImpl.p(false)
                    } else {
                        composerImpl.p(false)
                        val uiState: u1_2<*> = holder as A0.k0_2<*>
                        val status = (uiState.value as ScanUiState).status
                        // The camera stops reading codes once one was detected or the scan failed.
                        val paused = status is ScanDetected || status is ScanFailed
                        composerImpl.Y(5004770)
                        val viewModel = extra as ScanViewModel
                        val viewModelChanged = composerImpl.i(viewModel)
                        var onCodeScanned = composerImpl.M()
                        val empty = A0.l_2.b
                        if (viewModelChanged || onCodeScanned === empty) {
                            // A bound reference to the view model's onCodeScanned is stored. It is
                            // rebuilt only when i(viewModel) reports a different view model or the
                            // slot is A0.l_2.b.
                            onCodeScanned = viewModel::onCodeScanned
                            composerImpl.j0(onCodeScanned)
                        }
                        composerImpl.p(false)
                        ScreenWidgets.CameraPreview(paused, onCodeScanned as (String) -> Unit, composer, 0)
                        ScreenWidgets.ScanOverlay(composer, 0)
                        // The panel is placed with boxScope.a using M0.c_2.i, at full width and
                        // with 24 padding. Inside, a centered column with 16 spacing holds the
                        // status panel and buttons.
                        val panelModifier = androidx.compose.foundation.layout.a.l(
                            androidx.compose.foundation.layout.d_2.d(boxScope.a(modifierCompanion, M0.c_2.i), 1.0f), 24f)
                        val centerHorizontally = M0.c_2.o
                        val panelPolicy = d0.u_2.a(d0.j_2.h(16f), centerHorizontally, composer, 54)
                        val panelKeyHash = composerImpl.P
                        val panelLocalMap = composerImpl.m()
                        val panelMaterialized = M0.a.c(composer, panelModifier)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, panelPolicy, setMeasurePolicy)
                        A0.b_2.z(composer, panelLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.M() != panelKeyHash) {
                            T0.s_2.x(panelKeyHash, composerImpl, panelKeyHash, setKeyHash)
                        }
                        A0.b_2.z(composer, panelMaterialized, setModifier)
                        val currentStatus = (uiState.value as ScanUiState).status
                        val progressStatus = (uiState.value as ScanUiState).status
                        // The busy flag is true only for ScanConnecting, ScanPairing or
                        // ScanLookingUp. Example: ScanDetected sets paused but not busy, while
                        // ScanPairing sets busy but not paused.
                        ScreenWidgets.ScanStatusPanel(currentStatus,
                            progressStatus is ScanConnecting || progressStatus is ScanPairing || progressStatus is ScanLookingUp,
                            composer, 0)
                        composerImpl.Y(-1518293929)
                        // "Scan again" appears only for ScanFailed, and its cached action is a
                        // bound reference to scanAgain. It reuses the i(viewModel) check against
                        // the same view model as onCodeScanned.
                        if ((uiState.value as ScanUiState).status is ScanFailed) {
                            composerImpl.Y(5004770)
                            val scanAgainChanged = composerImpl.i(viewModel)
                            var onScanAgain = composerImpl.M()
                            if (scanAgainChanged || onScanAgain === empty) {
                                onScanAgain = viewModel::scanAgain
                                composerImpl.j0(onScanAgain)
                            }
                            composerImpl.p(false)
                            PrintComponents.SecondaryButton("Scan again", onScanAgain as () -> Unit, null, false, null, composer, 6, 60)
                        }
                        composerImpl.p(false)
                        composerImpl.Y(-1518283835)
                        val cancelStatus = (uiState.value as ScanUiState).status
                        // "Cancel" is hidden during connecting, pairing, looking up and paired,
                        // and shown otherwise. Example: ScanFailed shows both "Scan again" and
                        // "Cancel", while ScanPaired shows neither.
                        if (cancelStatus !is ScanConnecting && cancelStatus !is ScanPairing && cancelStatus !is ScanLookingUp
                            && (uiState.value as ScanUiState).status !is ScanPaired) {
                            PrintComponents.SecondaryButton("Cancel", callback as () -> Unit, null, false, null, composer, 6, 60)
                        }
                        t0.a.d(composerImpl, false, true, false)
                    }
                    composerImpl.p(true)
                }
                return Unit
            }
            // Kinds 7 to 9 pass the three raw arguments straight to their private methods, which
            // do their own casts and flag checks.
            7 -> return profileSettingsItem(p1, p2, p3)
            8 -> return alertsContent(p1, p2, p3)
            9 -> return settingsList(p1, p2, p3)
            else -> {
                // Issues body for kind 10 and any unmatched kind: a column with a search field, a
                // filter row, then a loading, empty, no-match or list view. holder must hold
                // IssuesUiState and subject an IssuesViewModel.
                val padding = p1 as d0.j0_2
                val composer = p2 as A0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fillElement)
                    val columnModifier = androidx.compose.foundation.layout.a.k(fillElement, padding)
                    val top = d0.j_2.c
                    val columnPolicy = d0.u_2.a(top, M0.c_2.n, composer, 0)
                    val composerImpl = composer as A0.t_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, columnModifier)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    val uiState = holder as A0.k0_2<*>
                    val query = (uiState.value as IssuesUiState).query
                    composerImpl.Y(5004770)
                    val viewModel = subject as IssuesViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onSearch = composerImpl.M()
                    val empty = A0.l_2.b
                    // The search field's change handler is a bound reference to onSearch, cached
                    // per view model. The typed text reaches the view model and is shown again
                    // through the state's query.
                    if (viewModelChanged || onSearch === empty) {
                        onSearch = viewModel::onSearch
                        composerImpl.j0(onSearch)
                    }
                    composerImpl.p(false)
                    val onQueryChange = onSearch as (String) -> Unit
                    val fieldModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    val side = 16f
                    J2_2.b(query, onQueryChange, androidx.compose.foundation.layout.a.n(fieldModifier, side, 0.0f, 2), false, null,
                        null, IssuesComposables.searchPlaceholder, IssuesComposables.searchIcon, null, null, false, null, null,
                        null, true, 0, 0, l0.e_2.b(14f), null, composer, 113246592, 12582912, 6159992)
                    val gap = 10f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, gap))
                    val filterPadding = androidx.compose.foundation.layout.a.a(side, 0.0f, 2)
                    val filterArrangement = d0.j_2.h(8f)
                    composerImpl.Y(-1633490746)
                    // The filter row content FilterRowLambda(24, viewModel, uiState) is rebuilt
                    // when g(uiState) or i(viewModel) is true. It is drawn by s4.a.f with 16
                    // padding and 8 spacing.
                    val filtersChanged = composerImpl.g(uiState) or composerImpl.i(viewModel)
                    var filterContent = composerImpl.M()
                    if (filtersChanged || filterContent === empty) {
                        filterContent = FilterRowLambda(24, viewModel, uiState)
                        composerImpl.j0(filterContent)
                    }
                    val filterRow = filterContent as (Any?) -> Unit
                    composerImpl.p(false)
                    s4.a.f(null, null, filterPadding, filterArrangement, null, null, false, null, filterRow, composer, 24960, 491)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, gap))
                    // Checked in order: loading shows LoadingList; no issues shows the report
                    // prompt, which runs callback; otherwise the visible issues decide between
                    // "Nothing matches" and the list. Example: loading with issues present still
                    // shows the loading list.
                    if ((uiState.value as IssuesUiState).isLoading) {
                        composerImpl.Y(1290318826)
                        ScreenWidgets.LoadingList(composer, 0)
                        composerImpl.p(false)
                    } else if ((uiState.value as IssuesUiState).issues.isEmpty()) {
                        composerImpl.Y(1290326228)
                        ScreenWidgets.EmptyState(IssuesIcons.noIssues, "No issues reported",
                            "If a print goes wrong, report it here and the vendor will pick it up.",
                            "Report an Issue", callback as () -> Unit, composer, 3510)
                        composerImpl.p(false)
                    } else {
                        val current = uiState.value as IssuesUiState
                        // Issues exist but visibleIssues() returns none, for example with a search
                        // that matches no issue. "Show all" runs the cached
                        // ViewModelLambda(viewModel, 3).
                        if (!current.issues.isEmpty() && current.visibleIssues().isEmpty()) {
                            composerImpl.Y(1290344256)
                            val noMatchesIcon = IssuesIcons.noMatches
                            composerImpl.Y(5004770)
                            val showAllChanged = composerImpl.i(viewModel)
                            var onShowAll = composerImpl.M()
                            if (showAllChanged || onShowAll === empty) {
                                onShowAll = ViewModelLambda(viewModel, 3)
                                composerImpl.j0(onShowAll)
                            }
                            val showAll = onShowAll as () -> Unit
                            composerImpl.p(false)
                            ScreenWidgets.EmptyState(noMatchesIcon, "Nothing matches", "Try another tab, or clear your search.",
                                "Show all", showAll, composer, 3510)
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(1290358132)
                            val listPadding = d0.k0_2(side, side, side, side)
                            val listArrangement = d0.j_2.h(12f)
                            composerImpl.Y(-1633490746)
                            // The issue list is rebuilt when g() reports a new state holder or
                            // open handler. extra must be a function of one argument, and it is
                            // handed to ItemsLambda as the per-item open action.
                            val stateChanged = composerImpl.g(uiState)
                            val onOpen = extra as (Nothing) -> Unit
                            val listChanged = stateChanged or composerImpl.g(onOpen)
                            var listContent = composerImpl.M()
                            if (listChanged || listContent === empty) {
                                listContent = ItemsLambda(uiState, onOpen, 2)
                                composerImpl.j0(listContent)
                            }
                            val issueList = listContent as (Any?) -> Unit
                            composerImpl.p(false)
                            s4.a.c(null, null, listPadding, listArrangement, null, null, false, null, issueList, composer, 24960, 491)
                            // This p(false) closes the list-branch Y(1290358132); the inner cache
                            // group was already closed before the list was drawn.
                            composerImpl.p(false)
                        }
                    }
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 6 constructor: subject is the camera permission, extra the ScanViewModel that receives
     * scanned codes, holder the ScanUiState holder, and callback the Cancel action.
     */
    constructor(subject: J3.h, extra: ScanViewModel, holder: A0.k0_2<*>, callback: () -> Unit) {
        kind = 6
        this.subject = subject
        this.extra = extra
        this.holder = holder
        this.callback = callback
    }

    /**
     * Kind 2 constructor: extra styles the sheet, holder is the transaction shown, callback closes
     * the sheet and subject is handed to the details content.
     */
    constructor(extra: TransactionStyle, callback: () -> Unit, holder: PointsTransaction, subject: () -> Unit) {
        kind = 2
        this.extra = extra
        this.callback = callback
        this.holder = holder
        this.subject = subject
    }

    /**
     * Kind 3 constructor: subject supplies the link, callback runs on copy, holder drives the copy
     * icon and extra is the hint text.
     */
    constructor(subject: InviteInfo, callback: () -> Unit, holder: A0.k0_2<*>, extra: String) {
        kind = 3
        this.subject = subject
        this.callback = callback
        this.holder = holder
        this.extra = extra
    }

    /**
     * Kind 1 constructor: the two actions go into callback and subject, and the two state holders
     * into holder and extra, matching the order the list lambda is built from.
     */
    constructor(callback: () -> Unit, holder: A0.k0_2<*>, subject: () -> Unit, extra: A0.k0_2<*>) {
        kind = 1
        this.callback = callback
        this.holder = holder
        this.subject = subject
        this.extra = extra
    }

    /**
     * Generic constructor with holder last. Callers pick the kind, so the slot types must match
     * what that kind's branch casts to; for example, kind 4 needs callback, subject and extra all
     * to be () -> Unit.
     */
    constructor(callback: () -> Unit, subject: () -> Unit, extra: Any?, holder: A0.k0_2<*>, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.subject = subject
        this.extra = extra
        this.holder = holder
    }

    /**
     * Kind 7 constructor: subject must in practice be a ProfileLoaded for the card to draw, extra
     * is the launcher behind the pick action and holder holds SettingsUiState.
     */
    constructor(subject: ProfileResult, callback: () -> Unit, extra: c.h<*>, holder: A0.k0_2<*>) {
        kind = 7
        this.subject = subject
        this.callback = callback
        this.extra = extra
        this.holder = holder
    }

    /**
     * Kind 10 constructor: subject is the IssuesViewModel, holder holds IssuesUiState, callback
     * starts a report from the empty state and extra opens a single issue.
     */
    constructor(subject: IssuesViewModel, holder: A0.k0_2<*>, callback: () -> Unit, extra: (Nothing) -> Unit) {
        kind = 10
        this.subject = subject
        this.holder = holder
        this.callback = callback
        this.extra = extra
    }
}
