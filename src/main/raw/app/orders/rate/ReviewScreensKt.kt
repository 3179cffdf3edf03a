/*
 * Builds the ratings screen, its cards and its colour helpers as explicit calls on a composer.
 * Each screen or card function casts the composer to t_2, calls a0 with its own fixed key and
 * combines changed with per-parameter checks. When that bit test passes and composerImpl.C() is
 * true it calls S(); otherwise it emits its nodes and content lambdas. Each then stores a restart
 * lambda in scope.d that calls it again with changed or 1. ReviewScreen resolves the view model,
 * turns uiState into screenState, remembers a snackbar host and a menu flag, runs MessageEffect
 * keyed on the message, and hands content lambdas to e3_2.a.
 */
package app.orders.rate

import A0.k0_2
import A0.t_2
import H1.y_2
import T0.l0_2
import W.C_2
import androidx.compose.foundation.layout.LayoutWeightElement
import components.MenuContent
import d0.o0_2
import d0.u_2
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import lists.SkeletonListContent
import model.Review
import app.printer.ui.L_2
import ui.FilterListContent
import ui.ItemContent
import ui.SnackbarHostContent
import ui.ThemedCardContent
import ui.TopBarContent
import w0.D3_2
import w0.Q3
import w0.Y3_2
import w0.e3_2
import w0.f4_2
import w0.g4_2

// ── Colors and formatting ─────────────────────────────────────────────────────

val AmberColor = l0_2.d(4294286859L)
/**
 * Built by l0_2.d from a packed constant, as is AmberColor above; getStarContainerColor reuses
 * AmberColor's constant.
 */
val EmeraldColor = l0_2.d(4279286145L)

