/*
 * Emits the same seven chat-screen pieces as a two-argument function object: invoke takes a
 * composer and an integer bitmask and always returns Unit. Every mode first checks the low two
 * bits of the mask and may return early. Otherwise it opens each layout node with c0, then calls
 * l(nodeFactory) when composerImpl.O is true or m0() when it is false. Next it writes the measure
 * policy, locals, composite key and modifier through A0.b_2.z, emits the children, and ends the
 * node with p(true). Colours and text styles are the results of composerImpl.k cast to m0_2 or
 * f4_2. Mode 2 keeps its drawn icon in the shared static q6.s_2.i.
 */
package app.assistant

import d0.o0_2
import app.printer.ui.d0_2
import app.print3.O_2
import suggestions.StarterPrompts
import T0.s0
import T0.w0_2
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

/**
 * Composable content pieces of the assistant chat screen; [mode] selects which one is emitted.
 */
class AssistantChatContent(@JvmField val mode: Int) : (Any?, Any?) -> Any? {

    /**
     * Every mode casts o1 to A0.m_2 and o2 to Number. Any other type throws ClassCastException
     * before anything is emitted.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // rowAlignment is read for every mode but is used only by modes 0 and 1. Likewise,
        // columnAlignment is used only by modes 1 and 3.
        val rowAlignment = M0.c_2.l
        val columnAlignment = M0.c_2.n
        // Any mode outside 0 to 5 reaches else, so 6 and every other value emit the welcome
        // column.
        return when (mode) {
            0 -> {
                // The early exit needs the two lowest bits of o2 to equal 2. For example, a mask
                // of 6 (binary 110) passes, while 4 or 7 do not. Only then is C() consulted, and a
                // true result calls S() and returns before any node is opened.
                val composer = o1 as A0.m_2
                // Skip when nothing changed and the composer allows skipping.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                val rowModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, 10f, 4f)
                val rowPolicy = o0_2.a(d0.j_2.h(5f), rowAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                // rowKey is read before the node is opened. T0.s_2.x then runs only when
                // composerImpl.O is true or M() no longer equals that saved key.
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = M0.a.c(composer, rowModifier)
                val nodeFactory = l1.j_2.b
                // c0 must precede both l and m0. Each such opening is matched by exactly one
                // p(true) further down; here there is one pair, closed at the end of the mode.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                // The A0.b_2.z writes keep the same order in every node of this file: policy with
                // f, locals with e, the key step with g, then the modifier with d.
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, rowLocals, l1.j_2.e)
                val setCompositeKey = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != rowKey) {
                    T0.s_2.x(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                A0.b_2.z(composer, rowMaterialized, l1.j_2.d)
                val icon = O_2.C()
                val colorSchemeLocal = w0.o0_2.a
                val iconTint = (composerImpl.k(colorSchemeLocal) as m0_2).a
                // 12f is the size passed for the icon, and the tint is field a of the colour
                // scheme.
                J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 12f), iconTint, composer, 432, 0)
                val titleStyle = (composerImpl.k(g4_2.a) as f4_2).o
                val fontWeight = A1.q_2.e
                // The text colour is read again from the same local as the icon tint, so both
                // always match.
                Y3_2.b("Quillsby assistant", null, (composerImpl.k(colorSchemeLocal) as m0_2).a, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65498)
                // Ends the row opened above. Without it, later siblings would be placed inside
                // this row.
                composerImpl.p(true)
                Unit
            }
            1 -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // Mode 1 builds a row with spacing 10, then nests a column inside it.
                val spacing = d0.j_2.h(10f)
                val modifierCompanion = M0.r_2.Companion
                val rowPolicy = o0_2.a(spacing, rowAlignment, composer, 54)
                val composerImpl = composer as A0.t_2
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                // With only the companion as its modifier, the row gets no padding.
                val rowMaterialized = M0.a.c(composer, modifierCompanion)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                // The setter references are kept in locals because the nested column repeats the
                // same four writes.
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, rowLocals, setLocals)
                val setCompositeKey = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != rowKey) {
                    T0.s_2.x(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, rowMaterialized, setModifier)
                // The avatar gets 36f as its size; the remaining arguments are passed to
                // ChatScreens unchanged.
                ChatScreens.AssistantAvatar(36f, 54, 0, composer, true)
                // This column is opened while the row is still open, so it becomes the row's child
                // and must be ended first.
                val columnPolicy = d0.u_2.a(d0.j_2.c, columnAlignment, composer, 0)
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = M0.a.c(composer, modifierCompanion)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                A0.b_2.z(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != columnKey) {
                    T0.s_2.x(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                A0.b_2.z(composer, columnMaterialized, setModifier)
                val typographyLocal = g4_2.a
                val nameStyle = (composerImpl.k(typographyLocal) as f4_2).h
                Y3_2.b("Quill assistant", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 1, 0, nameStyle, composer, 196614,
                        3072, 57310)
                val statusStyle = (composerImpl.k(typographyLocal) as f4_2).o
                // The status line takes field s of the colour scheme, while the name above keeps
                // the default colour.
                Y3_2.b("Automated \u00b7 replies instantly", null, (composerImpl.k(w0.o0_2.a) as m0_2).s, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, statusStyle, composer, 6, 0, 65530)
                // The first p(true) ends the column and the second ends the row. Dropping either
                // leaves a node open.
                composerImpl.p(true)
                composerImpl.p(true)
                Unit
            }
            2 -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // Build the delete icon once and cache it.
                var icon = q6.s_2.i
                if (icon == null) {
                    // The builder receives the name string and four values of 24, giving the
                    // icon's size and viewport.
                    val builder = Z0.e_2("Filled.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = Z0.H_2.a
                    val fillColor = T0.y_2.b
                    val fill = s0(fillColor)
                    val path = com.google.android.recaptcha.internal.a.B(w0_2.Companion, 6.0f, 19.0f)
                    path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.p(8.0f)
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.r(18.0f, 7.0f)
                    path.r(6.0f, 7.0f)
                    path.z(12.0f)
                    // close() ends the first sub-path, and the calls that follow draw a separate
                    // shape.
                    path.close()
                    t0.a.e(path, 8.0f, 9.0f, 8.0f, 10.0f)
                    com.google.android.recaptcha.internal.a.K(path, 8.0f, 19.0f, 8.0f, 9.0f)
                    path.t(15.5f, 4.0f)
                    path.s(-1.0f, -1.0f)
                    path.p(-5.0f)
                    path.s(-1.0f, 1.0f)
                    path.r(5.0f, 4.0f)
                    path.z(2.0f)
                    path.p(14.0f)
                    path.r(19.0f, 4.0f)
                    path.close()
                    // The accumulated path commands are added together with the fill built from
                    // fillColor, and b() then produces the finished icon.
                    Z0.e_2.a(builder, path.b as ArrayList<Any?>, 0, fill)
                    icon = builder.b()
                    q6.s_2.i = icon
                }
                val colorSchemeLocal = w0.o0_2.a
                // This mode passes the "Clear chat" description and tints with field s of the
                // colour scheme.
                J1_2.a(icon, "Clear chat", null, ((composer as A0.t_2).k(colorSchemeLocal) as m0_2).s, composer, 48, 4)
                Unit
            }
            3 -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                // A single value, 16f, is passed for the row's padding.
                val rowModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 16f)
                val topAlignment = M0.c_2.k
                // Top alignment keeps the disc level with the heading when the body text wraps.
                val rowPolicy = o0_2.a(d0.j_2.a, topAlignment, composer, 48)
                val composerImpl = composer as A0.t_2
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = M0.a.c(composer, rowModifier)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, rowLocals, setLocals)
                val setCompositeKey = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != rowKey) {
                    T0.s_2.x(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, rowMaterialized, setModifier)
                val iconBoxSize = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 36f)
                val colorSchemeLocal = w0.o0_2.a
                // The disc is filled with field p of the colour scheme, inside a shape taken from
                // l0.e_2.a.
                val iconBoxModifier = androidx.compose.foundation.a.b(iconBoxSize, (composerImpl.k(colorSchemeLocal) as m0_2).p, l0.e_2.a)
                // The box uses M0.c_2.f as its alignment, and its icon is emitted through J1_2.a
                // with size 18f and tint a.
                val boxPolicy = d0.p_2.d(M0.c_2.f, false)
                val boxKey = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = M0.a.c(composer, iconBoxModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                A0.b_2.z(composer, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != boxKey) {
                    T0.s_2.x(boxKey, composerImpl, boxKey, setCompositeKey)
                }
                A0.b_2.z(composer, boxMaterialized, setModifier)
                val icon = d0_2.d0()
                val iconTint = (composerImpl.k(colorSchemeLocal) as m0_2).a
                J1_2.a(icon, null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 18f), iconTint, composer, 432, 0)
                // This p(true) ends the disc box, so the spacer after it is a sibling of the box
                // inside the row.
                composerImpl.p(true)
                // A width of 12f separates the disc from the text column.
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifierCompanion, 12f))
                // The column passes spacing 4 between its heading and its body text.
                val columnPolicy = d0.u_2.a(d0.j_2.h(4f), columnAlignment, composer, 6)
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = M0.a.c(composer, modifierCompanion)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                A0.b_2.z(composer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != columnKey) {
                    T0.s_2.x(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                A0.b_2.z(composer, columnMaterialized, setModifier)
                val typographyLocal = g4_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as f4_2).i
                Y3_2.b("Need a person?", null, 0L, 0L, A1.q_2.f, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0,
                        65502)
                // The body text is muted with field s of the colour scheme, while the heading
                // keeps the default colour.
                val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                Y3_2.b("I answer from Quillsby's help pages and can't see your orders. For a specific print, raise it under My Issues or email support@quillsby.example.",
                        null, (composerImpl.k(colorSchemeLocal) as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                // The first p(true) ends the text column and the second ends the outer row.
                composerImpl.p(true)
                composerImpl.p(true)
                Unit
            }
            4 -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // Mode 4 emits a single text with no wrapping node around it, so no p(true) is
                // needed.
                val typographyLocal = g4_2.a
                val composerImpl = composer as A0.t_2
                val hintStyle = (composerImpl.k(typographyLocal) as f4_2).k
                val hintColor = (composerImpl.k(w0.o0_2.a) as m0_2).s
                // The hint is drawn with field s of the colour scheme and style k.
                Y3_2.b("Ask about printing, payments or refunds\u2026", null, hintColor, 0L, null, 0L, null, 0L, 2, false,
                        1, 0, hintStyle, composer, 6, 3120, 55290)
                Unit
            }
            5 -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // Mode 5 passes only the icon from q6.v_2.H() and the "Back" description, with 0L
                // as its tint.
                J1_2.a(q6.v_2.H(), "Back", null, 0L, composer, 48, 12)
                Unit
            }
            else -> {
                val composer = o1 as A0.m_2
                if (((o2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                // The welcome column is padded by 20 and centred horizontally through
                // centerAlignment.
                val columnModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 20f)
                val centerAlignment = M0.c_2.o
                val columnPolicy = d0.u_2.a(d0.j_2.c, centerAlignment, composer, 48)
                val composerImpl = composer as A0.t_2
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = M0.a.c(composer, columnModifier)
                val nodeFactory = l1.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, columnPolicy, l1.j_2.f)
                A0.b_2.z(composer, columnLocals, l1.j_2.e)
                val setCompositeKey = l1.j_2.g
                if (composerImpl.O || composerImpl.M() != columnKey) {
                    T0.s_2.x(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                A0.b_2.z(composer, columnMaterialized, l1.j_2.d)
                // The 64f avatar is the first child of the column.
                ChatScreens.AssistantAvatar(64f, 6, 2, composer, false)
                // gap holds 12 for both spacers, so the space above the badge and the space below
                // it always match.
                val gap = 12f
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, gap))
                val typographyLocal = g4_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as f4_2).g
                // The title passes an alignment built from H1.y_2.Companion with 3, and the body
                // text below passes H1.y_2(3).
                Y3_2.b("Quill assistant", null, 0L, 0L, A1.q_2.f, 0L, t0.a.a(H1.y_2.Companion, 3), 0L, 0, false, 0,
                        0, titleStyle, composer, 196614, 0, 64990)
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, 6f))
                val badgeShape = l0.e_2.a()
                val colorSchemeLocal = w0.o0_2.a
                // The badge is filled with field p of the colour scheme. Its contents come from
                // AssistantComposables.welcomeBadge, not from this class.
                Q3.a(null, badgeShape, (composerImpl.k(colorSchemeLocal) as m0_2).p, 0L, 0.0f, 0.0f, null, AssistantComposables.welcomeBadge, composer, 12582912, 121)
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifierCompanion, gap))
                val starterPrompts = StarterPrompts.items
                val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).k
                Y3_2.b("Hi, I'm Quill assistant \u2014 Quillsby's assistant. \ud83e\udd16\n\nI can explain printing, your balance, refunds, rewards and your account. Ask me anything, or pick one of these to start.",
                        null, (composerImpl.k(colorSchemeLocal) as m0_2).s, 0L, null, 0L, H1.y_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                        65018)
                // A single p(true) ends the column, because every child before it has no open node
                // of its own.
                composerImpl.p(true)
                Unit
            }
        }
    }

    /**
     * Each constant fixes one mode from 0 to 6, and welcomeContent depends on 6 reaching the else
     * branch.
     */
    companion object {
        @JvmField
        val topBarTitle = AssistantChatContent(0)

        @JvmField
        val headerTitle = AssistantChatContent(1)

        @JvmField
        val clearChatIcon = AssistantChatContent(2)

        @JvmField
        val humanSupportNotice = AssistantChatContent(3)

        @JvmField
        val inputPlaceholder = AssistantChatContent(4)

        @JvmField
        val backIcon = AssistantChatContent(5)

        @JvmField
        val welcomeContent = AssistantChatContent(6)
    }
}
