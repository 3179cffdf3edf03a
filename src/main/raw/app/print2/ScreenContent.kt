/*
 * Holds one of five screen bodies behind a single q7.f_2 implementation. Each of the five
 * constructors stores its arguments in the same seven fields and fixes branch, and invoke switches
 * on that value, casting the fields back to the types that constructor stored. Branches 0, 2
 * (loaded case) and 3 (non-loading case) build a ListContent keyed on their inputs and pass it,
 * with modifier, padding and spacing values, to s4.a.c. Branch 1 lays out a details column with an
 * optional banner and two sections, and branches 2 and 3 can instead show a centered loading
 * column with text. The last branch lays out a scrolling confirmation column with an icon, texts,
 * a report card and two buttons. Each branch first folds its first input into the changedInput
 * bits and may call S() instead of rendering, and every branch returns app.core2.I_2.a except when
 * branch 2 throws on an unknown screen.
 */
package app.print2

import A0.k0_2
import A0.u1_2
import A0.v1_2
import T0.l0_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import blocks.SectionBlock
import cards.CardContent
import common.MessageBanner
import d0.j0_2
import data.IssueReport
import details.DetailsActions
import details.DetailsSections
import details.DetailsState
import details.DetailsViewModel
import profile.ProfileLoaded
import profile.ProfileLoading
import profile.ProfileScreen
import report.ReportCardContent
import report.ReportComposables
import rewards.RewardsState
import rewards.RewardsViewModel
import w0.D3_2
import w0.J1_2
import w0.V2_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2

/**
 * Content lambdas of several screens; [branch] selects which one [invoke] renders.
 */
class ScreenContent : q7.f_2 {
    /**
     * Set to 0, 1, 2, 3 or 4 by the five constructors and read only by invoke's when; the value 4
     * is handled by the else arm.
     */
    val branch: Int
    /**
     * The only field typed q7.a, and every constructor fills it: it is a ListContent input in
     * branches 0, 2 and 3, the CardContent click action in branch 1, and the primary button's
     * action in branch 4.
     */
    val action: q7.a
    /**
     * state, viewModel, onRetry, onDismiss and payload are Any? because their contents vary by
     * branch; for example, state is a k0_2 in branches 0 to 3 but a Context in branch 4, and
     * onRetry holds a q7.a, a DetailsViewModel or padding depending on the constructor.
     */
    val state: Any?
    val viewModel: Any?
    val onRetry: Any?
    val onDismiss: Any?
    val payload: Any?

    constructor(
        state: k0_2,
        viewModel: ScreenViewModel,
        action: q7.a,
        onRetry: q7.a,
        onDismiss: q7.a,
        onSelect: q7.c_2,
    ) {
        // Branch 0: viewModel holds the ScreenViewModel and payload holds onSelect, the q7.c_2
        // that is passed last to ListContent.
        branch = 0
        this.action = action
        this.state = state
        this.viewModel = viewModel
        this.onRetry = onRetry
        this.onDismiss = onDismiss
        payload = onSelect
    }