/**
 * The pattern, default locale and system zone are fixed once at initialisation. The zone is needed
 * because formatting an Instant's calendar fields throws without one, and formatTimestamp would
 * turn that failure into the raw string.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter
    .ofPattern("d MMM, hh:mm a", Locale.getDefault())
    .withZone(ZoneId.systemDefault())

// ── Empty state ───────────────────────────────────────────────────────────────

fun EmptyReviewsView(modifier: M0.r_2, composer: A0.m_2, changed: Int) {
    // Lays out a Box padded by 32 around a Column that holds a 64-unit icon surface, a 16 spacer,
    // the title, a 6 spacer and the body text.
    val composerImpl = composer as t_2
    composerImpl.a0(140011655)
    // With changed 0 and composerImpl.g(modifier) false the value is 2, and 2 and 3 is 2, so the
    // skip path is open. With g true the value is 4, masked to 0, so the body is built. The
    // restart lambda's changed or 1 sets bit 0, which makes the masked value 3 and forces a
    // rebuild.
    if (((changed or (if (composerImpl.g(modifier)) 4 else 2)) and 3) == 2 && composerImpl.C()) {
        composerImpl.S()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.a.l(modifier, 32f)
        val boxPolicy = d0.p_2.d(M0.c_2.f, false)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = M0.a.c(composerImpl, paddedModifier)
        val createNode = l1.j_2.b
        composerImpl.c0()
        // When composerImpl.O is true, createNode is passed to l; otherwise m0 is called. The
        // A0.b_2.z calls that follow apply the measure policy, the locals and the modifier through
        // the setters read from l1.j_2.
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.b_2.z(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = l1.j_2.e
        A0.b_2.z(composerImpl, boxLocals, setLocals)
        val setKey = l1.j_2.g
        // T0.s_2.x runs only when composerImpl.O is true or composerImpl.M() differs from the key
        // read before the node.
        if (composerImpl.O || composerImpl.M() != boxKey) {
            T0.s_2.x(boxKey, composerImpl, boxKey, setKey)
        }
        val setModifier = l1.j_2.d
        A0.b_2.z(composerImpl, boxModifier, setModifier)
        val horizontalAlignment = M0.c_2.o
        val verticalArrangement = d0.j_2.e
        val emptyModifier = M0.r_2.Companion
        // The column uses M0.c_2.o and d0.j_2.e with the flag 54, and reuses createNode and the
        // setter lambdas read for the Box.
        val columnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl, 54)
        val columnKey = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = M0.a.c(composerImpl, emptyModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.m0()
        }
        A0.b_2.z(composerImpl, columnPolicy, setMeasurePolicy)
        A0.b_2.z(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != columnKey) {
            T0.s_2.x(columnKey, composerImpl, columnKey, setKey)
        }
        A0.b_2.z(composerImpl, columnModifier, setModifier)

        // Star icon surface
        val iconShape = l0.e_2.a
        val iconContainer = getStarContainerColor(composerImpl)
        // The icon surface has shape l0.e_2.a and the star container colour, and its content is
        // ReviewScreenLambdas.emptyStateIcon.
        Q3.a(
            androidx.compose.foundation.layout.d_2.n(emptyModifier, 64f), iconShape, iconContainer, 0L, 0.0f, 0.0f,
            null, ReviewScreenLambdas.emptyStateIcon, composerImpl, 12582918, 120,
        )
        d0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.f(emptyModifier, 16f))

        val typography = g4_2.a
        // The title and body styles are the h and l fields of the f4_2 read from g4_2.a.
        val titleStyle = (composerImpl.k(typography) as f4_2).h
        val titleWeight = A1.q_2.f
        Y3_2.b(
            "No Reviews Yet", null, getPrimaryTextColor(composerImpl), 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composerImpl, 196614, 0, 65498,
        )
        d0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.f(emptyModifier, 6f))
        val bodyStyle = (composerImpl.k(typography) as f4_2).l
        Y3_2.b(
            "When you rate print jobs at printing stations, your reviews and station feedback will appear here.",
            null, getSecondaryTextColor(composerImpl), 0L, null, 0L, t0.a.a(y_2.Companion, 3), 0L, 0, false, 0, 0,
            bodyStyle, composerImpl, 6, 0, 65018,
        )
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // The restart lambda is stored only when composerImpl.t() returns a scope. It reuses modifier
    // and sets bit 0 of changed.
    val scope = composerImpl.t()
    if (scope != null) {
        // Recomposes this function with the same arguments.
        scope.d = { restartComposer: A0.m_2, _: Int ->
            EmptyReviewsView(modifier, restartComposer, changed or 1)
        }
    }
}

// ── Filter row ────────────────────────────────────────────────────────────────

fun ReviewFilterRow(
    state: ReviewsUiState,
    menuExpanded: Boolean,
    onMenuExpandedChange: (Boolean) -> Unit,
    onFilterSelected: (String) -> Unit,
    onMenuOptionSelected: (String) -> Unit,
    composer: A0.m_2,
    changed: Int,
) {
    // Lays out a weighted chip list, an 8-unit spacer, and a Box holding the options button and
    // its dropdown. All state arrives as parameters, and every change leaves through the
    // callbacks.
    val composerImpl = composer as t_2
    composerImpl.a0(-1367661467)
    // The terms per parameter are: state 4 or 2, menuExpanded 32 or 16, onFilterSelected 2048 or
    // 1024, and onMenuOptionSelected 16384 or 8192. onMenuExpandedChange adds no term.
    val dirty = changed or (if (composerImpl.i(state)) 4 else 2) or (if (composerImpl.h(menuExpanded)) 32 else 16) or
        (if (composerImpl.i(onFilterSelected)) 2048 else 1024) or
        (if (composerImpl.i(onMenuOptionSelected)) 16384 else 8192)
    // 0x2493 keeps bits 0x1, 0x2, 0x10, 0x80, 0x400 and 0x2000, and 9362 is 0x2492. Skipping
    // therefore needs bit 0 clear and the four else terms set, plus 0x80, which only changed can
    // supply.
    if ((dirty and 0x2493) == 9362 && composerImpl.C()) {
        composerImpl.S()
    } else {
        val verticalAlignment = M0.c_2.l
        val emptyModifier = M0.r_2.Companion
        val rowModifier = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
        val rowPolicy = o0_2.a(d0.j_2.a, verticalAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowNodeModifier = M0.a.c(composerImpl, rowModifier)
        val createNode = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = l1.j_2.e
        A0.b_2.z(composerImpl, rowLocals, setLocals)
        val setKey = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != rowKey) {
            T0.s_2.x(rowKey, composerImpl, rowKey, setKey)
        }
        val setModifier = l1.j_2.d
        A0.b_2.z(composerImpl, rowNodeModifier, setModifier)
        if (!(1.0f > 0.0)) {
            e0.a.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill lets the chip list take the width left after the spacer and the menu
        // box.
        val weightModifier = LayoutWeightElement(1.0f, true)
        val chipSpacing = d0.j_2.h(6f)
        composerImpl.Y(-1633490746)
        // 0x1c00 keeps onFilterSelected's three bits, and the value equals 2048 when its term was
        // 2048. That condition, composerImpl.i(state), or a slot still holding A0.l_2.b replaces
        // the stored FilterListContent(17, state, onFilterSelected).
        val listInvalid = ((dirty and 0x1c00) == 2048) or composerImpl.i(state)
        var listContent = composerImpl.M()
        val empty = A0.l_2.b
        if (listInvalid || listContent === empty) {
            listContent = FilterListContent(17, state, onFilterSelected)
            composerImpl.j0(listContent)
        }
        val rowContent = listContent as (Any) -> Unit
        composerImpl.p(false)
        // s4.a.f receives the weight modifier, the 6-unit chip spacing and the row content.
        s4.a.f(weightModifier, null, null, chipSpacing, null, null, false, null, rowContent, composerImpl, 24576, 494)
        d0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.r(emptyModifier, 8f))

        // Menu button with its dropdown
        val boxPolicy = d0.p_2.d(M0.c_2.b, false)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = M0.a.c(composerImpl, emptyModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.m0()
        }
        A0.b_2.z(composerImpl, boxPolicy, setMeasurePolicy)
        A0.b_2.z(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.M() != boxKey) {
            T0.s_2.x(boxKey, composerImpl, boxKey, setKey)
        }
        A0.b_2.z(composerImpl, boxModifier, setModifier)
        composerImpl.Y(5004770)
        // The open-menu lambda is created only while the slot holds A0.l_2.b, and later passes
        // reuse it.
        var openMenu = composerImpl.M()
        if (openMenu === empty) {
            openMenu = { onMenuExpandedChange(true) }
            composerImpl.j0(openMenu)
        }
        val onOpenMenu = openMenu as () -> Unit
        composerImpl.p(false)
        // The menu button has 12-unit rounded corners, the surface colour and a 1-unit border, and
        // ItemContent(state, 8) supplies its inside.
        Q3.c(
            onOpenMenu, null, false, l0.e_2.b(12f), getSurfaceColor(composerImpl), 0L, 0.0f,
            D.k_2.H(1f, getBorderColor(composerImpl)), null,
            I0.m_2.e(2072738842, ItemContent(state, 8), composerImpl), composerImpl, 0, 742,
        )
        composerImpl.Y(5004770)
        var closeMenu = composerImpl.M()
        // The close-menu lambda follows the same pattern: created once while the slot is empty,
        // then reused.
        if (closeMenu === empty) {
            closeMenu = { onMenuExpandedChange(false) }
            composerImpl.j0(closeMenu)
        }
        val onCloseMenu = closeMenu as () -> Unit
        composerImpl.p(false)
        // (dirty shr 3) and 0xe moves menuExpanded's term into the low bits, so 32 becomes 4 and
        // 16 becomes 2.
        w0.n_2.a(
            menuExpanded, onCloseMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
            I0.m_2.e(-1460002188, MenuContent(onMenuOptionSelected, 4), composerImpl),
            composerImpl, (dirty shr 3) and 0xe,
        )
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The restart passes all five parameters unchanged and sets bit 0 of changed.
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewFilterRow(
                state, menuExpanded, onMenuExpandedChange, onFilterSelected, onMenuOptionSelected,
                restartComposer, changed or 1,
            )
        }
    }
}

// ── Screen ────────────────────────────────────────────────────────────────────

fun ReviewScreen(onBack: () -> Unit, viewModel: ReviewsViewModel?, composer: A0.m_2, changed: Int) {
    // Resolves the view model, reads its state, remembers the snackbar host and menu flag, runs
    // MessageEffect, and builds the scaffold through e3_2.a.
    val composerImpl = composer as t_2
    composerImpl.a0(529055809)
    val screenViewModel: ReviewsViewModel?
    if ((((if (composerImpl.i(onBack)) 4 else 2) or changed or 0x10) and 0x13) == 18 && composerImpl.C()) {
        composerImpl.S()
        // On the skip path the passed viewModel is kept so the restart lambda can hand it back.
        screenViewModel = viewModel
    } else {
        composerImpl.U()
        val activeViewModel: ReviewsViewModel
        // When bit 0 of changed is set and composerImpl.A() is false, the given viewModel is
        // reused, and !! throws if it is null. Otherwise a new one is obtained below.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.S()
            activeViewModel = viewModel!!
        } else {
            composerImpl.Z(1890788296)
            // Without an owner the call throws IllegalStateException with the message shown.
            val owner = D2.a.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = L_2.G(owner, composerImpl)
            composerImpl.Z(1729797275)
            // Creation extras come from the owner when it is an androidx.lifecycle.k_2, and from
            // C2.b_2.b otherwise.
            val extras: C2.d_2 = if (owner is androidx.lifecycle.k_2) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                C2.b_2.b
            }
            // D.k_2.R0 receives the class, owner, factory and extras, and its result is cast to
            // ReviewsViewModel.
            val created = D.k_2.R0(ReviewsViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            activeViewModel = created as ReviewsViewModel
        }
        composerImpl.q()
        // Stored so the restart lambda passes this same instance back, where bit 0 of changed lets
        // the reuse branch take it.
        screenViewModel = activeViewModel
        // D.k_2.h0 turns the view model's uiState into the screenState that MessageEffect and the
        // body read.
        val screenState = D.k_2.h0(activeViewModel.uiState, composerImpl)
        composerImpl.Y(1849434622)
        val remembered = composerImpl.M()
        val empty = A0.l_2.b
        // The slot value is used as the SnackbarHostState. Only when it still holds A0.l_2.b does
        // T0.s_2.w supply one.
        val snackbarHostState = (if (remembered === empty) T0.s_2.w(composerImpl) else remembered) as D3_2
        // The menu flag starts false, and A0.b_2.t(false) is stored only when t0.a.b returned the
        // A0.l_2.b marker.
        var expanded = t0.a.b(composerImpl, false, 1849434622)
        if (expanded === empty) {
            expanded = A0.b_2.t(false)
            composerImpl.j0(expanded)
        }
        val menuExpandedState = expanded as k0_2
        composerImpl.p(false)

        // Runs the effect again whenever the state's message changes.
        val message = (screenState.value as ReviewsUiState).message
        composerImpl.Y(-1746271574)
        // MessageEffect is rebuilt when composerImpl.g(screenState) or
        // composerImpl.i(activeViewModel) is true, or when the slot holds the marker. A0.b_2.f
        // receives message as its key.
        val effectInvalid = composerImpl.g(screenState) or composerImpl.i(activeViewModel)
        var effect = composerImpl.M()
        if (effectInvalid || effect === empty) {
            effect = MessageEffect(screenState, snackbarHostState, activeViewModel, null)
            composerImpl.j0(effect)
        }
        val effectBlock = effect as suspend (Any) -> Unit
        composerImpl.p(false)
        A0.b_2.f(composerImpl, message, effectBlock)

        val background = getBackgroundColor(composerImpl)
        // e3_2.a receives the top bar from TopBarContent(10, onBack), the snackbar host from
        // SnackbarHostContent, the background colour, and the body from ReviewsScaffoldContent
        // with screenState, activeViewModel and menuExpandedState.
        e3_2.a(
            null, I0.m_2.e(2027756805, TopBarContent(10, onBack), composerImpl), null,
            I0.m_2.e(1079704839, SnackbarHostContent(snackbarHostState, 5), composerImpl), null, 0, background, 0L,
            null,
            I0.m_2.e(
                -1193479728,
                ReviewsScaffoldContent(screenState, activeViewModel, menuExpandedState),
                composerImpl,
            ),
            composerImpl, 805309488, 437,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewScreen(onBack, screenViewModel, restartComposer, changed or 1)
        }
    }
}

// ── Cards ─────────────────────────────────────────────────────────────────────

fun ReviewCard(review: Review, composer: A0.m_2, changed: Int) {
    // Draws a full-width surface with 20-unit corners, the surface colour and a 1-unit border;
    // ThemedCardContent(review, isDark, 2) draws its inside.
    val composerImpl = composer as t_2
    composerImpl.a0(2054442905)
    if ((((if (composerImpl.i(review)) 4 else 2) or changed) and 3) == 2 && composerImpl.C()) {
        composerImpl.S()
    } else {
        // isDark is read here and captured by the content lambda, not read inside it.
        val isDark = i3.u_2.W(composerImpl)
        val cardShape = l0.e_2.b(20f)
        val surfaceColor = getSurfaceColor(composerImpl)
        val border = D.k_2.H(1f, getBorderColor(composerImpl))
        Q3.a(
            androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), cardShape, surfaceColor, 0L, 0.0f,
            0.0f, border, I0.m_2.e(-1862174946, ThemedCardContent(review, isDark, 2), composerImpl),
            composerImpl, 12779526, 24,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewCard(review, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws the same outline with 16-unit corners, with ItemContent(summary, 10) inside. The change
 * test uses composerImpl.g for summary, where the other cards use i.
 */
