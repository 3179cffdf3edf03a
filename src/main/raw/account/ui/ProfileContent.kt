/*
 * Shows a SectionData as a title, a caption, a list with one node per item and a final button, in
 * one of two forms chosen by mode. Mode 0 emits these nodes itself inside an outer column. Any
 * other mode builds a bordered, rounded surface whose content is a new ProfileContent with the
 * same profile and onItemClick but mode 0. That new instance takes the first branch, so the
 * wrapping happens only once.
 */
package account.ui

import A0.m_2
import A0.t_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.models.SectionData
import app.models.SectionItem
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2
import w0.o0_2

/**
 * mode is checked on every invoke, so one instance always renders the same form.
 */
class ProfileContent(
    val profile: SectionData,
    val onItemClick: () -> Unit,
    val mode: Int,
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        when (mode) {
            0 -> {
                // Both branches begin with the same check. When the low two bits of changed are 2
                // and C() returns true, only S() is called.
                if ((changed and 3) == 2 && (composer as t_2).C()) {
                    (composer as t_2).S()
                } else {
                    // The 12f spacing below feeds both this outer column's arrangement and the
                    // list's, so they move together.
                    val contentModifier = androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 20f)
                    val spacing = 12f
                    val arrangement = d0.j_2.h(spacing)
                    val start = M0.c_2.n
                    val columnPolicy = d0.u_2.a(arrangement, start, composer, 6)
                    val composerImpl = composer as t_2
                    // Outer column node
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = M0.a.c(composer, contentModifier)
                    val nodeFactory = l1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = l1.j_2.e
                    A0.b_2.z(composer, columnLocals, setLocals)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        T0.s_2.x(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.b_2.z(composer, columnMaterialized, setModifier)
                    val section = profile
                    val title = section.title
                    val typography = g4_2.a
                    val titleStyle = (composerImpl.k(typography) as f4_2).h
                    val bold = A1.q_2.f
                    val colorScheme = o0_2.a
                    // The section title uses style h, weight A1.q_2.f and color q; the item titles
                    // below use the same weight and color with style i.
                    Y3_2.b(title, null, (composerImpl.k(colorScheme) as m0_2).q, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0,
                            65498)
                    val captionStyle = (composerImpl.k(typography) as f4_2).o
                    // The caption is a fixed string with no value from section, so it is identical
                    // for every SectionData.
                    Y3_2.b("Last updated 1 August 2026", null, (composerImpl.k(colorScheme) as m0_2).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, composer, 0, 0, 65530)
                    // Scrollable list of items
                    if (!(1.0f > 0.0)) {
                        e0.a.a("invalid weight; must be greater than zero")
                    }
                    // The list node's modifier combines LayoutWeightElement(1.0f, false) with
                    // s7.a.b0(composer) through s7.a.h0.
                    val scrollModifier = s7.a.h0(LayoutWeightElement(1.0f, false), s7.a.b0(composer), true)
                    val listPolicy = d0.u_2.a(d0.j_2.h(spacing), start, composer, 6)
                    val listHash = composerImpl.P
                    val listLocals = composerImpl.m()
                    val listMaterialized = M0.a.c(composer, scrollModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    A0.b_2.z(composer, listPolicy, setMeasurePolicy)
                    A0.b_2.z(composer, listLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != listHash) {
                        T0.s_2.x(listHash, composerImpl, listHash, setKeyHash)
                    }
                    A0.b_2.z(composer, listMaterialized, setModifier)
                    // Y(2087211159) opens a group around the loop that the following p(false)
                    // closes. With an empty items list, the group and the list node are still
                    // emitted, just without children.
                    composerImpl.Y(2087211159)
                    // The cast expects items to hold SectionItem values. Each item becomes its own
                    // node with 3f spacing, holding its title and body, so three items give three
                    // such nodes inside the list.
                    for (item in section.items as List<SectionItem>) {
                        val itemArrangement = d0.j_2.h(3f)
                        val itemModifier = M0.r_2.Companion
                        val itemPolicy = d0.u_2.a(itemArrangement, start, composer, 6)
                        val itemHash = composerImpl.P
                        val itemLocals = composerImpl.m()
                        val itemMaterialized = M0.a.c(composer, itemModifier)
                        val itemNodeFactory = l1.j_2.b
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        A0.b_2.z(composer, itemPolicy, l1.j_2.f)
                        A0.b_2.z(composer, itemLocals, l1.j_2.e)
                        val itemSetKeyHash = l1.j_2.g
                        if (composerImpl.O || composerImpl.M() != itemHash) {
                            T0.s_2.x(itemHash, composerImpl, itemHash, itemSetKeyHash)
                        }
                        A0.b_2.z(composer, itemMaterialized, l1.j_2.d)
                        val itemTitle = item.title
                        val itemTypography = g4_2.a
                        val itemTitleStyle = (composerImpl.k(itemTypography) as f4_2).i
                        val itemBold = A1.q_2.f
                        val itemColorScheme = o0_2.a
                        Y3_2.b(itemTitle, null, (composerImpl.k(itemColorScheme) as m0_2).q, 0L, itemBold, 0L, null, 0L, 0, false, 0, 0, itemTitleStyle, composer, 196608,
                                0, 65498)
                        val bodyStyle = (composerImpl.k(itemTypography) as f4_2).l
                        val bodyColor = (composerImpl.k(itemColorScheme) as m0_2).s
                        Y3_2.b(item.body, null, bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                        // Closes this item's node, so the next item is added as a sibling rather
                        // than a child.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    // Closes the list node, so the button that follows becomes a child of the
                    // outer column.
                    composerImpl.p(true)
                    val end = M0.c_2.p
                    val element = HorizontalAlignElement(end)
                    val buttonContent = ProfileComposables.buttonContent
                    // onItemClick gets no item argument, so every press calls the same function
                    // whatever the section holds.
                    Z2_2.m(onItemClick, element, false, null, null, null, buttonContent, composer, 805306368, 508)
                    // Closes the outer column opened first in this branch.
                    composerImpl.p(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as t_2).C()) {
                    (composer as t_2).S()
                } else {
                    // cornerRadius sets both the rounded shape and the third argument of a.n, so
                    // the two change together.
                    val cornerRadius = 24f
                    val shape = l0.e_2.b(cornerRadius)
                    val colorScheme = o0_2.a
                    val composerImpl = composer as t_2
                    val surfaceColor = (composerImpl.k(colorScheme) as m0_2).p
                    val border = D.k_2.H(1f, (composerImpl.k(colorScheme) as m0_2).B)
                    // The content is a new ProfileContent with mode 0, so rendering it re-enters
                    // invoke on the first branch. The surface uses color p and a 1f border in
                    // color B.
                    Q3.a(androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion,
                            1.0f), 0.0f, cornerRadius, 1), shape, surfaceColor, 0L, 0.0f, 0.0f, border,
                            I0.m_2.e(1195330730, ProfileContent(profile, onItemClick, 0), composer), composer, 12582918, 56)
                }
            }
        }
    }
}
