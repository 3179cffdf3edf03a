/*
 * Holds thirteen fixed instances of one callable class, each told apart by an index, and a single
 * invoke that renders the matching piece of the rewards screen through the composer passed as the
 * first argument. The second argument is an integer of change flags whose low two bits decide
 * whether the whole call may return early. Each branch reads theme values from the composer, then
 * opens layout nodes with a repeated begin, create-or-reuse, apply-properties, close sequence and
 * emits texts and icons inside them. The only state kept between calls is the vector cached in
 * q1.b_2.R, which is built the first time index 1 runs. Every path returns the same unit value.
 */
package app.rewards

import T0.l0_2
import T0.s0
import androidx.compose.foundation.layout.LayoutWeightElement
import d0.c0_2
import java.util.ArrayList
import app.printer.ui.d0_2
import app.print3.V_2
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2

/**
 * The index fixed at construction is the only thing that separates instances, and invoke switches
 * on it. Indices 0 to 11 have their own branches. Index 12, used by WeightedIcon, and any other
 * value fall into the else branch.
 */
class RewardsContent(@JvmField val index: Int) : q7.e_2<Any?, Any?, Any?> {
    companion object {
        @JvmField val BackButton = RewardsContent(0)
        @JvmField val EmojiEventsIcon = RewardsContent(1)
        @JvmField val RewardsTitle = RewardsContent(2)
        @JvmField val BackButtonSecondary = RewardsContent(3)
        @JvmField val MyRewards = RewardsContent(4)
        @JvmField val FriendsPoints = RewardsContent(5)
        @JvmField val CopyCodeButton = RewardsContent(6)
        @JvmField val MoreAppsButton = RewardsContent(7)
        @JvmField val FriendCodeTitle = RewardsContent(8)
        @JvmField val TrophyIcon = RewardsContent(9)
        @JvmField val ReferAndEarn = RewardsContent(10)
        @JvmField val InviteFriends = RewardsContent(11)
        @JvmField val WeightedIcon = RewardsContent(12)
    }