fun ReviewSummaryCard(summary: ReviewSummary, composer: A0.m_2, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.a0(-1885537263)
    if ((((if (composerImpl.g(summary)) 4 else 2) or changed) and 3) == 2 && composerImpl.C()) {
        composerImpl.S()
    } else {
        val cardShape = l0.e_2.b(16f)
        val surfaceColor = getSurfaceColor(composerImpl)
        val border = D.k_2.H(1f, getBorderColor(composerImpl))
        Q3.a(
            androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), cardShape, surfaceColor, 0L, 0.0f,
            0.0f, border, I0.m_2.e(-1507187818, ItemContent(summary, 10), composerImpl),
            composerImpl, 12779526, 24,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewSummaryCard(summary, restartComposer, changed or 1)
        }
    }
}

/**
 * Reuses ThemedCardContent, passing the whole state and the value 3 where ReviewCard passes a
 * review and 2.
 */
fun ReviewOverviewCard(state: ReviewsUiState, composer: A0.m_2, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.a0(575298588)
    if ((((if (composerImpl.i(state)) 4 else 2) or changed) and 3) == 2 && composerImpl.C()) {
        composerImpl.S()
    } else {
        val isDark = i3.u_2.W(composerImpl)
        val cardShape = l0.e_2.b(20f)
        val surfaceColor = getSurfaceColor(composerImpl)
        val border = D.k_2.H(1f, getBorderColor(composerImpl))
        Q3.a(
            androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), cardShape, surfaceColor, 0L, 0.0f,
            0.0f, border, I0.m_2.e(885054007, ThemedCardContent(state, isDark, 3), composerImpl),
            composerImpl, 12779526, 24,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewOverviewCard(state, restartComposer, changed or 1)
        }
    }
}

