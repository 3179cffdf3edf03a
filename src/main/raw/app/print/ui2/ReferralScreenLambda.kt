/*
 * Emits one fixed block of referral-screen content each time an instance is invoked with a
 * composer and a changed-flags value, and the block is chosen by the integer given to the
 * constructor. Every branch runs the same skip check on the low two bits of the flags. It then
 * emits leaves such as J1_2.a, Y3_2.b and Q3.a, wrapping them where needed in nested nodes that
 * are each opened, configured and closed in one fixed sequence on the composer. The companion
 * holds one shared instance for each id from 0 through 12, and the id is the class's only state.
 * Inner content of the Q3.a surfaces comes from lambdas on PhotoItem.
 */
package app.print.ui2

import T0.l0_2
import androidx.compose.foundation.layout.d_2
import d0.o0_2
import app.printer.ui.L_2
import app.print3.V_2
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.f4_2
import w0.g4_2

/**
 * Composable content blocks of the referral screen; [`$id`] selects which block [invoke] emits.
 */
class ReferralScreenLambda(@JvmField val `$id`: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Casts its two arguments, runs the branch for `$id` and returns Unit on every path, so the
   * result carries no data. composerArg must be an A0.m_2. It must also be an A0.t_2 whenever the
   * skip bits equal 2 or the branch opens nodes. changedArg must be a Number, or the casts throw.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    // Both alignments are read on every call, even though only some branches use them.
    // horizontalAlignment feeds the column policies of id 7 and the else branch. boxAlignment
    // feeds the box policies of ids 2, 5, 6, 7, 10 and 11.
    val horizontalAlignment = M0.c_2.o
    val boxAlignment = M0.c_2.f
    // Ids 0 through 11 each have a branch. Id 12, the only other id the companion creates, falls
    // to else, as does any other value.
    when (`$id`) {
      0 -> {
        // Worked skip check: flags 6 give 6 and 3 = 2, so C() is consulted and, if it returns
        // true, S() runs and nothing is emitted. Flags 7 give 3, so the icon is always emitted.
        val composer = composerArg as A0.m_2
        // Skip when the inputs did not change and the composer allows skipping.
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // V_2.q() supplies the icon here, whereas the boxed icons of ids 5, 6, 10 and 11 get
        // theirs from q6.v_2.
        val icon = V_2.q()
        val tint = JobState.IconTint
        // The icon goes straight into the caller's current node; unlike ids 5, 6, 10 and 11, there
        // is no wrapping box of its own.
        J1_2.a(icon, null, d_2.n(M0.r_2.Companion, 20f), tint, composer, 3504, 0)
        return Unit
      }
      1 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Ids 1 and 4 are identical apart from the string. Both pass only text plus the same
        // trailing ints to Y3_2.b.
        Y3_2.b("Have a friend's code?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
          131070)
        return Unit
      }
      2 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Opens one node and fills it in a fixed order that every nested node in this file
        // repeats. First P, m() and the materialized modifier are captured before c0(). Then
        // l(constructor) runs when O is true, or m0() otherwise. Next the measure policy, the
        // local map and the key hash are written, and the modifier is written last, each through
        // A0.b_2.z with its l1.j_2 setter. Finally p(true) closes the node.
        val modifierCompanion = M0.r_2.Companion
        val fillMaxSize = d_2.c
        modifierCompanion.j(fillMaxSize)
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, fillMaxSize)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, measurePolicy, l1.j_2.f)
        A0.b_2.z(composer, localMap, l1.j_2.e)
        val setCompoundKeyHash = l1.j_2.g
        // The key hash is rewritten only when O is true or M() no longer equals the value captured
        // from P before c0(). For example, a captured 42 with M() also 42 and O false skips
        // T0.s_2.x.
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, materialized, l1.j_2.d)
        val unusedList: List<*> = Q5.g_2.a
        // The image is the box's single child. Its resource id and the composer go to q6.s_2.g,
        // and 52f goes through d_2.n.
        s4.a.a(q6.s_2.g(composer, 2131165320), "Examplo Logo",
          d_2.n(modifierCompanion, 52f), null, null, 0.0f, null, composer, 432, 120)
        // Closes the node opened by c0() above. In every branch each c0() is matched by exactly
        // one p(true), so adding a child node means adding both calls.
        composerImpl.p(true)
        return Unit
      }
      3 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // This is the only icon call in the file with a non-null description. Its 0L tint and
        // final 8 also differ from the 3504 and 0 used by the tinted icon calls.
        J1_2.a(q6.s_2.b(), "Clear referral code", d_2.n(M0.r_2.Companion, 18f), 0L, composer, 432, 8)
        return Unit
      }
      4 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        Y3_2.b("Referral code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        return Unit
      }
      5 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Ids 5, 6, 10 and 11 share this single-box wrapper around the plain modifier. They differ
        // only in the q6.v_2 getter (K, R, N, J), the tint constant and the value for d_2.n (24f,
        // 28f, 24f, 22f).
        val modifierCompanion = M0.r_2.Companion
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, modifierCompanion)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, measurePolicy, l1.j_2.f)
        A0.b_2.z(composer, localMap, l1.j_2.e)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, materialized, l1.j_2.d)
        val icon = q6.v_2.K()
        val tint = l0_2.d(4278355143L)
        J1_2.a(icon, null, d_2.n(modifierCompanion, 24f), tint, composer, 3504, 0)
        composerImpl.p(true)
        return Unit
      }
      6 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        val modifierCompanion = M0.r_2.Companion
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, modifierCompanion)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, measurePolicy, l1.j_2.f)
        A0.b_2.z(composer, localMap, l1.j_2.e)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, materialized, l1.j_2.d)
        val icon = q6.v_2.R()
        // This tint constant is also used for the badge in id 7 and for the first bar in id 8.
        val tint = l0_2.d(4278222976L)
        J1_2.a(icon, null, d_2.n(modifierCompanion, 28f), tint, composer, 3504, 0)
        composerImpl.p(true)
        return Unit
      }
      7 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Builds an outer box with a brush background. Inside it sits a column holding a circle
        // badge, a spacer and a bordered card. After the column closes, three small bordered tiles
        // follow in the box itself, each placed through boxScope.a with a different alignment.
        val modifierCompanion = M0.r_2.Companion
        val fillMaxSize = d_2.c
        modifierCompanion.j(fillMaxSize)
        val brushCompanion = T0.q_2.Companion
        val firstColor = l0_2.d(4292932350L)
        val firstStop = T0.y_2(firstColor)
        val secondColor = l0_2.d(4293983738L)
        val secondStop = T0.y_2(secondColor)
        val thirdColor = l0_2.d(4294507260L)
        // The brush is built from three colors in the listed order, passed with 0L, 500f and 10 to
        // T0.p_2.b. Only this outer box's modifier carries it.
        val gradientBackground = androidx.compose.foundation.a.a(fillMaxSize,
          T0.p_2.b(brushCompanion, d7.r_2.Q(firstStop, secondStop, T0.y_2(thirdColor)), 0L, 500.0f, 10), null, 6)
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, gradientBackground)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        // The four setters and constructor are kept in locals here because the nested column
        // reuses them.
        val setMeasurePolicy = l1.j_2.f
        A0.b_2.z(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = l1.j_2.e
        A0.b_2.z(composer, localMap, setLocalMap)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        val setModifier = l1.j_2.d
        A0.b_2.z(composer, materialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The column is materialized from the plain fillMaxSize value rather than
        // gradientBackground, so the background is set on the outer box only.
        val columnPolicy = d0.u_2.a(d0.j_2.e, horizontalAlignment, composer, 54)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val columnModifier = M0.a.c(composer, fillMaxSize)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
        A0.b_2.z(composer, columnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != columnKeyHash) {
          T0.s_2.x(columnKeyHash, composerImpl, columnKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, columnModifier, setModifier)
        val circle = l0.e_2.a
        val badgeColor = T0.y_2.c(0.12f, l0_2.d(4278222976L))
        // PhotoItem.circleContent fills the badge. T0.y_2.c applies 0.12f to the same color
        // constant that tints id 6 and the first bar of id 8.
        Q3.a(d_2.n(modifierCompanion, 52f), circle, badgeColor, 0L, 0.0f, 0.0f, null, PhotoItem.circleContent, composer,
          12583302, 120)
        val dp8 = 8f
        // The spacer gets 8f through d_2.f. The same 8f is then passed as the card's sixth
        // argument.
        d0.c_2.b(composer, d_2.f(modifierCompanion, dp8))
        val dp20 = 20f
        val cardShape = l0.e_2.b(dp20)
        val white = T0.y_2.c
        val cardBorder = D.k_2.H(1.5f, l0_2.d(4291548641L))
        Q3.a(d_2.o(modifierCompanion, 190f, 120f), cardShape, white, 0L, 0.0f, dp8, cardBorder, PhotoItem.cardContent,
          composer, 14352774, 24)
        // Closes the column, so the three tiles that follow are children of the outer box. There
        // boxScope.a places each one against M0.c_2.b, M0.c_2.d or M0.c_2.g.
        composerImpl.p(true)
        val dp12 = 12f
        val startTileShape = l0.e_2.b(dp12)
        val dp1 = 1f
        val startTileBorder = D.k_2.H(dp1, l0_2.d(4293060848L))
        val startAligned = boxScope.a(modifierCompanion, M0.c_2.b)
        val dp18 = 18f
        // In every a.p and a.n call in this file, the trailing int has bit i set exactly where the
        // i-th distance is passed as 0. Here (18, 20, 0, 0) sets bits 2 and 3, giving 4 + 8 = 12;
        // the end tile's (0, 20, 18, 0) gives 1 + 8 = 9.
        val startPadded = androidx.compose.foundation.layout.a.p(startAligned, dp18, dp20, 0.0f, 0.0f, 12)
        val dp44 = 44f
        val startTileModifier = d_2.n(startPadded, dp44)
        val startTileContent = PhotoItem.startTileContent
        val dp6 = 6f
        Q3.a(startTileModifier, startTileShape, white, 0L, 0.0f, dp6, startTileBorder, startTileContent, composer,
          14352768, 24)
        val endTileShape = l0.e_2.b(dp12)
        val endTileBorder = D.k_2.H(dp1, l0_2.d(4293060848L))
        // The end tile mirrors the start tile. The 18f moves from the first to the third distance,
        // and M0.c_2.d replaces M0.c_2.b.
        Q3.a(d_2.n(androidx.compose.foundation.layout.a.p(boxScope.a(modifierCompanion,
          M0.c_2.d), 0.0f, dp20, dp18, 0.0f, 9), dp44), endTileShape, white, 0L, 0.0f, dp6, endTileBorder,
          PhotoItem.endTileContent, composer, 14352768, 24)
        val lowerEndTileShape = l0.e_2.b(dp12)
        val lowerEndTileBorder = D.k_2.H(dp1, l0_2.d(4293060848L))
        // The lower tile uses M0.c_2.g, distances 50f and 12f, and 40f instead of 44f for d_2.n.
        // It otherwise matches the other two tiles.
        Q3.a(d_2.n(androidx.compose.foundation.layout.a.p(boxScope.a(modifierCompanion,
          M0.c_2.g), 0.0f, 50f, dp12, 0.0f, 9), 40f), lowerEndTileShape, white, 0L, 0.0f, dp6, lowerEndTileBorder,
          PhotoItem.lowerEndTileContent, composer, 14352768, 24)
        // Closes the outer box, the first node this branch opened.
        composerImpl.p(true)
        return Unit
      }
      8 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Builds a column of three colored bars, given widths 0.8, 0.95 and 0.6 through d_2.d,
        // followed by a row holding one icon. The column's children are spaced by d0.j_2.h(4f),
        // and the column itself is padded by 8f through a.l.
        val modifierCompanion = M0.r_2.Companion
        val fillMaxSize = d_2.c
        modifierCompanion.j(fillMaxSize)
        val padded = androidx.compose.foundation.layout.a.l(fillMaxSize, 8f)
        val dp4 = 4f
        val spacedBy = d0.j_2.h(dp4)
        val columnPolicy = d0.u_2.a(spacedBy, M0.c_2.n, composer, 6)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, padded)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = l1.j_2.e
        A0.b_2.z(composer, localMap, setLocalMap)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        val setModifier = l1.j_2.d
        A0.b_2.z(composer, materialized, setModifier)
        val firstLine = d_2.f(d_2.d(modifierCompanion, 0.8f), 5f)
        val accent = l0_2.d(4278222976L)
        val dp2 = 2f
        // Each bar is a d0.p_2.a leaf whose whole look comes from its modifier chain. The first
        // uses the accent color and 5f, and the other two share one color constant and 4f.
        d0.p_2.a(androidx.compose.foundation.a.b(firstLine, accent, l0.e_2.b(dp2)), composer, 0)
        d0.p_2.a(androidx.compose.foundation.a.b(d_2.f(d_2.d(modifierCompanion, 0.95f), dp4),
          l0_2.d(4287931320L), l0.e_2.b(dp2)), composer, 0)
        d0.p_2.a(androidx.compose.foundation.a.b(d_2.f(d_2.d(modifierCompanion, 0.6f), dp4),
          l0_2.d(4287931320L), l0.e_2.b(dp2)), composer, 0)
        val rowModifier = androidx.compose.foundation.layout.a.p(d_2.d(modifierCompanion, 1.0f), 0.0f, dp2, 0.0f,
          0.0f, 13)
        // The row is opened inside the column, so it must close before the column does.
        val rowPolicy = o0_2.a(d0.j_2.b, M0.c_2.k, composer, 6)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = M0.a.c(composer, rowModifier)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
        A0.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
          T0.s_2.x(rowKeyHash, composerImpl, rowKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, rowMaterialized, setModifier)
        val icon = L_2.M()
        val tint = l0_2.d(4279286145L)
        J1_2.a(icon, null, d_2.n(modifierCompanion, 14f), tint, composer, 3504, 0)
        // These two calls pair with the two c0() calls in reverse order: the first closes the row
        // and the second closes the column.
        composerImpl.p(true)
        composerImpl.p(true)
        return Unit
      }
      9 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
          }
        }
        return Unit
      }
      10 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        val modifierCompanion = M0.r_2.Companion
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, modifierCompanion)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, measurePolicy, l1.j_2.f)
        A0.b_2.z(composer, localMap, l1.j_2.e)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, materialized, l1.j_2.d)
        val icon = q6.v_2.N()
        val tint = l0_2.d(4294286859L)
        J1_2.a(icon, null, d_2.n(modifierCompanion, 24f), tint, composer, 3504, 0)
        composerImpl.p(true)
        return Unit
      }
      11 -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        val modifierCompanion = M0.r_2.Companion
        val measurePolicy = d0.p_2.d(boxAlignment, false)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, modifierCompanion)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, measurePolicy, l1.j_2.f)
        A0.b_2.z(composer, localMap, l1.j_2.e)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, materialized, l1.j_2.d)
        val icon = q6.v_2.J()
        val tint = l0_2.d(4278630100L)
        J1_2.a(icon, null, d_2.n(modifierCompanion, 22f), tint, composer, 3504, 0)
        composerImpl.p(true)
        return Unit
      }
      else -> {
        val composer = composerArg as A0.m_2
        if (((changedArg as Number).toInt() and 3) == 2) {
          val skippable = composer as A0.t_2
          if (skippable.C()) {
            skippable.S()
            return Unit
          }
        }
        // Builds a column holding a header bar and then a preview box. The header bar is a box
        // containing a row, and that row holds a spaced title row (icon and text) followed by a
        // dot surface. The preview box holds a line leaf and a small bordered card. Five nodes are
        // opened here and closed again by five p(true) calls.
        val modifierCompanion = M0.r_2.Companion
        val fillMaxSize = d_2.c
        modifierCompanion.j(fillMaxSize)
        val columnPolicy = d0.u_2.a(d0.j_2.c, horizontalAlignment, composer, 48)
        val composerImpl = composer as A0.t_2
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = M0.a.c(composer, fillMaxSize)
        val constructor = l1.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = l1.j_2.e
        A0.b_2.z(composer, localMap, setLocalMap)
        val setCompoundKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.M() != compoundKeyHash) {
          T0.s_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
        }
        val setModifier = l1.j_2.d
        A0.b_2.z(composer, materialized, setModifier)
        // The bar's modifier chain is built inside out. d_2.d gets 1.0f, then d_2.f gets 38f, then
        // a.b adds a color and l0_2.a_3, and finally a.n adds 14f with mask 2, matching its zero
        // second distance.
        val barModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.b(d_2.f(
          d_2.d(modifierCompanion, 1.0f), 38f), l0_2.d(4279179050L), l0_2.a_3), 14f, 0.0f, 2)
        val barPolicy = d0.p_2.d(M0.c_2.e, false)
        val barKeyHash = composerImpl.P
        val barLocalMap = composerImpl.m()
        val barMaterialized = M0.a.c(composer, barModifier)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, barPolicy, setMeasurePolicy)
        A0.b_2.z(composer, barLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != barKeyHash) {
          T0.s_2.x(barKeyHash, composerImpl, barKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, barMaterialized, setModifier)
        val rowModifier = d_2.d(modifierCompanion, 1.0f)
        val rowArrangement = d0.j_2.g
        val verticalAlignment = M0.c_2.l
        val rowPolicy = o0_2.a(rowArrangement, verticalAlignment, composer, 54)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = M0.a.c(composer, rowModifier)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
        A0.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
          T0.s_2.x(rowKeyHash, composerImpl, rowKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, rowMaterialized, setModifier)
        val dp6 = 6f
        // The title row spaces its children through d0.j_2.h(6f) and shares verticalAlignment with
        // the outer row.
        val titlePolicy = o0_2.a(d0.j_2.h(dp6), verticalAlignment, composer, 54)
        val titleKeyHash = composerImpl.P
        val titleLocalMap = composerImpl.m()
        val titleMaterialized = M0.a.c(composer, modifierCompanion)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, titlePolicy, setMeasurePolicy)
        A0.b_2.z(composer, titleLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != titleKeyHash) {
          T0.s_2.x(titleKeyHash, composerImpl, titleKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, titleMaterialized, setModifier)
        val icon = q1.b_2.J()
        val white = T0.y_2.c
        J1_2.a(icon, null, d_2.n(modifierCompanion, 18f), white, composer, 3504, 0)
        val typographyLocal = g4_2.a
        // Reads g4_2.a from the composer through k() and takes field o of the resulting f4_2 as
        // the title style. The cast throws if that value is not an f4_2.
        val titleStyle = ((composer as A0.t_2).k(typographyLocal) as f4_2).o
        // Unlike the plain texts of ids 1 and 4, this call supplies a color, A1.q_2.f and a style,
        // and its trailing ints differ.
        Y3_2.b("Examplo Kiosk", null, white, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196998, 0,
          65498)
        // Closes the title row, so the dot that follows belongs to the outer row and comes after
        // the title group.
        composerImpl.p(true)
        val circle = l0.e_2.a
        val dotColor = l0_2.d(4279286145L)
        Q3.a(d_2.n(modifierCompanion, 10f), circle, dotColor, 0L, 0.0f, 0.0f, null, PhotoItem.dotContent, composer,
          12583302, 120)
        // These two calls close the outer row and then the header bar box, so the preview box
        // below opens directly under the column.
        composerImpl.p(true)
        composerImpl.p(true)
        val dp8 = 8f
        val previewModifier = androidx.compose.foundation.layout.a.p(fillMaxSize, 0.0f, dp8, 0.0f, 0.0f, 13)
        val previewPolicy = d0.p_2.d(M0.c_2.c, false)
        val previewKeyHash = composerImpl.P
        val previewLocalMap = composerImpl.m()
        val previewMaterialized = M0.a.c(composer, previewModifier)
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.l(constructor)
        } else {
          composerImpl.m0()
        }
        A0.b_2.z(composer, previewPolicy, setMeasurePolicy)
        A0.b_2.z(composer, previewLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.M() != previewKeyHash) {
          T0.s_2.x(previewKeyHash, composerImpl, previewKeyHash, setCompoundKeyHash)
        }
        A0.b_2.z(composer, previewMaterialized, setModifier)
        // This line leaf gets 130f through d_2.r, 6f through d_2.f and the shape l0.e_2.b(3f).
        d0.p_2.a(androidx.compose.foundation.a.b(d_2.f(d_2.r(modifierCompanion, 130f), dp6),
          l0_2.d(4281549141L), l0.e_2.b(3f)), composer, 0)
        val dp0 = 0f
        // The slot shape takes 0, 0, 8 and 8 through l0.e_2.c, unlike the single-value l0.e_2.b
        // shapes used elsewhere in this file.
        val slotShape = l0.e_2.c(dp0, dp0, dp8, dp8)
        val slotBorder = D.k_2.H(1f, l0_2.d(4291548641L))
        val dp4 = 4f
        Q3.a(d_2.o(androidx.compose.foundation.layout.a.p(modifierCompanion, 0.0f, dp4,
          0.0f, 0.0f, 13), 110f, 60f), slotShape, white, 0L, 0.0f, dp4, slotBorder, PhotoItem.smallCardContent, composer,
          14352774, 24)
        // Closes the preview box and then the column, matching the last and first c0() of this
        // branch.
        composerImpl.p(true)
        composerImpl.p(true)
        return Unit
      }
    }
  }

  /**
   * There is one shared instance per id, 0 through 12, with no duplicates. The property names do
   * not follow the id order (icon_container is 0, singleton is 6), so match a block to its branch
   * by the number passed, not by the name.
   */
  companion object {
    @JvmField
    val singleton: ReferralScreenLambda = ReferralScreenLambda(6)

    @JvmField
    val friendlycode_detailtext: ReferralScreenLambda = ReferralScreenLambda(7)

    @JvmField
    val referralcode_textfield: ReferralScreenLambda = ReferralScreenLambda(8)

    @JvmField
    val container_device_verification_status: ReferralScreenLambda = ReferralScreenLambda(2)

    @JvmField
    val device_verification_refer_title_textview: ReferralScreenLambda = ReferralScreenLambda(5)

    @JvmField
    val icon_title: ReferralScreenLambda = ReferralScreenLambda(3)

    @JvmField
    val device_verification_status_image: ReferralScreenLambda = ReferralScreenLambda(10)

    @JvmField
    val icon_image: ReferralScreenLambda = ReferralScreenLambda(11)

    @JvmField
    val clip: ReferralScreenLambda = ReferralScreenLambda(1)

    @JvmField
    val clip_detailtext: ReferralScreenLambda = ReferralScreenLambda(4)

    @JvmField
    val cip_textfield: ReferralScreenLambda = ReferralScreenLambda(9)

    @JvmField
    val icon_container: ReferralScreenLambda = ReferralScreenLambda(0)

    /**
     * Id 12 has no case of its own, so it runs the else branch: the column with the header bar and
     * the preview.
     */
    @JvmField
    val sch_status_status_row: ReferralScreenLambda = ReferralScreenLambda(12)
  }
}