    /**
     * The first argument is padding for branches 0, 1, 3 and 4 and a ProfileScreen for branch 2,
     * followed by the composer and an Int of change bits; each arm casts them with as, so a value
     * of the wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        when (branch) {
            0 -> {
                val padding = input as j0_2
                val composer = composerInput as A0.m_2
                val changed = (changedInput as Number).toInt()
                // When bits 2 and 4 (mask 6) are both clear, g(padding) adds 4 if it returns true
                // and 2 if false; otherwise the caller's bits are kept. For example, changed = 16
                // with g false gives 18, and 18 and 0x13 = 18, so the skip test passes if C() also
                // holds; with g true the value is 20, and 20 and 0x13 = 16, so the content
                // renders.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as A0.t_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // Skips when the padding is unchanged and the composer allows skipping.
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The list fills the available space and is inset by the padding passed to
                    // invoke.
                    val listModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                    val horizontal = 16f
                    // The four values 16, 8, 16, 96 go to s4.a.c; branches 2 and 3 pass 4 instead
                    // of 8, and 40 or 48 instead of 96.
                    val listPadding = d0.k0_2(horizontal, 8f, horizontal, 96f)
                    val arrangement = d0.j_2.h(14f)
                    val impl = composer as A0.t_2
                    // Y with this key opens a bracket that the p(false) after the remember step
                    // closes; branches 2 and 3 use the same key before their own remember steps.
                    impl.Y(-1224400529)
                    // Kotlin's or on Booleans does not short-circuit, so every input reaches g or
                    // i on each run, even after an earlier check returned true; the model goes to
                    // i, while the lambdas and the state go to g.
                    val inputsChanged = impl.g(action) or impl.g(state as k0_2)
                    val model = viewModel as ScreenViewModel
                    val changedAll = inputsChanged or impl.i(model) or impl.g(onRetry as q7.a) or
                        impl.g(onDismiss as q7.a) or impl.g(payload as q7.c_2)
                    // Remembers the list content, recreating it when any input changed.
                    var content = impl.M()
                    // A new ListContent is built when any input changed or M() returned the
                    // A0.l_2.b marker, and it is handed to j0; on a later run with unchanged
                    // inputs, the value from M() is used as is.
                    if (changedAll || content === A0.l_2.b) {
                        // Arguments follow the branch-0 fields in the order state, model, action,
                        // onRetry, onDismiss, onSelect; branches 2 and 3 pass differently typed
                        // arguments to ListContent.
                        val created = ListContent(
                            state as k0_2,
                            model,
                            action,
                            onRetry as q7.a,
                            onDismiss as q7.a,
                            payload as q7.c_2,
                        )
                        impl.j0(created)
                        content = created
                    }
                    val listContent = content as q7.c_2
                    // p(false) closes the Y(-1224400529) bracket before the list call, so s4.a.c
                    // runs outside it.
                    impl.p(false)
                    // The same call shape, including the trailing 24576 and 490, is used by every
                    // list path in this class; only the padding values, the spacing and the
                    // content differ.
                    s4.a.c(listModifier, null, listPadding, arrangement, null, null, false, null, listContent, impl, 24576, 490)
                }
            }
            // Branch 1 reads state as the DetailsState holder, onRetry as DetailsViewModel and
            // onDismiss as DetailsActions, and reads viewModel and payload as two further k0_2
            // values.
            1 -> {
                val padding = input as j0_2
                val composer = composerInput as A0.m_2
                val changed = (changedInput as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as A0.t_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fill)
                    // Built from the inside out: fill, then the padding from invoke, then s7.a.h0
                    // with s7.a.b0(composer) and true, then a.m with 16 and 6.
                    val columnModifier = androidx.compose.foundation.layout.a.m(
                        s7.a.h0(androidx.compose.foundation.layout.a.k(fill, padding), s7.a.b0(composer), true),
                        16f,
                        6f,
                    )
                    val arrangement = d0.j_2.h(14f)
                    // The measure policy combines the 14 spacing with M0.c_2.n and is created
                    // before the node is opened.
                    val measurePolicy = d0.u_2.a(arrangement, M0.c_2.n, composer, 6)
                    val impl = composer as A0.t_2
                    // The node setup repeated throughout this class reads P and m(), builds the
                    // modifier with M0.a.c, calls c0(), and then calls l(constructor) when O is
                    // true or m0() otherwise. z then stores the policy, the local map and the
                    // modifier under l1.j_2.f, e and d.
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = M0.a.c(composer, columnModifier)
                    val constructor = l1.j_2.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    // x runs with l1.j_2.g only on a pass where O is true or when M() no longer
                    // equals the keyHash read before c0(); otherwise this step is skipped.
                    if (impl.O || impl.M() != keyHash) {
                        T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    val stateValue: u1_2 = state as k0_2
                    // Only message is taken from the DetailsState snapshot here; the sections
                    // below receive stateValue itself.
                    val message = (stateValue.getValue() as DetailsState).message
                    // Y(-467954602) and p(false) bracket the banner, so the calls around it match
                    // whether message is null or not; with null, the bracket is empty.
                    impl.Y(-467954602)
                    if (message != null) {
                        MessageBanner.show(message, null, null, 0L, 0L, composer, 0)
                    }
                    impl.p(false)
                    // The column shows, in order, the header, the SectionBlock section, the
                    // CardContent section, the footer and a spacer of 4, all separated by the
                    // column's 14 spacing.
                    DetailsSections.header(composer, 0)
                    val actions = onDismiss as DetailsActions
                    val detailsViewModel = onRetry as DetailsViewModel
                    // Each section body is wrapped by I0.m_2.e with a fixed Int key and the
                    // composer; the two sections use different keys (755807821 and -2118785212).
                    DetailsSections.section(
                        I0.m_2.e(755807821, SectionBlock(detailsViewModel, actions, stateValue, 8), composer),
                        composer,
                        6,
                    )
                    // The two extra k0_2 values and the action reach CardContent only;
                    // SectionBlock gets the view model, the actions and the state, with 8.
                    val payloadState = payload as k0_2
                    val clickAction = action
                    val viewModelState = viewModel as k0_2
                    DetailsSections.section(
                        I0.m_2.e(
                            -2118785212,
                            CardContent(detailsViewModel, clickAction, stateValue, viewModelState, payloadState, 1),
                            composer,
                        ),
                        composer,
                        6,
                    )
                    DetailsSections.footer(composer, 0)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 4f))
                    // p(true) ends the node opened by c0() above, after the final spacer.
                    impl.p(true)
                }
            }
            // Branch 2 is keyed on a ProfileScreen instead of padding; padding comes from the
            // onRetry field, and onDismiss holds the c.h launcher.
            2 -> {
                val screen = input as ProfileScreen
                val composer = composerInput as A0.m_2
                var changed = (changedInput as Number).toInt()
                if ((changed and 6) == 0) {
                    // Bit 8 selects the check: when it is clear, g(screen) is used, and when it is
                    // set, i(screen) is used. Either way, a true result adds 4 and a false result
                    // adds 2, as in the other branches.
                    val screenDiffers = if ((changed and 8) == 0) {
                        (composer as A0.t_2).g(screen)
                    } else {
                        (composer as A0.t_2).i(screen)
                    }
                    changed = changed or (if (screenDiffers) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    // Equality with ProfileLoading selects the loading path; any other screen must
                    // be a ProfileLoaded.
                    val isLoading = screen == ProfileLoading
                    val padding = onRetry as j0_2
                    if (isLoading) {
                        val impl = composer as A0.t_2
                        // The three outcomes open distinct Y keys: -1022701166 for loading,
                        // -1022698561 for the failure path and -1022625136 for the loaded list.
                        impl.Y(-1022701166)
                        val modifierCompanion = M0.r_2.Companion
                        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                        // The loading path nests two nodes: an outer box that fills the space
                        // inside the padding and uses M0.c_2.f, and an inner column with 14
                        // spacing and M0.c_2.o that holds the q0.d0_2.s call and the text.
                        val boxModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                        val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                        val keyHash = impl.P
                        val localMap = impl.m()
                        val materialized = M0.a.c(impl, boxModifier)
                        val constructor = l1.j_2.b
                        impl.c0()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.m0()
                        }
                        val setMeasurePolicy = l1.j_2.f
                        A0.b_2.z(impl, boxPolicy, setMeasurePolicy)
                        val setLocalMap = l1.j_2.e
                        A0.b_2.z(impl, localMap, setLocalMap)
                        val setKeyHash = l1.j_2.g
                        if (impl.O || impl.M() != keyHash) {
                            T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                        }
                        val setModifier = l1.j_2.d
                        A0.b_2.z(impl, materialized, setModifier)
                        val centerHorizontally = M0.c_2.o
                        // The 54 passed here matches branch 3's loading column; branch 1's column
                        // passes 6 and branch 4's passes 48.
                        val columnPolicy = d0.u_2.a(d0.j_2.h(14f), centerHorizontally, impl, 54)
                        val columnKeyHash = impl.P
                        val columnLocalMap = impl.m()
                        val columnModifier = M0.a.c(impl, modifierCompanion)
                        impl.c0()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.m0()
                        }
                        A0.b_2.z(impl, columnPolicy, setMeasurePolicy)
                        A0.b_2.z(impl, columnLocalMap, setLocalMap)
                        if (impl.O || impl.M() != columnKeyHash) {
                            T0.s_2.x(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        A0.b_2.z(impl, columnModifier, setModifier)
                        // Called with 56 and 5 before the text, so it is the inner column's first
                        // child.
                        q0.d0_2.s(null, 56f, 5f, impl, 432)
                        val textStyle = (impl.k(g4_2.a) as f4_2).k
                        // The text color is the s value of the o0_2.a local and the style is the k
                        // value of the g4_2.a local; branch 3's loading text passes the same
                        // trailing 65530.
                        Y3_2.b(
                            "Loading your profile...", null, (impl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, impl, 6, 0, 65530,
                        )
                        // t0.a.d with true, true, false follows the loading content here and in
                        // branch 3, in place of the separate p calls made by the other paths.
                        t0.a.d(impl, true, true, false)
                    } else {
                        // Any screen that is neither ProfileLoading nor ProfileLoaded closes its
                        // bracket with p(false) and throws B7.x(0), so invoke returns nothing for
                        // it.
                        if (screen !is ProfileLoaded) {
                            val impl = composer as A0.t_2
                            impl.Y(-1022698561)
                            impl.p(false)
                            throw B7.x(0)
                        }
                        val impl = composer as A0.t_2
                        impl.Y(-1022625136)
                        val modifierCompanion = M0.r_2.Companion
                        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                        val listModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                        val horizontal = 16f
                        // The last value is 40 here, against 96 in branch 0 and 48 in branch 3.
                        val listPadding = d0.k0_2(horizontal, 4f, horizontal, 40f)
                        val arrangement = d0.j_2.h(14f)
                        impl.Y(-1224400529)
                        // (changed and 0xe) == 4 holds when the check above found a difference
                        // with bit 8 clear; for example, changed = 4 gives 4, but changed = 12
                        // gives 12, and because bit 8 is then set, i(screen) decides.
                        val screenChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && impl.i(screen))
                        val stateHolder = state as k0_2
                        // screenChanged reuses the change bits instead of calling g on the screen
                        // again; the c.h launcher goes to i, and the state and action go to g.
                        val changedAll = impl.g(stateHolder) or screenChanged or impl.g(action) or
                            impl.i(onDismiss as c.h)
                        // Remembers the list content, recreating it when any input changed.
                        var content = impl.M()
                        if (changedAll || content === A0.l_2.b) {
                            // This ListContent takes the screen first, then the action, the
                            // launcher, the state and the two extra k0_2 values.
                            val created = ListContent(
                                screen,
                                action,
                                onDismiss as c.h,
                                stateHolder,
                                viewModel as k0_2,
                                payload as k0_2,
                            )
                            impl.j0(created)
                            content = created
                        }
                        val listContent = content as q7.c_2
                        impl.p(false)
                        s4.a.c(listModifier, null, listPadding, arrangement, null, null, false, null, listContent, impl, 24576, 490)
                        // This second p(false) closes the Y(-1022625136) bracket opened for the
                        // loaded path.
                        impl.p(false)
                    }
                }
            }
            // Branch 3 reads state as the RewardsState holder, viewModel as RewardsViewModel,
            // onRetry and onDismiss as q7.a, and payload as a Context.
            3 -> {
                val padding = input as j0_2
                val composer = composerInput as A0.m_2
                val changed = (changedInput as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as A0.t_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val impl = composer as A0.t_2
                    // Y(727762938) opens before the state test; the list path closes it with
                    // p(false) first, and the loading path ends with t0.a.d.
                    impl.Y(727762938)
                    val stateHolder = state as k0_2
                    // The loading column shows only while loading with no rewards yet; for
                    // example, isLoading true with three rewards goes to the list, so existing
                    // rewards stay on screen during a reload.
                    if ((stateHolder.getValue() as RewardsState).isLoading &&
                        (stateHolder.getValue() as RewardsState).rewards.isEmpty()
                    ) {
                        val modifierCompanion = M0.r_2.Companion
                        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                        val boxModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                        val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                        val keyHash = impl.P
                        val localMap = impl.m()
                        val materialized = M0.a.c(impl, boxModifier)
                        val constructor = l1.j_2.b
                        impl.c0()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.m0()
                        }
                        val setMeasurePolicy = l1.j_2.f
                        A0.b_2.z(impl, boxPolicy, setMeasurePolicy)
                        val setLocalMap = l1.j_2.e
                        A0.b_2.z(impl, localMap, setLocalMap)
                        val setKeyHash = l1.j_2.g
                        if (impl.O || impl.M() != keyHash) {
                            T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                        }
                        val setModifier = l1.j_2.d
                        A0.b_2.z(impl, materialized, setModifier)
                        val centerHorizontally = M0.c_2.o
                        // The loading column's spacing is 12 here, against 14 in branch 2.
                        val columnPolicy = d0.u_2.a(d0.j_2.h(12f), centerHorizontally, impl, 54)
                        val columnKeyHash = impl.P
                        val columnLocalMap = impl.m()
                        val columnModifier = M0.a.c(impl, modifierCompanion)
                        impl.c0()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.m0()
                        }
                        A0.b_2.z(impl, columnPolicy, setMeasurePolicy)
                        A0.b_2.z(impl, columnLocalMap, setLocalMap)
                        if (impl.O || impl.M() != columnKeyHash) {
                            T0.s_2.x(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        A0.b_2.z(impl, columnModifier, setModifier)
                        val colorSchemeLocal: v1_2 = o0_2.a
                        // V2_2.b, given the a value of o0_2.a, stands where branch 2 calls
                        // q0.d0_2.s, before the text.
                        V2_2.b(0.0f, 0, 0, 29, (impl.k(colorSchemeLocal) as m0_2).a, 0L, impl, null)
                        val textStyle = (impl.k(g4_2.a) as f4_2).k
                        Y3_2.b(
                            "Loading your rewards\u2026", null, (impl.k(colorSchemeLocal) as m0_2).s, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, textStyle, impl, 6, 0, 65530,
                        )
                        t0.a.d(impl, true, true, false)
                    } else {
                        impl.p(false)
                        val modifierCompanion = M0.r_2.Companion
                        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                        val listModifier = androidx.compose.foundation.layout.a.k(fill, padding)
                        val horizontal = 16f
                        val listPadding = d0.k0_2(horizontal, 4f, horizontal, 48f)
                        // The list spacing is 20 here, wider than the 14 used in branches 0 and 2.
                        val arrangement = d0.j_2.h(20f)
                        impl.Y(-1224400529)
                        val stateChanged = impl.g(stateHolder)
                        val model = viewModel as RewardsViewModel
                        // The RewardsViewModel and the Context go to i, while the state and the
                        // three lambdas go to g; all six results feed changedAll.
                        val changedAll = stateChanged or impl.i(model) or impl.g(action) or impl.g(onRetry as q7.a) or
                            impl.g(onDismiss as q7.a) or impl.i(payload as Context)
                        // Remembers the list content, recreating it when any input changed.
                        var content = impl.M()
                        if (changedAll || content === A0.l_2.b) {
                            val context = payload as Context
                            // Arguments follow the branch-3 constructor in the order state, model,
                            // action, onRetry, onDismiss, context.
                            val created = ListContent(
                                stateHolder,
                                model,
                                action,
                                onRetry as q7.a,
                                onDismiss as q7.a,
                                context,
                            )
                            impl.j0(created)
                            content = created
                        }
                        val listContent = content as q7.c_2
                        impl.p(false)
                        s4.a.c(listModifier, null, listPadding, arrangement, null, null, false, null, listContent, impl, 24576, 490)
                    }
                }
            }
            else -> {
                // Only the branch-4 constructor sets a value outside 0 to 3, so this arm renders
                // the "Issue Reported Successfully" layout from the action, onRetry, the
                // IssueReport, the Context, the B7.D_2 scope and the D3_2.
                val padding = input as j0_2
                val composer = composerInput as A0.m_2
                val changed = (changedInput as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as A0.t_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifierCompanion = M0.r_2.Companion
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fill)
                    // The column is filled, inset by invoke's padding, passed through s7.a.h0 with
                    // s7.a.b0(composer), then through d0.c_2.j, and a.l then applies the 24 value.
                    val scrolled = d0.c_2.j(
                        s7.a.h0(androidx.compose.foundation.layout.a.k(fill, padding), s7.a.b0(composer), true),
                    )
                    val spacing = 24f
                    val columnModifier = androidx.compose.foundation.layout.a.l(scrolled, spacing)
                    val centerHorizontally = M0.c_2.o
                    // Gaps come from d0.c_2.b calls with the values 24, 20, 8, 24, 28, 8 and 16,
                    // in that order down the column.
                    val columnPolicy = d0.u_2.a(d0.j_2.c, centerHorizontally, composer, 48)
                    val impl = composer as A0.t_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = M0.a.c(composer, columnModifier)
                    val constructor = l1.j_2.b
                    impl.c0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.M() != keyHash) {
                        T0.s_2.x(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialized, setModifier)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing))
                    // The 88 icon box is built in the order size, then C.e_2.p with l0.e_2.a, then
                    // background with the c color.
                    val iconClip = C.e_2.p(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 88f), l0.e_2.a)
                    val colorSchemeLocal: v1_2 = o0_2.a
                    val iconBackground = androidx.compose.foundation.a.b(
                        iconClip,
                        (impl.k(colorSchemeLocal) as m0_2).c,
                        l0_2.a_3,
                    )
                    // This box is nested inside the column and closed by the p(true) after the
                    // icon; the constructor value read earlier is reused for it.
                    val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                    val boxKeyHash = impl.P
                    val boxLocalMap = impl.m()
                    val boxMaterialized = M0.a.c(composer, iconBackground)
                    impl.c0()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.m0()
                    }
                    A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, boxLocalMap, setLocalMap)
                    if (impl.O || impl.M() != boxKeyHash) {
                        T0.s_2.x(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    A0.b_2.z(composer, boxMaterialized, setModifier)
                    val icon = app.printer.ui.L_2.M()
                    val iconTint = (impl.k(colorSchemeLocal) as m0_2).a
                    // The icon is sized 48 inside the 88 box and tinted with the a color.
                    J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 48f), iconTint, composer, 432, 0)
                    impl.p(true)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 20f))
                    val typographyLocal: v1_2 = g4_2.a
                    val titleStyle = (impl.k(typographyLocal) as f4_2).f
                    // The title uses style f with A1.q_2.f and t0.a.a(H1.y_2.Companion, 3); the
                    // body below uses style k, the s color and H1.y_2(3).
                    Y3_2.b(
                        "Issue Reported Successfully", null, 0L, 0L, A1.q_2.f, 0L, t0.a.a(H1.y_2.Companion, 3),
                        0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 64990,
                    )
                    val smallGap = 8f
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, smallGap))
                    val bodyStyle = (impl.k(typographyLocal) as f4_2).k
                    Y3_2.b(
                        "Your issue has been sent to the vendor. We'll notify you when there is an update.",
                        null, (impl.k(colorSchemeLocal) as m0_2).s, 0L, null, 0L, H1.y_2(3), 0L, 0, false, 0, 0,
                        bodyStyle, composer, 6, 0, 65018,
                    )
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, spacing))
                    // The card spans the full width (1.0f) and uses a 16 shape, colors from the p
                    // value, and a border of 1 in the B color.
                    val cardModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    val mediumSpacing = 16f
                    val cardShape = l0.e_2.b(mediumSpacing)
                    val cardColors = Z2_2.o((impl.k(colorSchemeLocal) as m0_2).p, composer, 0)
                    val cardBorder = D.k_2.H(1f, (impl.k(colorSchemeLocal) as m0_2).B)
                    // The remaining fields are read back under their branch-4 types: onDismiss as
                    // IssueReport, state as Context, viewModel as B7.D_2 and payload as D3_2; all
                    // four go only to ReportCardContent.
                    val report = onDismiss as IssueReport
                    val context = state as Context
                    val scope = viewModel as B7.D_2
                    val hostState = payload as D3_2
                    // Z2_2.c receives the card content wrapped by I0.m_2.e with key 1191234835;
                    // the leading 1 passed to ReportCardContent is forwarded as given.
                    Z2_2.c(
                        cardModifier, cardShape, cardColors, null, cardBorder,
                        I0.m_2.e(1191234835, ReportCardContent(1, scope, report, context, hostState), composer),
                        composer, 196614, 8,
                    )
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 28f))
                    // Both buttons span the width: the primary one also gets height 50 and a 14
                    // shape and runs action, and the secondary one below runs onRetry.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                        50f,
                    )
                    val buttonShape = l0.e_2.b(14f)
                    // Both button labels come from ReportComposables rather than being built here.
                    val buttonLabel = ReportComposables.primaryButtonLabel
                    Z2_2.b(action, buttonModifier, false, buttonShape, null, null, null, null, buttonLabel, composer, 805306416, 500)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, smallGap))
                    val secondaryModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    val secondaryLabel = ReportComposables.secondaryButtonLabel
                    Z2_2.m(onRetry as q7.a, secondaryModifier, false, null, null, null, secondaryLabel, composer, 805306416, 508)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, mediumSpacing))
                    // p(true) ends the outer column after the last spacer of 16; the inner icon
                    // box was already closed by its own p(true).
                    impl.p(true)
                }
            }
        }
        // Every arm that finishes returns this value; branch 2 alone can throw instead.
        return app.core2.I_2.a
    }

    /**
     * Branch 1: onRetry stores the DetailsViewModel, onDismiss the DetailsActions, and viewModel
     * and payload two k0_2 values; invoke reads them back with exactly these types.
     */
    constructor(
        state: k0_2,
        detailsViewModel: DetailsViewModel,
        actions: DetailsActions,
        action: q7.a,
        viewModelState: k0_2,
        payloadState: k0_2,
    ) {
        branch = 1
        this.state = state
        onRetry = detailsViewModel
        onDismiss = actions
        this.action = action
        viewModel = viewModelState
        payload = payloadState
    }