// ── Loading skeleton ──────────────────────────────────────────────────────────

fun ReviewLoadingSkeleton(modifier: M0.r_2, composer: A0.m_2, changed: Int) {
    // Builds a placeholder list with padding 16, 8, 16 and 48 and 14-unit spacing;
    // SkeletonListContent(isDark, 1) supplies the items.
    val composerImpl = composer as t_2
    composerImpl.a0(953213553)
    if ((((if (composerImpl.g(modifier)) 4 else 2) or changed) and 3) == 2 && composerImpl.C()) {
        composerImpl.S()
    } else {
        val isDark = i3.u_2.W(composerImpl)
        val listModifier = modifier.j(androidx.compose.foundation.layout.d_2.c)
        val horizontalPadding = 16f
        val contentPadding = d0.k0_2(horizontalPadding, 8f, horizontalPadding, 48f)
        val itemSpacing = d0.j_2.h(14f)
        composerImpl.Y(5004770)
        // The stored list content is replaced when composerImpl.h(isDark) is true or the slot
        // holds A0.l_2.b.
        val contentInvalid = composerImpl.h(isDark)
        var content = composerImpl.M()
        if (contentInvalid || content === A0.l_2.b) {
            content = SkeletonListContent(isDark, 1)
            composerImpl.j0(content)
        }
        val listContent = content as (Any) -> Unit
        composerImpl.p(false)
        s4.a.c(listModifier, null, contentPadding, itemSpacing, null, null, false, null, listContent, composerImpl, 24576, 490)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            ReviewLoadingSkeleton(modifier, restartComposer, changed or 1)
        }
    }
}

