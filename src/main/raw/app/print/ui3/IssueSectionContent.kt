/*
 * Draws one of four list layouts into the composer passed to invoke, picked by kind. Kind 0 shows
 * each MenuEntry through PaymentCard with dividers between entries. Kind 1 shows TrustItem
 * entries, each in a weighted column with a tinted Q3.a box, a title and a detail. Kind 2 shows
 * ReferralStep entries as numbered badges joined by short lines, with title, icon and detail
 * beside them. Any other kind shows an "Issue Status" heading over a row of Step markers joined by
 * connectors. items is cast without a check, so it must hold the element type that matches kind.
 */
package app.print.ui3

import androidx.compose.foundation.layout.LayoutWeightElement
import app.assistant.OrderContentLambda
import app.assistant.ScreenSection
import app.compose.PaymentCard
import app.compose.isDarkTheme
import app.issues.Step
import app.payment.ui.TrustItem
import app.rewards.ReferralStep
import app.steps.StepNumberContent
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2

// Composable content for the list sections; `kind` selects which layout is drawn for `items`.
class IssueSectionContent(val kind: Int, val items: List<*>) : Function2<A0.m_2, Int, Unit> {
    /**
     * Each branch builds its nodes in a fixed order: read P, call c0, then l(factory) or m0, three
     * A0.b_2.z setter calls, a conditional T0.s_2.x and one more A0.b_2.z. Every nested node in
     * the branch repeats that sequence. Colors are read through composerImpl.k(w0.o0_2.a) and text
     * styles through composerImpl.k(g4_2.a).
     */
    override fun invoke(composer: A0.m_2, changed: Int) {
        // The else branch handles every value other than 0, 1 and 2, including negatives, so an
        // unknown kind draws the Step layout.
        when (kind) {
            0 -> {
                // The low two bits of changed are compared with 2, and C() is called only when
                // they match. If C() returns true, S() runs instead of the whole body and nothing
                // below is drawn. Each branch opens with the same guard.
                if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f)
                    val measurePolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
                    val composerImpl = composer as A0.t_2
                    // P is read before c0 so that M() can be compared with it afterwards. T0.s_2.x
                    // runs only when O is true or the two values differ. When O is true the node
                    // comes from factory through l; otherwise m0 is called.
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, modifier)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, l1.j_2.g)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    // This Y call is matched by the p(false) after the loop, and c0 above is
                    // matched by the final p(true). Any added or removed call must keep these
                    // pairs balanced and in this nesting order.
                    composerImpl.Y(-875081880)
                    // The cast is unchecked. A list of another element type is only caught when an
                    // element is first used as a MenuEntry, which throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    val entries = items as List<MenuEntry>
                    // A divider follows every entry except the last, so three entries give two
                    // dividers, after indices 0 and 1. An empty list draws neither cards nor
                    // dividers.
                    entries.forEachIndexed { index2, it ->
                        PaymentCard(it, composer, 0)
                        // This Y is opened and closed once per entry, whether or not a divider is
                        // drawn. Its pairing does not depend on the index check.
                        composerImpl.Y(-875079042)
                        // Divider between entries, none after the last one
                        if (index2 != entries.lastIndex) {
                            val dividerModifier = androidx.compose.foundation.layout.a.p(M0.r_2.Companion, 72f, 0.0f, 0.0f, 0.0f, 14)
                            // The divider color is field q of the w0.m0_2 value, passed with 0.07f
                            // to T0.y_2.c. The modifier carries 72f as its only nonzero float.
                            Z2_2.h(dividerModifier, 0.7f, T0.y_2.c(0.07f, (composerImpl.k(w0.o0_2.a) as w0.m0_2).q), composer, 54, 0)
                        }
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifier = androidx.compose.foundation.layout.a.n(M0.r_2.Companion, 0.0f, 16f, 1)
                    // The outer node uses d0.o0_2.a with flag 48, unlike the d0.u_2.a policies
                    // used for the inner columns below.
                    val measurePolicy = d0.o0_2.a(d0.j_2.a, M0.c_2.l, composer, 48)
                    val composerImpl = composer as A0.t_2
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, modifier)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, l1.j_2.g)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    // Y here is closed by the p(false) after the loop, and the c0 above by the
                    // final p(true).
                    composerImpl.Y(1230634314)
                    @Suppress("UNCHECKED_CAST")
                    val descriptions = items as List<TrustItem>
                    descriptions.forEachIndexed { index2, it ->
                        composerImpl.Y(1230634361)
                        // A divider is drawn before every item but the first, so n items give n
                        // minus 1 dividers. With three items, dividers come before indices 1 and
                        // 2.
                        if (index2 > 0) {
                            val dividerColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).B
                            Z2_2.n(androidx.compose.foundation.layout.d_2.f(M0.r_2.Companion, 48f), 0.0f, dividerColor, composer, 6)
                        }
                        composerImpl.p(false)
                        if (!(1.0f > 0.0)) {
                            e0.a.a("invalid weight; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f, true)
                        // spacing feeds both the modifier built on weight and d0.j_2.h in
                        // columnPolicy, so changing it changes both.
                        val spacing = 6f
                        val columnModifier = androidx.compose.foundation.layout.a.n(weight, spacing, 0.0f, 2)
                        val columnPolicy = d0.u_2.a(d0.j_2.h(spacing), M0.c_2.o, composer, 54)
                        val columnHash = composerImpl.P
                        val columnLocalMap = composerImpl.m()
                        val columnMaterialized = M0.a.c(composer, columnModifier)
                        val columnFactory = l1.j_2.b
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(columnFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                        A0.b_2.z(composer, columnLocalMap, l1.j_2.e)
                        if (composerImpl.O || composerImpl.M() != columnHash) {
                            T0.s_2.x(columnHash, composerImpl, columnHash, l1.j_2.g)
                        }
                        A0.b_2.z(composer, columnMaterialized, l1.j_2.d)
                        // This Y covers only the theme check and the accent value, and is closed
                        // straight after, before Q3.a draws.
                        composerImpl.Y(1630212746)
                        // Lighter accent in dark theme
                        val accent = T0.l0_2.d(if (isDarkTheme(composer)) 4288579327L else 4284170208L)
                        composerImpl.p(false)
                        // accent goes through T0.y_2.c with 0.1f to give the box color. The box
                        // content is ScreenSection(it, 11), wrapped by I0.m_2.e with a fixed key.
                        Q3.a(null, l0.e_2.a, T0.y_2.c(0.1f, accent), 0L, 0.0f, 0.0f, null,
                            I0.m_2.e(1992433538, ScreenSection(it, 11), composer), composer, 12582912, 121)
                        val titleStyle = (composerImpl.k(g4_2.a) as f4_2).m
                        // The title uses style field m, weight A1.q_2.f and
                        // t0.a.a(H1.y_2.Companion, 3). The detail below uses style n, color s and
                        // H1.y_2(3) built directly. Both texts pass 2 in the same argument
                        // position.
                        Y3_2.b(it.title, null, 0L, 0L, A1.q_2.f, 0L, t0.a.a(H1.y_2.Companion, 3), 0L, 0, false, 2, 0, titleStyle,
                            composer, 196608, 3072, 56798)
                        val detailStyle = (composerImpl.k(g4_2.a) as f4_2).n
                        val detailColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).s
                        Y3_2.b(it.detail, null, detailColor, 0L, null, 0L, H1.y_2(3), 0L, 0, false, 2, 0, detailStyle, composer, 0, 3072, 56826)
                        // p(true) closes this item's column node inside the loop, so each item
                        // opens and closes its own column.
                        composerImpl.p(true)
                    }
                    // p(false) closes the Y opened before the loop, and p(true) then closes the
                    // outer node opened by c0.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return
            }
            2 -> {
                if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val modifier = androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 18f)
                    // spacing (16f) sets the outer column's gap and is reused further down as the
                    // icon size in iconModifier.
                    val spacing = 16f
                    val measurePolicy = d0.u_2.a(d0.j_2.h(spacing), M0.c_2.n, composer, 6)
                    val composerImpl = composer as A0.t_2
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, modifier)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, measurePolicy, l1.j_2.f)
                    A0.b_2.z(composer, localMap, l1.j_2.e)
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, l1.j_2.g)
                    }
                    A0.b_2.z(composer, materialized, l1.j_2.d)
                    // Y is closed by the p(false) after the loop, and the outer c0 by the last
                    // p(true).
                    composerImpl.Y(-352297684)
                    @Suppress("UNCHECKED_CAST")
                    val steps = items as List<ReferralStep>
                    // Each step opens four nodes. The row holds a badge column and a weighted text
                    // column, and the text column holds a title row. Each node gets its own c0 and
                    // p(true).
                    steps.forEachIndexed { index2, it ->
                        val companion = M0.r_2.Companion
                        val rowPolicy = d0.o0_2.a(d0.j_2.h(14f), M0.c_2.k, composer, 54)
                        val rowHash = composerImpl.P
                        val rowLocalMap = composerImpl.m()
                        val rowMaterialized = M0.a.c(composer, companion)
                        // nodeFactory and the l1.j_2 setters are taken once per step and reused
                        // for all four nested nodes.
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
                        A0.b_2.z(composer, rowLocalMap, setLocalMap)
                        val setHash = l1.j_2.g
                        if (composerImpl.O || composerImpl.M() != rowHash) {
                            T0.s_2.x(rowHash, composerImpl, rowHash, setHash)
                        }
                        val setModifier = l1.j_2.d
                        A0.b_2.z(composer, rowMaterialized, setModifier)

                        // Step badge with the connecting line below it
                        val badgeColumnPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.o, composer, 48)
                        val badgeHash = composerImpl.P
                        val badgeLocalMap = composerImpl.m()
                        val badgeMaterialized = M0.a.c(composer, companion)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, badgeColumnPolicy, setMeasurePolicy)
                        A0.b_2.z(composer, badgeLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.M() != badgeHash) {
                            T0.s_2.x(badgeHash, composerImpl, badgeHash, setHash)
                        }
                        A0.b_2.z(composer, badgeMaterialized, setModifier)
                        val c = (composerImpl.k(w0.o0_2.a) as w0.m0_2).a
                        // The badge is a Q3.a sized by d_2.n(companion, 32f) and colored with
                        // field a. Its content is StepNumberContent with the zero-based index2 and
                        // 6.
                        Q3.a(androidx.compose.foundation.layout.d_2.n(companion, 32f), l0.e_2.a, c, 0L, 0.0f, 0.0f, null,
                            I0.m_2.e(2036994907, StepNumberContent(index2, 6), composer), composer, 12582918, 120)
                        composerImpl.Y(1165232368)
                        // Only steps before the last get the connector. With three steps, indices
                        // 0 and 1 draw it and index 2 does not. This matches the lastIndex checks
                        // used in the other branches.
                        if (index2 < steps.size - 1) {
                            // A 4f spacer comes first. Then d0.p_2.a draws a box built from
                            // d_2.r(2f) and d_2.f(28f), filled with field a at 0.25f.
                            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(companion, 4f))
                            d0.p_2.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.r(companion, 2f), 28f),
                                T0.y_2.c(0.25f, (composerImpl.k(w0.o0_2.a) as w0.m0_2).a), T0.l0_2.a_3), composer, 0)
                        }
                        // p(false) closes the Y opened before the index check even when no
                        // connector was drawn. p(true) then closes the badge column.
                        composerImpl.p(false)
                        composerImpl.p(true)

                        if (!(1.0f > 0.0)) {
                            e0.a.a("invalid weight; must be greater than zero")
                        }
                        // weight is passed directly to M0.a.c as the text column's modifier, with
                        // no padding added.
                        val weight = LayoutWeightElement(1.0f, true)
                        val textColumnPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
                        val textColumnHash = composerImpl.P
                        val textColumnLocalMap = composerImpl.m()
                        val textColumnMaterialized = M0.a.c(composer, weight)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, textColumnPolicy, setMeasurePolicy)
                        A0.b_2.z(composer, textColumnLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.M() != textColumnHash) {
                            T0.s_2.x(textColumnHash, composerImpl, textColumnHash, setHash)
                        }
                        A0.b_2.z(composer, textColumnMaterialized, setModifier)

                        // The title row places the title and the icon with a 6f gap.
                        val titleRowPolicy = d0.o0_2.a(d0.j_2.h(6f), M0.c_2.l, composer, 54)
                        val titleRowHash = composerImpl.P
                        val titleRowLocalMap = composerImpl.m()
                        val titleRowMaterialized = M0.a.c(composer, companion)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, titleRowPolicy, setMeasurePolicy)
                        A0.b_2.z(composer, titleRowLocalMap, setLocalMap)
                        if (composerImpl.O || composerImpl.M() != titleRowHash) {
                            T0.s_2.x(titleRowHash, composerImpl, titleRowHash, setHash)
                        }
                        A0.b_2.z(composer, titleRowMaterialized, setModifier)
                        // The title uses style field i and weight A1.q_2.f.
                        val titleStyle = (composerImpl.k(g4_2.a) as f4_2).i
                        Y3_2.b(it.title, null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
                        val iconTint = (composerImpl.k(w0.o0_2.a) as w0.m0_2).a
                        // The icon size comes from the outer spacing (16f), so changing the list
                        // gap also resizes every step icon.
                        val iconModifier = androidx.compose.foundation.layout.d_2.n(companion, spacing)
                        J1_2.a(it.icon, null, iconModifier, iconTint, composer, 432, 0)
                        // p(true) closes the title row before the 3f spacer. The spacer and the
                        // detail therefore sit in the text column below the row.
                        composerImpl.p(true)
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(companion, 3f))
                        val detailStyle = (composerImpl.k(g4_2.a) as f4_2).l
                        val detailColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).s
                        // lineHeight comes from s7.a.H(18) and is passed only to the detail text.
                        val lineHeight = s7.a.H(18)
                        Y3_2.b(it.detail, null, detailColor, 0L, null, 0L, null, lineHeight, 0, false, 0, 0, detailStyle, composer, 0, 6, 64506)
                        // The first p(true) closes the text column and the second closes the
                        // step's row. Together with the title-row close, each step ends with three
                        // p(true) calls.
                        composerImpl.p(true)
                        composerImpl.p(true)
                    }
                    // p(false) closes the Y before the loop, and p(true) closes the outer column.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return
            }
            else -> {
                if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val companion = M0.r_2.Companion
                    val modifier = androidx.compose.foundation.layout.a.l(companion, 16f)
                    val measurePolicy = d0.u_2.a(d0.j_2.c, M0.c_2.n, composer, 0)
                    val composerImpl = composer as A0.t_2
                    val hash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = M0.a.c(composer, modifier)
                    val factory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.b_2.z(composer, localMap, setLocalMap)
                    val setHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != hash) {
                        T0.s_2.x(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, materialized, setModifier)
                    val headingStyle = (composerImpl.k(g4_2.a) as f4_2).i
                    // The heading is a fixed string drawn with style field i and weight A1.q_2.f,
                    // above a 14f spacer.
                    Y3_2.b("Issue Status", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0,
                        65502)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(companion, 14f))
                    // All steps share this single row node, which reuses the outer factory and
                    // setter values.
                    val rowPolicy = d0.o0_2.a(d0.j_2.a, M0.c_2.k, composer, 48)
                    val rowHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = M0.a.c(composer, companion)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        T0.s_2.x(rowHash, composerImpl, rowHash, setHash)
                    }
                    A0.b_2.z(composer, rowMaterialized, setModifier)
                    // Y is opened before the loop. No matching p(false) appears after it, unlike
                    // in the other branches.
                    composerImpl.Y(-311387754)
                    @Suppress("UNCHECKED_CAST")
                    val steps = items as List<Step>
                    steps.forEachIndexed { index2, it ->
                        val stepCompanion = M0.r_2.Companion
                        // Each step's column gets a modifier from N(stepCompanion, 1.0f), and the
                        // connector below uses N with 0.4f.
                        val stepModifier = com.google.android.recaptcha.internal.a.N(stepCompanion, 1.0f)
                        val stepPolicy = d0.u_2.a(d0.j_2.c, M0.c_2.o, composer, 48)
                        val stepHash = composerImpl.P
                        val stepLocalMap = composerImpl.m()
                        val stepMaterialized = M0.a.c(composer, stepModifier)
                        val stepFactory = l1.j_2.b
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(stepFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, stepPolicy, l1.j_2.f)
                        A0.b_2.z(composer, stepLocalMap, l1.j_2.e)
                        if (composerImpl.O || composerImpl.M() != stepHash) {
                            T0.s_2.x(stepHash, composerImpl, stepHash, l1.j_2.g)
                        }
                        A0.b_2.z(composer, stepMaterialized, l1.j_2.d)
                        val completed = it.completed
                        val current = it.current
                        // A step is highlighted once it is reached
                        val highlighted = completed || current
                        // Each color choice is wrapped in its own Y key and closed at once. A
                        // highlighted step reads field a, and any other step reads field r.
                        val bg: Long
                        if (highlighted) {
                            composerImpl.Y(-1640899405)
                            bg = (composerImpl.k(w0.o0_2.a) as w0.m0_2).a
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(-1640897254)
                            bg = (composerImpl.k(w0.o0_2.a) as w0.m0_2).r
                            composerImpl.p(false)
                        }
                        // The 38f marker gets OrderContentLambda with both the step and
                        // highlighted, so its content can depend on whether the step is reached.
                        Q3.a(androidx.compose.foundation.layout.d_2.n(stepCompanion, 38f), l0.e_2.a, bg, 0L, 0.0f, 0.0f, null,
                            I0.m_2.e(-249721433, OrderContentLambda(it, highlighted, 11), composer), composer, 12582918, 120)
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(stepCompanion, 6f))
                        val labelStyle = (composerImpl.k(g4_2.a) as f4_2).o
                        // Only the current step gets weight A1.q_2.f. A completed step is
                        // highlighted but its label uses A1.q_2.c.
                        val fontWeight = if (current) A1.q_2.f else A1.q_2.c
                        // The label uses style field o, t0.a.a(H1.y_2.Companion, 3) and 2,
                        // matching the kind 1 title call.
                        Y3_2.b(it.label, null, 0L, 0L, fontWeight, 0L, t0.a.a(H1.y_2.Companion, 3), 0L, 0, false, 2, 0, labelStyle,
                            composer, 0, 3072, 56798)
                        // p(true) closes the step's column before the connector, so the connector
                        // is drawn as a sibling in the row.
                        composerImpl.p(true)
                        // This Y is closed by the p(false) at the end of each iteration, whether
                        // or not a connector is drawn.
                        composerImpl.Y(-311337738)
                        // Connector to the next step, colored by whether that step is reached
                        if (index2 != steps.lastIndex) {
                            // The connector is built from a.p with a 19f offset, d_2.f with 2f,
                            // and N with 0.4f.
                            val lineModifier = com.google.android.recaptcha.internal.a.N(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a.p(stepCompanion,
                                0.0f, 19f, 0.0f, 0.0f, 13), 2f), 0.4f)
                            val lineColor: Long
                            // The connector color depends on the next step, not the current one.
                            // For steps completed, current, pending, connector 0 uses field a
                            // because step 1 is current, and connector 1 uses field B because step
                            // 2 is neither.
                            if (!steps[index2 + 1].completed && !steps[index2 + 1].current) {
                                composerImpl.Y(248632868)
                                lineColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).B
                                composerImpl.p(false)
                            } else {
                                composerImpl.Y(248630461)
                                lineColor = (composerImpl.k(w0.o0_2.a) as w0.m0_2).a
                                composerImpl.p(false)
                            }
                            // The line is filled through androidx.compose.foundation.a.b with the
                            // chosen color and T0.l0_2.a_3.
                            d0.p_2.a(androidx.compose.foundation.a.b(lineModifier, lineColor, T0.l0_2.a_3), composer, 0)
                        }
                        composerImpl.p(false)
                    }
                    t0.a.d(composerImpl, false, true, true)
                }
                return
            }
        }
    }
}