    /**
     * Branch 3: payload stores the Context, which invoke checks with i and passes last to
     * ListContent.
     */
    constructor(
        state: k0_2,
        rewardsViewModel: RewardsViewModel,
        action: q7.a,
        onRetry: q7.a,
        onDismiss: q7.a,
        context: Context,
    ) {
        branch = 3
        this.state = state
        viewModel = rewardsViewModel
        this.action = action
        this.onRetry = onRetry
        this.onDismiss = onDismiss
        payload = context
    }

    /**
     * Branch 2: invoke's first argument is the ProfileScreen, so padding travels in onRetry and
     * the c.h launcher in onDismiss.
     */
    constructor(
        padding: j0_2,
        state: k0_2,
        action: q7.a,
        launcher: c.h,
        viewModelState: k0_2,
        payloadState: k0_2,
    ) {
        branch = 2
        onRetry = padding
        this.state = state
        this.action = action
        onDismiss = launcher
        viewModel = viewModelState
        payload = payloadState
    }

    /**
     * Branch 4 is the only constructor without a k0_2: state, viewModel and payload hold the
     * Context, the B7.D_2 scope and the D3_2, and onDismiss holds the IssueReport.
     */
    constructor(
        action: q7.a,
        onRetry: q7.a,
        report: IssueReport,
        context: Context,
        scope: B7.D_2,
        hostState: D3_2,
    ) {
        branch = 4
        this.action = action
        this.onRetry = onRetry
        onDismiss = report
        state = context
        viewModel = scope
        payload = hostState
    }
}