// ── Tag chip ─────────────────────────────────────────────────────────────────

fun TagChip(icon: Z0.g_2, label: String, index: Int, composer: A0.m_2, changed: Int) {
    // Draws a surface with 8-unit corners and a 1-unit border, and TagChipContent(icon, label,
    // index) draws the icon and text.
    val composerImpl = composer as t_2
    composerImpl.a0(1854973602)
    // label gets no term, so its 0x10 bit in the 0x93 mask must come from changed. 146 is 0x92,
    // which needs icon term 2, index term 128 and bit 0 clear.
    if ((((if (composerImpl.g(icon)) 4 else 2) or changed or (if (composerImpl.e(index)) 256 else 128)) and 0x93) == 146 &&
        composerImpl.C()
    ) {
        composerImpl.S()
    } else {
        val isDark = i3.u_2.W(composerImpl)
        // In dark theme the fill is a constant passed through T0.y_2.c(0.5f, ...); in light theme
        // it is an opaque constant.
        Q3.a(
            null, l0.e_2.b(8f),
            if (isDark) T0.y_2.c(0.5f, l0_2.d(4281549141L)) else l0_2.d(4294047225L),
            0L, 0.0f, 0.0f, D.k_2.H(1f, getBorderColor(composerImpl)),
            I0.m_2.e(1192533821, TagChipContent(icon, label, index), composerImpl),
            composerImpl, 12582912, 57,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            TagChip(icon, label, index, restartComposer, changed or 1)
        }
    }
}