    /**
     * p1 is cast to A0.m_2 and later to A0.t_2, and p2 to Number, so a caller passing any other
     * types gets a ClassCastException rather than a silent no-op.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read once, before the branch, and shared. horizontalAlignment
        // feeds the column policies of indices 3, 8 and 9. verticalAlignment feeds the row
        // policies of indices 3, 4, 5 and 11.
        val horizontalAlignment = M0.c_2.n
        val verticalAlignment = M0.c_2.l
        val unit = app.core2.I_2.a
        val composer = p1 as A0.m_2
        // Skip recomposition when nothing changed and the composer allows skipping
        if (((p2 as Number).toInt() and 3) == 2) {
            // As a worked case, p2 = 6 gives 6 and 3 = 2, so C() is consulted. p2 = 7 gives 3, so
            // rendering always proceeds. Even with the low bits at 2, the early return happens
            // only when C() is true, and S() is called before leaving.
            val skipping = composer as A0.t_2
            if (skipping.C()) {
                skipping.S()
                return unit
            }
        }
        when (index) {
            0 -> {
                // Index 0 and index 10 make the identical call: the vector from q6.v_2.H(), the
                // label "Back", no modifier and a 0L colour, with flags 48 and 12.
                J1_2.a(q6.v_2.H(), "Back", null, 0L, composer, 48, 12)
            }

            1 -> {
                val alignment = M0.c_2.f
                val sVar = M0.r_2.Companion
                // The box-style policy uses alignment f, with false as its second argument, and
                // becomes the measure policy of the node opened just below.
                val measurePolicy = d0.p_2.d(alignment, false)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, sVar)
                val nodeFactory = l1.j_2.b
                // Each c0() here starts a node that must be matched by a later p(true), at the end
                // of this branch. When O is set, a node is created from nodeFactory; otherwise
                // m0() is called. The setters that follow run in a fixed order: measure policy,
                // local map, key hash, then modifier.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                // The key hash is written only when O is set or M() differs from the hash captured
                // above, so an unchanged node skips the write.
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, materialized, l1.j_2.d)
                // Build the EmojiEvents vector once and cache it
                var bVar2 = q1.b_2.R
                // On the first render R is null: the builder runs, and its result is stored at the
                // end of this block. Every later render, from this or any other instance reaching
                // this branch, finds R non-null and reuses the cached vector.
                if (bVar2 == null) {
                    // The vector is named "Filled.EmojiEvents" and uses 24 by 24 for both its size
                    // and its viewport.
                    val eVar2 = Z0.e_2(
                        "Filled.EmojiEvents",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96
                    )
                    val fillType = Z0.H_2.a
                    val black = T0.y_2.b
                    val fill = s0(black)
                    // The path commands collect in l.b, which is handed over below with a cast to
                    // ArrayList. The path starts at (19, 5) and has three subpaths, each ended by
                    // close().
                    val l = q3.l_2()
                    l.t(19.0f, 5.0f)
                    l.p(-2.0f)
                    l.y(3.0f)
                    l.n(7.0f)
                    l.z(2.0f)
                    l.n(5.0f)
                    l.e(3.9f, 5.0f, 3.0f, 5.9f, 3.0f, 7.0f)
                    l.z(1.0f)
                    l.f(0.0f, 2.55f, 1.92f, 4.63f, 4.39f, 4.94f)
                    l.f(0.63f, 1.5f, 1.98f, 2.63f, 3.61f, 2.96f)
                    l.y(19.0f)
                    l.n(7.0f)
                    l.z(2.0f)
                    l.p(10.0f)
                    l.z(-2.0f)
                    l.p(-4.0f)
                    l.z(-3.1f)
                    l.f(1.63f, -0.33f, 2.98f, -1.46f, 3.61f, -2.96f)
                    l.e(19.08f, 12.63f, 21.0f, 10.55f, 21.0f, 8.0f)
                    l.y(7.0f)
                    l.e(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f)
                    l.close()
                    l.t(5.0f, 8.0f)
                    l.y(7.0f)
                    l.p(2.0f)
                    l.z(3.82f)
                    l.e(5.84f, 10.4f, 5.0f, 9.3f, 5.0f, 8.0f)
                    l.close()
                    l.t(19.0f, 8.0f)
                    l.f(0.0f, 1.3f, -0.84f, 2.4f, -2.0f, 2.82f)
                    l.y(7.0f)
                    l.p(2.0f)
                    l.y(8.0f)
                    l.close()
                    // The black fill from s0 is baked into the cached vector. Colour that changes
                    // with the theme comes only from the tint passed when the icon is drawn.
                    Z0.e_2.a(eVar2, l.b as ArrayList<*>, 0, fill)
                    bVar2 = eVar2.b()
                    q1.b_2.R = bVar2
                }
                val localColorScheme = o0_2.a
                // The tint is read from the colour scheme on every render rather than cached with
                // the vector, so a theme change recolours the icon without rebuilding the path.
                val tint = (composerImpl.k(localColorScheme) as m0_2).d
                // The cached vector is drawn with no label, a 26 size modifier, the scheme tint
                // and flags 432.
                J1_2.a(
                    bVar2,
                    null,
                    androidx.compose.foundation.layout.d_2.n(sVar, 26),
                    tint,
                    composer,
                    432,
                    0
                )
                // Closes the single node opened by c0() above.
                composerImpl.p(true)
            }

            2 -> {
                val semiBold = A1.q_2.f
                val localTypography = g4_2.a
                // Index 2 renders "Rewards" in semiBold, styled with field g of the typography
                // read from the composer.
                Y3_2.b("Rewards", null, 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, ((composer as A0.t_2).k(localTypography) as f4_2).g, composer, 196614, 0, 65502)
            }

            3 -> {
                val sVar = M0.r_2.Companion
                // Index 3 pads the row by 16 and spaces its children by 12.
                val padded = androidx.compose.foundation.layout.a.l(sVar, 16)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(12), verticalAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, padded)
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
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, composed, setModifier)
                val icon = V_2.q()
                // The Y(-702159696) call and the p(false) right after it bracket the read of the
                // app colours. They must stay paired, because removing one leaves the group
                // nesting unbalanced.
                composerImpl.Y(-702159696)
                val localAppColors = S5.h.d
                val appColors = composerImpl.k(localAppColors) as S5.d_2
                composerImpl.p(false)
                val primary = appColors.a
                // The icon from V_2.q() gets a 28 size modifier and is tinted with field b of
                // appColors.a.
                J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(sVar, 28), primary.b, composer, 432, 0)
                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set to true lets the column take the row's width left
                // over after the 28 icon.
                val weightElement = LayoutWeightElement(1.0f, true)
                val columnPolicy = d0.u_2.a(d0.j_2.c, horizontalAlignment, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnModifier = M0.a.c(composer, weightElement)
                // This second c0() opens the column nested inside the row. Of the two p(true)
                // calls at the end, the first closes the column and the second closes the row.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                A0.b_2.z(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    T0.s_2.x(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, columnModifier, setModifier)
                val localTypography = g4_2.a
                val titleStyle = (composerImpl.k(localTypography) as f4_2).i
                val semiBold = A1.q_2.f
                composerImpl.Y(-702159696)
                val titleColors = composerImpl.k(localAppColors) as S5.d_2
                composerImpl.p(false)
                // The title colour is titleColors.a.b, read inside its own Y/p(false) bracket, and
                // it uses typography style i in semiBold.
                Y3_2.b("More friends, more points", null, titleColors.a.b, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65498)
                val bodyStyle = (composerImpl.k(localTypography) as f4_2).l
                // The body text takes colour s from the colour scheme and typography style l, with
                // no weight override.
                Y3_2.b("Every friend who prints earns you 30 Points.", null, (composerImpl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                composerImpl.p(true)
                composerImpl.p(true)
            }

            4 -> {
                val sVar = M0.r_2.Companion
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                sVar.j(fillMaxSize)
                // Index 4 builds a row from arrangement e and the shared vertical alignment, and
                // its modifier comes from fillMaxSize.
                val rowPolicy = d0.o0_2.a(d0.j_2.e, verticalAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, fillMaxSize)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, composed, l1.j_2.d)
                val icon = V_2.r()
                val iconModifier = androidx.compose.foundation.layout.d_2.n(sVar, 18)
                val localColorScheme = o0_2.a
                // The icon from V_2.r() is drawn at 18 and tinted with field a of the colour
                // scheme, and the label below reuses the same field, so icon and text always
                // match.
                J1_2.a(
                    icon,
                    null,
                    iconModifier,
                    (composerImpl.k(localColorScheme) as m0_2).a,
                    composer,
                    432,
                    0
                )
                // A spacer sized by r(sVar, 8) separates the icon from the label.
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(sVar, 8))
                val medium = A1.q_2.e
                Y3_2.b("Copy Code", null, (composerImpl.k(localColorScheme) as m0_2).a, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
                composerImpl.p(true)
            }

            5 -> {
                val sVar = M0.r_2.Companion
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                sVar.j(fillMaxSize)
                val rowPolicy = d0.o0_2.a(d0.j_2.e, verticalAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, fillMaxSize)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, composed, l1.j_2.d)
                // Index 5 follows index 4 step for step, except that it uses the icon from
                // q3.q_2.i(), scheme colour field q and the label "More Apps".
                val icon = q3.q_2.i()
                val iconModifier = androidx.compose.foundation.layout.d_2.n(sVar, 18)
                val localColorScheme = o0_2.a
                J1_2.a(
                    icon,
                    null,
                    iconModifier,
                    (composerImpl.k(localColorScheme) as m0_2).q,
                    composer,
                    432,
                    0
                )
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(sVar, 8))
                val medium = A1.q_2.e
                Y3_2.b("More Apps", null, (composerImpl.k(localColorScheme) as m0_2).q, 0L, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034)
                composerImpl.p(true)
            }

            // Index 6 emits nothing, opens no node and falls through to return unit.
            6 -> {
            }

            7 -> {
                // Index 7 renders "Friend's code" with every style argument left at its default.
                Y3_2.b("Friend's code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }

            8 -> {
                val sVar = M0.r_2.Companion
                val arrangement = d0.j_2.c
                // Index 8 stacks a semiBold "Refer & Earn" title above a body line inside a column
                // using arrangement c. The column is closed by the single p(true) at the end of
                // the branch.
                val columnPolicy = d0.u_2.a(arrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, sVar)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, composed, l1.j_2.d)
                Y3_2.b("Refer & Earn", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                val localTypography = g4_2.a
                val bodyStyle = (composerImpl.k(localTypography) as f4_2).l
                // The body line uses colour s and style l, the same pairing as the body text of
                // index 3.
                Y3_2.b("Invite friends, help them print and earn ₹10 wallet credit", null, (composerImpl.k(o0_2.a) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530)
                composerImpl.p(true)
            }

            9 -> {
                val sVar = M0.r_2.Companion
                // Index 9 nests three nodes: a column padded by 18, a row inside it, and a box
                // inside the row. The three p(true) calls at the end close them in reverse order:
                // box, row, column.
                val padded = androidx.compose.foundation.layout.a.l(sVar, 18)
                val arrangement = d0.j_2.c
                val columnPolicy = d0.u_2.a(arrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, padded)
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
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, composed, setModifier)
                val localTypography = g4_2.a
                val headlineStyle = (composerImpl.k(localTypography) as f4_2).h
                // The headline uses typography style h in semiBold, and a spacer from f(sVar, 14)
                // follows it before the row.
                Y3_2.b("Invite friends and earn", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196614, 0, 65502)
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(sVar, 14))
                val intrinsicSize = c0_2.Min
                val rowModifier = androidx.compose.foundation.layout.a.g(sVar)
                // The row uses arrangement a and alignment k, not the shared vertical alignment.
                // Its modifier comes from a.g(sVar).
                val rowPolicy = d0.o0_2.a(d0.j_2.a, M0.c_2.k, composer, 0)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowComposed = M0.a.c(composer, rowModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                A0.b_2.z(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                    T0.s_2.x(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, rowComposed, setModifier)
                // The first entry passes the value 30 with its caption and the second passes 20.
                // Both get the same N(sVar, 1.0f) modifier and flags 3504, so any change to one
                // should be mirrored in the other.
                q3.t_2.E(d0_2.e0(), "You get", 30, "on every successful referral", com.google.android.recaptcha.internal.a.N(sVar, 1.0f), composer, 3504)
                // The box's modifier starts from r(sVar, 1), joined with d_2.b, and then goes
                // through n with 0.0f, 4 and 1.
                val dividerModifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.layout.d_2.r(sVar, 1).j(androidx.compose.foundation.layout.d_2.b),
                    0.0f,
                    4,
                    1
                )
                val boxPolicy = d0.p_2.d(M0.c_2.b, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxComposed = M0.a.c(composer, dividerModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                A0.b_2.z(composer, boxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    T0.s_2.x(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, boxComposed, setModifier)
                val dividerColor = (composerImpl.k(o0_2.a) as m0_2).B
                // Q3.a receives colour B from the scheme along with flags 12582918 and 122.
                Q3.a(androidx.compose.foundation.layout.d_2.c, null, dividerColor, 0L, 0.0f, 0.0f, null, d_2.k, composer, 12582918, 122)
                // This p(true) closes only the box, so the second entry that follows is emitted
                // into the row.
                composerImpl.p(true)
                q3.t_2.E(V_2.q(), "Friend gets", 20, "on their first print", com.google.android.recaptcha.internal.a.N(sVar, 1.0f), composer, 3504)
                composerImpl.p(true)
                composerImpl.p(true)
            }

            10 -> {
                J1_2.a(q6.v_2.H(), "Back", null, 0L, composer, 48, 12)
            }

            11 -> {
                val sVar = M0.r_2.Companion
                // Index 11 pads the row with m(sVar, 12, 7) and spaces its children by 6.
                val padded = androidx.compose.foundation.layout.a.m(sVar, 12, 7)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(6), verticalAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val composed = M0.a.c(composer, padded)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, localMap, l1.j_2.e)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    T0.s_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, composed, l1.j_2.d)
                val icon = V_2.q()
                // The same literal is converted again for the text colour below, so the icon and
                // the "My Rewards" label share one colour. Change both calls together.
                val tint = l0_2.d(4285343961L)
                J1_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.d_2.n(sVar, 16),
                    tint,
                    composer,
                    3504,
                    0
                )
                val localTypography = g4_2.a
                val labelStyle = (composerImpl.k(localTypography) as f4_2).m
                val semiBold = A1.q_2.f
                // The label uses typography style m in semiBold, with flags 196998 and 65498.
                Y3_2.b("My Rewards", null, l0_2.d(4285343961L), 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196998, 0, 65498)
                composerImpl.p(true)
            }

            else -> {
                // The else branch opens no layout node, so it has no closing p(true). Its only
                // group is the Y/p(false) pair around the app-colour read.
                val icon = q6.v_2.P()
                val composerImpl = composer as A0.t_2
                composerImpl.Y(-702159696)
                val appColors = composerImpl.k(S5.h.d) as S5.d_2
                composerImpl.p(false)
                val accent = appColors.e
                // The icon is padded by 10, sized 20 and tinted with field b of appColors.e.
                J1_2.a(
                    icon,
                    null,
                    androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 10), 20),
                    accent.b,
                    composer,
                    432,
                    0
                )
            }
        }
        // All branches that did not skip end here with the shared unit value.
        return unit
    }
}
