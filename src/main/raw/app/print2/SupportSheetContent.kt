/*
 * Renders a fixed pair of cards or option rows into the composer passed to invoke, chosen by the
 * variant given at construction. Each branch reads an integer flag and may take the short path
 * through S() instead of building anything. Otherwise it opens a container with a spacing policy
 * and a modifier, emits two children, and closes it with p(true). The first child is always wired
 * to onFirstAction and the second to onSecondAction, so callers supply the callbacks in that order
 * for every variant.
 */
package app.print2

import A0.B0_2
import A0.v1_2

import T0.l0_2

import d0.o0_2
import d0.p0_2

import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

import rewards.RewardCards
import theme.AppColors
import theme.AppThemeLocals
import upload.UploadOptionRows

// Builds one of three layouts directly against the composer. Variant 0 is the ratings and help row,
// variant 1 is the upload sheet, and any other value is the referral and streak row.
class SupportSheetContent(
    @JvmField val onFirstAction: () -> Unit,
    @JvmField val onSecondAction: () -> Unit,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument is never read. The second must be an A0.m_2 and the third a Number, or
     * the casts below throw. Every branch falls through to the single return of Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.variant) {
            0 -> {
                val ratingsComposer = p2 as A0.m_2
                // The flag is masked with 0x11 before the comparison. For example, 16 gives 16 and
                // takes the short path, while 17 gives 17 and rebuilds.
                val ratingsFlag = (p3 as Number).toInt()
                // Inputs unchanged and skipping allowed: keep the previous content
                if ((ratingsFlag and 0x11) == 16 && (ratingsComposer as A0.t_2).C()) {
                    ratingsComposer.S()
                } else {
                    // A spacing of 10f is used here, against 12f in the other two variants. It
                    // goes into the row policy built on the next lines.
                    val ratingSpacing = d0.j_2.h(10f)
                    val ratingsModifier = M0.r_2.Companion
                    val ratingsSurface = androidx.compose.foundation.layout.d_2.d(ratingsModifier, 1.0f)
                    val rowPolicy: p0_2 = o0_2.a(ratingSpacing, M0.c_2.k, ratingsComposer, 6)
                    val rowComposer = ratingsComposer as A0.t_2
                    val keyHash = rowComposer.P
                    val localMap: B0_2 = rowComposer.m()
                    val rowModifier = M0.a.c(ratingsComposer, ratingsSurface)
                    val nodeFactory = l1.j_2.b
                    // The same open sequence is repeated in all three branches: c0(), then
                    // l(nodeFactory) when O is set or m0() otherwise, then the policy, local map,
                    // key hash and modifier updates.
                    rowComposer.c0()
                    if (rowComposer.O) {
                        rowComposer.l(nodeFactory)
                    } else {
                        rowComposer.m0()
                    }
                    A0.b_2.z(ratingsComposer, rowPolicy, l1.j_2.f)
                    A0.b_2.z(ratingsComposer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (rowComposer.O || rowComposer.M() != keyHash) {
                        T0.s_2.x(keyHash, rowComposer, keyHash, setKeyHash)
                    }
                    A0.b_2.z(ratingsComposer, rowModifier, l1.j_2.d)
                    val groupModifier = app.print3.O_2.I()
                    val darkMode = PrintComponents.isDarkTheme(ratingsComposer)
                    val groupTint = l0_2.d(if (darkMode) 4294688548L else 4292441862L)
                    // Both cards receive a value built the same way from the bare modifier and
                    // 1.0f, so neither card is given different arguments from the other here.
                    val groupSpacer = com.google.android.recaptcha.internal.a.N(ratingsModifier, 1.0f)
                    // This card is wired to onFirstAction, and 432 is passed as the final argument
                    // to both shortcut cards.
                    PrintComponents.shortcutCard(
                        groupModifier,
                        "My Ratings",
                        "Reviews & feedback",
                        groupTint,
                        this.onFirstAction,
                        groupSpacer,
                        ratingsComposer,
                        432
                    )
                    val helpModifier = q1.b_2.L()
                    val helpDarkMode = PrintComponents.isDarkTheme(ratingsComposer)
                    val helpGroup = l0_2.d(if (helpDarkMode) 4281908728L else 4278355143L)
                    val helpTitle = com.google.android.recaptcha.internal.a.N(ratingsModifier, 1.0f)
                    PrintComponents.shortcutCard(
                        helpModifier,
                        "Help & Issues",
                        "Support & reports",
                        helpGroup,
                        this.onSecondAction,
                        helpTitle,
                        ratingsComposer,
                        432
                    )
                    // This is the last call on this branch and runs only after both cards have
                    // been emitted.
                    rowComposer.p(true)
                }
            }
            1 -> {
                val contentComposer = p2 as A0.m_2
                val contentFlag = (p3 as Number).toInt()
                // Inputs unchanged and skipping allowed: keep the previous content
                if ((contentFlag and 0x11) == 16 && (contentComposer as A0.t_2).C()) {
                    contentComposer.S()
                } else {
                    val sheetModifier = M0.r_2.Companion
                    val contentMatchWidth = androidx.compose.foundation.layout.d_2.d(sheetModifier, 1.0f)
                    val padded = androidx.compose.foundation.layout.a.n(contentMatchWidth, 20f, 0.0f, 2)
                    val contentPadded = androidx.compose.foundation.layout.a.p(padded, 0.0f, 0.0f, 0.0f, 28f, 7)
                    val contentSpacing = d0.j_2.h(12f)
                    // Unlike the two row variants, this branch builds its policy through d0.u_2
                    // with M0.c_2.n, using the same spacing-then-composer argument order.
                    val columnPolicy = d0.u_2.a(contentSpacing, M0.c_2.n, contentComposer, 6)
                    val columnComposer = contentComposer as A0.t_2
                    val keyHash = columnComposer.P
                    val localMap: B0_2 = columnComposer.m()
                    val columnModifier = M0.a.c(contentComposer, contentPadded)
                    val nodeFactory = l1.j_2.b
                    columnComposer.c0()
                    if (columnComposer.O) {
                        columnComposer.l(nodeFactory)
                    } else {
                        columnComposer.m0()
                    }
                    A0.b_2.z(contentComposer, columnPolicy, l1.j_2.f)
                    A0.b_2.z(contentComposer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (columnComposer.O || columnComposer.M() != keyHash) {
                        T0.s_2.x(keyHash, columnComposer, keyHash, setKeyHash)
                    }
                    A0.b_2.z(contentComposer, columnModifier, l1.j_2.d)
                    val typographyLocal: v1_2 = g4_2.a
                    val contentHeadline = (columnComposer.k(typographyLocal) as f4_2).g
                    Y3_2.b(
                        "Upload a document",
                        null,
                        0L,
                        0L,
                        A1.q_2.f,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        contentHeadline,
                        contentComposer,
                        196614,
                        0,
                        65502
                    )
                    val contentSubtitle = (columnComposer.k(typographyLocal) as f4_2).l
                    // The subtitle takes its colour from the s value of the w0.o0_2.a local, while
                    // the headline passes 0L in that position.
                    Y3_2.b(
                        "Pick a file to print. It opens straight in print options.",
                        null,
                        (columnComposer.k(w0.o0_2.a) as m0_2).s,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        contentSubtitle,
                        contentComposer,
                        6,
                        0,
                        65530
                    )
                    // A 4f element built by d0.c_2.b sits between the subtitle and the two upload
                    // options.
                    d0.c_2.b(
                        contentComposer,
                        androidx.compose.foundation.layout.d_2.f(sheetModifier, 4f)
                    )
                    // Both upload options pass fixed constants to l0_2.d with no dark-mode check,
                    // unlike variant 0. They also share the argument 3504.
                    UploadOptionRows.uploadOption(
                        q6.v_2.K(),
                        l0_2.d(4280640491L),
                        "Browse files",
                        "PDF, Word, text or images",
                        this.onFirstAction,
                        contentComposer,
                        3504
                    )
                    UploadOptionRows.uploadOption(
                        q6.v_2.N(),
                        l0_2.d(4279080072L),
                        "Choose from gallery",
                        "Photos become one PDF",
                        this.onSecondAction,
                        contentComposer,
                        3504
                    )
                    columnComposer.p(true)
                }
            }
            else -> {
                // This branch is reached for every variant value other than 0 and 1.
                val creditsComposer = p2 as A0.m_2
                val creditsFlag = (p3 as Number).toInt()
                // Inputs unchanged and skipping allowed: keep the previous content
                if ((creditsFlag and 0x11) == 16 && (creditsComposer as A0.t_2).C()) {
                    creditsComposer.S()
                } else {
                    val creditsModifier = M0.r_2.Companion
                    val creditsSurface = androidx.compose.foundation.layout.d_2.d(creditsModifier, 1.0f)
                    val creditsSpacing = d0.j_2.h(12f)
                    val rowPolicy: p0_2 = o0_2.a(creditsSpacing, M0.c_2.k, creditsComposer, 6)
                    val rowComposer = creditsComposer as A0.t_2
                    val keyHash = rowComposer.P
                    val localMap: B0_2 = rowComposer.m()
                    val rowModifier = M0.a.c(creditsComposer, creditsSurface)
                    val nodeFactory = l1.j_2.b
                    rowComposer.c0()
                    if (rowComposer.O) {
                        rowComposer.l(nodeFactory)
                    } else {
                        rowComposer.m0()
                    }
                    A0.b_2.z(creditsComposer, rowPolicy, l1.j_2.f)
                    A0.b_2.z(creditsComposer, localMap, l1.j_2.e)
                    val setKeyHash = l1.j_2.g
                    if (rowComposer.O || rowComposer.M() != keyHash) {
                        T0.s_2.x(keyHash, rowComposer, keyHash, setKeyHash)
                    }
                    A0.b_2.z(creditsComposer, rowModifier, l1.j_2.d)
                    val groupIcon = RewardCards.referralIcon()
                    rowComposer.Y(-702159696)
                    val groupColors: v1_2 = AppThemeLocals.LocalAppColors
                    val creditsTint = rowComposer.k(groupColors) as AppColors
                    rowComposer.p(false)
                    val groupIndicator = creditsTint.referralAccent
                    val creditsSpacer = com.google.android.recaptcha.internal.a.N(creditsModifier, 1.0f)
                    // The reward card is wired to onFirstAction, and 3456 is passed to both reward
                    // cards.
                    RewardCards.rewardCard(
                        groupIcon,
                        groupIndicator,
                        "Refer a friend",
                        "\u20b93 per friend",
                        this.onFirstAction,
                        creditsSpacer,
                        creditsComposer,
                        3456
                    )
                    val streakIcon = q6.t_2.k()
                    rowComposer.Y(-702159696)
                    val streakTint = rowComposer.k(groupColors) as AppColors
                    rowComposer.p(false)
                    val streakIndicator = streakTint.streakAccent
                    val streakSpacer = com.google.android.recaptcha.internal.a.N(creditsModifier, 1.0f)
                    // The streak card goes second, so it receives onSecondAction.
                    RewardCards.rewardCard(
                        streakIcon,
                        streakIndicator,
                        "Print streak",
                        "Up to \u20b915",
                        this.onSecondAction,
                        streakSpacer,
                        creditsComposer,
                        3456
                    )
                    // This closes the row and matches the final call in the other two branches.
                    rowComposer.p(true)
                }
            }
        }
        // Callers get Unit whichever variant ran and whether or not the short path was taken.
        return Unit
    }
}