// ── Shimmer placeholder ───────────────────────────────────────────────────────

fun LoadingCardLine(modifier: M0.r_2, shape: l0.d_2, composer: A0.m_2, changed: Int) {
    // Fills the caller's modifier and shape with a diagonal gradient whose position follows a
    // repeating animation from 0 to 1000.
    val composerImpl = composer as t_2
    composerImpl.a0(-1065125773)
    // Only shape is tested here, so the bit for modifier can come only from changed.
    if ((((if (composerImpl.g(shape)) 32 else 16) or changed) and 0x13) == 18 && composerImpl.C()) {
        composerImpl.S()
    } else {
        composerImpl.U()
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.S()
        }
        composerImpl.q()
        val isDark = i3.u_2.W(composerImpl)
        val baseColor = l0_2.d(if (isDark) 4280166715L else 4293060848L)
        val highlightColor = l0_2.d(if (isDark) 4281549141L else 4294047225L)
        // W.e_2.g runs from 0 to 1000 with W.e_2.r(1200, 0, C_2.d, 2), repeated with
        // W.V_2.Restart, under the label shimmerTranslate.
        val translate = W.e_2.g(
            W.e_2.p("shimmer", composerImpl, 0), 0.0f, 1000.0f,
            W.e_2.o(W.e_2.r(1200, 0, C_2.d, 2), W.V_2.Restart, 4),
            "shimmerTranslate", composerImpl, 29112, 0,
        )
        val brushes = T0.q_2.Companion
        val colors = listOf(T0.y_2(baseColor), T0.y_2(highlightColor), T0.y_2(baseColor))
        // The gradient runs from (t - 500, t - 500) to (t, t); each point is packed into one long.
        val startX = (translate.d.value as Number).toFloat() - 500.0f
        val startY = (translate.d.value as Number).toFloat() - 500.0f
        // The mask 0xffffffffL is needed because toLong sign-extends. A negative startY, which
        // occurs whenever translate is below 500, would otherwise set every bit of the high half
        // and overwrite startX.
        val start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
        val animatedValue = translate.d
        // The end point reads translate.d.value again, so start and end come from the same
        // animated state.
        val endX = (animatedValue.value as Number).toFloat()
        val endY = (animatedValue.value as Number).toFloat()
        // The brush and shape are applied by androidx.compose.foundation.a.a to the caller's
        // modifier, and d0.p_2.a emits the resulting box.
        d0.p_2.a(
            androidx.compose.foundation.a.a(
                modifier,
                T0.p_2.a(
                    brushes, colors, start,
                    (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL), 8,
                ),
                shape, 4,
            ),
            composerImpl, 0,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { restartComposer: A0.m_2, _: Int ->
            LoadingCardLine(modifier, shape, restartComposer, changed or 1)
        }
    }
}

// ── Color helpers ─────────────────────────────────────────────────────────────

fun getAccentColor(composer: A0.m_2): Long {
    // Chooses between two packed constants by isDarkTheme, between the calls to Y and p(false).
    val composerImpl = composer as t_2
    composerImpl.Y(57030619)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4286680312L else 4283385573L)
    composerImpl.p(false)
    return color
}

/**
 * Dark theme uses the dark accent constant at 0.16 alpha, and light theme uses an opaque constant.
 */
fun getAccentContainerColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(1016348625)
    val color = if (isDarkTheme(composerImpl)) T0.y_2.c(0.16f, l0_2.d(4286680312L)) else l0_2.d(4293849855L)
    composerImpl.p(false)
    return color
}

/**
 * Null or blank input yields an empty string. runCatching returns the input unchanged when parsing
 * or formatting fails.
 */
fun formatTimestamp(value: String?): String {
    if (value != null && !value.isBlank()) {
        // Falls back to the raw value when it is not an ISO instant.
        return runCatching { dateFormatter.format(Instant.parse(value)) }.getOrDefault(value)
    }
    return ""
}

/**
 * The dark border reuses the constant of TagChip's dark fill, and the light border reuses the
 * light shimmer base constant.
 */
fun getBorderColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(2117405085)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4281549141L else 4293060848L)
    composerImpl.p(false)
    return color
}

/**
 * The dark surface uses the same constant as the dark shimmer base.
 */
fun getSurfaceColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(-971079691)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4280166715L else 4294967295L)
    composerImpl.p(false)
    return color
}

/**
 * Wraps i3.u_2.W, which several functions above call directly instead of going through this
 * helper.
 */
fun isDarkTheme(composer: A0.m_2): Boolean {
    val composerImpl = composer as t_2
    composerImpl.Y(408177742)
    val dark = i3.u_2.W(composerImpl)
    composerImpl.p(false)
    return dark
}

/**
 * The light background value is the same constant that getPrimaryTextColor uses in dark theme.
 */
fun getBackgroundColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(-1564848187)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4278915360L else 4294507260L)
    composerImpl.p(false)
    return color
}

/**
 * Dark theme uses AmberColor's constant at 0.16 alpha, and light theme uses an opaque constant.
 */
fun getStarContainerColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(128757175)
    val color = if (isDarkTheme(composerImpl)) T0.y_2.c(0.16f, l0_2.d(4294286859L)) else l0_2.d(4294966251L)
    composerImpl.p(false)
    return color
}

/**
 * Title text colour, used by EmptyReviewsView, chosen by isDarkTheme.
 */
fun getPrimaryTextColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(-1823036323)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4294507260L else 4279179050L)
    composerImpl.p(false)
    return color
}

/**
 * Secondary text colour, used for the empty-state body, chosen by isDarkTheme.
 */
fun getSecondaryTextColor(composer: A0.m_2): Long {
    val composerImpl = composer as t_2
    composerImpl.Y(-226660117)
    val color = l0_2.d(if (isDarkTheme(composerImpl)) 4287931320L else 4284773515L)
    composerImpl.p(false)
    return color
}
