/*
 * Renders one of eight card layouts per call, chosen by kind: an icon-and-text row (0), a label
 * with an idle or timed icon (1), a title over a subtitle (2), a job-status label with a done icon
 * or pulsing dot (3), a printer card with details, chips and a button (4), a coupon-savings row
 * with a button (5), an image or icon (6), and an item-action row for any other kind. The
 * constructors only fill kind, color, payload and value. invoke casts payload and value to the
 * types its branch expects, so each kind must get matching arguments or the cast throws. Most
 * branches open layout nodes with c0() and set each node's policy, locals, key hash and modifier.
 * Each c0() is then matched by a later p(true) after its children.
 */
package app.flow2

import A0.m_2
import A0.t_2
import A1.q_2
import T0.l0_2
import T0.y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.assistant.ActionThunk
import app.core.Dimension
import app.print.JobStatus
import app.models.CouponValidationResult
import app.models.ItemAction
import app.models.PrintSettingsModel
import app.printer.ui.PrintComposablesKt
import app.ui.items.ItemComposableSingletons
import app.print3.ComposableSingletons2
import app.print3.ComposeUtils
import app.print3.PrintScreensKt
import app.ui.print.StatusIcons
import app.print.ui3.PrintSectionContent
import w0.E_2
import w0.J1_2
import w0.Q3
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

/**
 * Composable card content; [kind] selects which layout [invoke] emits.
 */
class CardContent : Function2<m_2, Int, Unit> {
    /**
     * Chooses the branch of invoke: 0 to 6 each select a layout, and any other value falls to the
     * item-action row. The title/subtitle constructor fixes it at 2 and the title/icon constructor
     * fixes it at 6.
     */
    @JvmField
    val kind: Int

    /**
     * Tints the icon and text in kinds 0, 1, 3 and the default branch. Kind 2 passes it with 0.9f
     * to y_2.c for the subtitle color. Kinds 4 and 5 use it as the badge or coupon icon surface
     * color, and kind 6 tints the fallback icon.
     */
    @JvmField
    val color: Long

    /**
     * Untyped and cast per kind: Z0.g_2 in kind 0, Long? in kind 1, the subtitle String in kind 2,
     * JobStatus in kind 3, a () -> Unit click callback in kinds 4 and 5, Z0.g_2? in kind 6 and
     * ItemAction in the default branch.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val value: Any?

    constructor(color: Long, payload: Any?, value: Any?, kind: Int) {
        // value is read as a String in kinds 0 to 3, PrintSettingsModel in kind 4,
        // CouponValidationResult in kind 5, an Int? image resource in kind 6 and a Function1 in
        // the default branch. Nothing here ties it to kind, so a mismatch shows up only as a cast
        // failure in invoke.
        this.kind = kind
        this.color = color
        this.payload = payload
        this.value = value
    }

    /**
     * Fixes kind 6. The Int? goes to value, which invoke passes to painterFor, and the icon goes
     * to payload, which is drawn only when that Int? is null.
     */
    constructor(title: Int?, icon: Z0.g_2?, textColor: Long) {
        kind = 6
        value = title
        payload = icon
        color = textColor
    }

    /**
     * Fills the same four fields as the first constructor with payload and color swapped in the
     * parameter list; kind still comes from the caller.
     */
    constructor(payload: Any?, color: Long, value: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.color = color
        this.value = value
    }

    /**
     * Fixes kind 2, whose branch reads value as the bold title and payload as the subtitle.
     * textColor reaches only the subtitle, through y_2.c with 0.9f, while the title takes its
     * color from m0_2.q.
     */
    constructor(title: String, subtitle: String, textColor: Long) {
        kind = 2
        value = title
        color = textColor
        payload = subtitle
    }

    /**
     * Each call runs one branch; startAlignment and centerVertically are read once and shared by
     * the column and row policies below.
     */
    override fun invoke(composer: m_2, changed: Int) {
        val startAlignment = M0.c_2.n
        val centerVertically = M0.c_2.l
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and C() returns true, S() is called and
                // the branch returns before any node is opened. Every branch starts with this same
                // test.
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                // Row padded by 10f, with 8f between icon and text and items centered vertically.
                val modifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 10f)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(8f), centerVertically, composer, 54)
                val composerImpl = composer as t_2
                // The key hash is read from P before c0() opens the node, and that captured value
                // is both compared with M() and passed to T0.s_2.x.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
                val nodeFactory = l1.j_2.b
                // Node setup order used in every branch: c0(), then l(nodeFactory) when O is true
                // or m0() otherwise, then A0.b_2.z for measure policy, local map and modifier,
                // with setters f, e and d from l1.j_2. The key-hash step with g runs before the
                // modifier. Children follow, and p(true) comes last.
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
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val iconModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 16f)
                // payload must be a non-null Z0.g_2 here or the cast fails.
                val icon = payload as Z0.g_2
                val tint = color
                J1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
                val bodyStyle = (composerImpl.k(g4_2.a) as f4_2).l
                // value is the label, drawn in the same tint as the icon with the l style from the
                // typography read through g4_2.a.
                Y3_2.b(value as String, null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
                composerImpl.p(true)
            }

            1 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                // Smaller variant of the icon row: padding 8f and 3f, 4f spacing and a 12f icon.
                val modifier = androidx.compose.foundation.layout.a.m(modifierCompanion, 8f, 3f)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(4f), centerVertically, composer, 54)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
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
                A0.b_2.z(composer, materialized, l1.j_2.d)
                // A missing time shows the idle icon, otherwise the timed one.
                val icon = if (payload as Long? == null) StatusIcons.idleIcon() else ComposeUtils.timedIcon()
                val iconModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 12f)
                val tint = color
                J1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
                val labelStyle = (composerImpl.k(g4_2.a) as f4_2).o
                val fontWeight = q_2.e
                // value must be a String; the label shares the icon's tint and uses the o style
                // with weight q_2.e.
                Y3_2.b(value as String, null, tint, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 196608, 3072, 57306)
                composerImpl.p(true)
            }

            2 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                // A column instead of a row: title above subtitle with 4f spacing, start-aligned
                // and padded by 12f.
                val modifier = androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 12f)
                val arrangement = d0.j_2.h(4f)
                val columnPolicy = d0.u_2.a(arrangement, startAlignment, composer, 6)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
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
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val typographyLocal = g4_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as f4_2).m
                val fontWeight = q_2.f
                val titleColor = (composerImpl.k(w0.o0_2.a) as m0_2).q
                // The title color comes from m0_2.q through w0.o0_2.a, not from color, so only the
                // subtitle follows the constructor's color.
                Y3_2.b(value as String, null, titleColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498)
                val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                // The subtitle color is y_2.c applied to 0.9f and color; lineSize from s7.a.H(18)
                // is passed only to the subtitle.
                val subtitleColor = y_2.c(0.9f, color)
                val lineSize = s7.a.H(18)
                Y3_2.b(payload as String, null, subtitleColor, 0L, null, 0L, null, lineSize, 0, false, 0, 0, bodyStyle, composer, 0, 6, 64506)
                composerImpl.p(true)
            }

            3 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                val spacing = 4f
                // spacing 4f serves both as vertical padding and as the gap between the status
                // indicator and the label.
                val modifier = androidx.compose.foundation.layout.a.m(modifierCompanion, 10f, spacing)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(spacing), centerVertically, composer, 54)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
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
                A0.b_2.z(composer, materialized, l1.j_2.d)
                val completed = JobStatus.COMPLETED
                val status = payload as JobStatus
                val tint = color
                // There are three cases. COMPLETED draws the done icon, a status whose
                // isFinished() is false draws a pulsing dot, and any other finished status draws
                // nothing. Each case makes exactly one Y(...)/p(false) pair, even the empty one,
                // so every path issues the same calls before the label.
                if (status == completed) {
                    composerImpl.Y(538641395)
                    J1_2.a(PrintComposablesKt.doneIcon(), null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 12f), tint, composer, 432, 0)
                    composerImpl.p(false)
                } else if (!status.isFinished()) {
                    // Still running: a pulsing dot.
                    composerImpl.Y(538931989)
                    // The animated value runs between 0.3f and 1.0f, with 600 as the duration
                    // argument and Reverse as the repeat mode. Its current value, read through d,
                    // is combined with tint by y_2.c to color a 6f circular dot.
                    val pulseAlpha = W.e_2.g(W.e_2.p("pulse", composer, 0), 0.3f, 1.0f,
                            W.e_2.o(W.e_2.r(600, 0, W.C_2.d, 2), W.V_2.Reverse, 4), "dotAlpha", composer, 29112, 0)
                    d0.p_2.a(androidx.compose.foundation.a.b(C.e_2.p(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 6f),
                            l0.e_2.a), y_2.c((pulseAlpha.d.getValue() as Number).toFloat(), tint), l0_2.a_3), composer, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(539630636)
                    composerImpl.p(false)
                }
                // This label uses a fixed size from s7.a.G(11.5) and weight q_2.f with a null text
                // style, unlike the other kinds.
                val fontSize = s7.a.G(11.5)
                val fontWeight = q_2.f
                Y3_2.b(value as String, null, tint, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3456, 118738)
                composerImpl.p(true)
            }

            4 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                val brushCompanion = T0.q_2.Companion
                // The card background is a brush built by T0.p_2.c from the two colors listed,
                // with 16f padding inside. The card itself is a column with 12f spacing.
                val topColor = l0_2.d(4293983732L)
                val topColorBox = y_2(topColor)
                val bottomColor = l0_2.d(4292672743L)
                val cardModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.a(modifierCompanion,
                        T0.p_2.c(brushCompanion, listOf(topColorBox, y_2(bottomColor))), null, 6), 16f)
                val spacing = 12f
                val columnArrangement = d0.j_2.h(spacing)
                val columnPolicy = d0.u_2.a(columnArrangement, startAlignment, composer, 6)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, cardModifier)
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
                A0.b_2.z(composer, materialized, setModifier)

                // Header row: printer badge, name and details.
                val rowPolicy = d0.o0_2.a(d0.j_2.h(spacing), centerVertically, composer, 54)
                // Nested nodes reuse nodeFactory and the setters captured for the outer column,
                // but each takes its own key hash from P just before its c0().
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = M0.a.c(composer, modifierCompanion)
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
                A0.b_2.z(composer, rowMaterialized, setModifier)

                // The box holds the printer badge and a smaller circular surface drawn after it,
                // offset by badgeOffset 36f passed twice to a.p, with content from
                // PrintSectionContent(7, tint).
                val boxPolicy = d0.p_2.d(M0.c_2.j, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxMaterialized = M0.a.c(composer, modifierCompanion)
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
                A0.b_2.z(composer, boxMaterialized, setModifier)
                val badgeShape = l0.e_2.b(14f)
                val badgeContent = ComposableSingletons2.printerIcon
                val tint = color
                Q3.a(null, badgeShape, tint, 0L, 0.0f, 0.0f, null, badgeContent, composer, 12583296, 121)
                val circle = l0.e_2.a
                val transparent = y_2.c
                val badgeOffset = 36f
                Q3.a(androidx.compose.foundation.layout.a.p(modifierCompanion, badgeOffset, badgeOffset, 0.0f, 0.0f, 12), circle, transparent, 0L, 0.0f,
                        0.0f, null, I0.m_2.e(1935268588, PrintSectionContent(7, tint), composer), composer, 12583302, 120)
                // Matches the box's c0() only; the header row stays open for the details column.
                composerImpl.p(true)

                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true gives the details column the row width left after the
                // badge box.
                val weight = LayoutWeightElement(1.0f, true)
                val detailsPolicy = d0.u_2.a(d0.j_2.h(3f), startAlignment, composer, 6)
                val detailsKeyHash = composerImpl.P
                val detailsLocalMap = composerImpl.m()
                val detailsMaterialized = M0.a.c(composer, weight)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, detailsPolicy, setMeasurePolicy)
                A0.b_2.z(composer, detailsLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.M() != detailsKeyHash) {
                    T0.s_2.x(detailsKeyHash, composerImpl, detailsKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, detailsMaterialized, setModifier)
                // A status badge surface with shape l0.e_2.a() in the tint, placed above the
                // printer name in the details column.
                Q3.a(null, l0.e_2.a(), tint, 0L, 0.0f, 0.0f, null, ComposableSingletons2.statusBadge, composer, 12583296, 121)
                val printer = value as PrintSettingsModel
                val printerName = printer.name
                val typographyLocal = g4_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as f4_2).h
                val fontWeight = q_2.f
                val nameColor = l0_2.d(4279179050L)
                Y3_2.b(printerName, null, nameColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196992, 3120, 55258)
                val primaryDetail = printer.primaryDetail
                // Blank or null details are dropped before joining. With primaryDetail "A4" and
                // secondaryDetail "  " the list is ["A4"] and the text is "A4"; with "A4" and
                // "Wi-Fi" it becomes "A4 · Wi-Fi".
                val shownPrimary = if (primaryDetail == null || primaryDetail.isBlank()) null else primaryDetail
                val secondaryDetail = printer.secondaryDetail
                val metaList = arrayOf(shownPrimary, if (secondaryDetail == null || secondaryDetail.isBlank()) null else secondaryDetail).filterNotNull()
                // The metadata text sits in its own Y(...) group and is skipped when both details
                // are blank or null, leaving the name alone.
                composerImpl.Y(-1182748393)
                if (!metaList.isEmpty()) {
                    val metaText = metaList.joinToString(" \u00b7 ")
                    val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                    Y3_2.b(metaText, null, l0_2.d(4279657780L), 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 384, 3120,
                            55290)
                }
                t0.a.d(composerImpl, false, true, true)

                // Capability chips.
                val chipsPolicy = d0.o0_2.a(d0.j_2.h(8f), M0.c_2.k, composer, 6)
                // Chips row with 8f spacing and M0.c_2.k alignment. One chip always shows, "Colour
                // + B&W" when supportsColour is true and "B&W" otherwise, and "2-sided" is added
                // only when supportsDuplex is true.
                val chipsKeyHash = composerImpl.P
                val chipsLocalMap = composerImpl.m()
                val chipsMaterialized = M0.a.c(composer, modifierCompanion)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                A0.b_2.z(composer, chipsPolicy, setMeasurePolicy)
                A0.b_2.z(composer, chipsLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.M() != chipsKeyHash) {
                    T0.s_2.x(chipsKeyHash, composerImpl, chipsKeyHash, setCompositeKeyHash)
                }
                A0.b_2.z(composer, chipsMaterialized, setModifier)
                PrintComposablesKt.featureChip(if (printer.supportsColour) "Colour + B&W" else "B&W", composer, 0)
                // The duplex chip has its own Y(...)/p(false) group; the p(true) after it matches
                // the chips row's c0().
                composerImpl.Y(1366948742)
                if (printer.supportsDuplex) {
                    PrintComposablesKt.featureChip("2-sided", composer, 6)
                }
                composerImpl.p(false)
                composerImpl.p(true)

                // The button shape reuses spacing 12f as the size for l0.e_2.b, with a width-1
                // border and a transparent container. payload is cast to () -> Unit and becomes
                // the click callback, so kind 4 needs that type there.
                val buttonShape = l0.e_2.b(spacing)
                val border = D.k_2.H(1, l0_2.d(4287033260L))
                val buttonColors = E_2.f(transparent, l0_2.d(4279657780L), composer, 12)
                val buttonModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.d(modifierCompanion,
                        1.0f), 46f, 0.0f, 2)
                val buttonLabel = ComposableSingletons2.printButtonLabel
                Z2_2.k(payload as () -> Unit, buttonModifier, false, buttonShape, buttonColors, border, null, buttonLabel, composer, 806879280, 420)
                // Matches the card column's c0(), the first node opened in this branch.
                composerImpl.p(true)
            }

            5 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                val spacing = 12f
                // Coupon row with 12f padding and spacing: a circular icon surface in color, then
                // a weighted text column, then the button.
                val modifier = androidx.compose.foundation.layout.a.l(modifierCompanion, spacing)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(spacing), centerVertically, composer, 54)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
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
                A0.b_2.z(composer, materialized, setModifier)
                val circle = l0.e_2.a
                val iconContent = ComposableSingletons2.couponIcon
                Q3.a(null, circle, color, 0L, 0.0f, 0.0f, null, iconContent, composer, 12583296, 121)
                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                // The column carries weight 1.0, so the two texts take the space between the icon
                // and the button.
                val columnPolicy = d0.u_2.a(d0.j_2.c, startAlignment, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnMaterialized = M0.a.c(composer, weight)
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
                A0.b_2.z(composer, columnMaterialized, setModifier)
                val coupon = value as CouponValidationResult
                // The savings line is "You save " followed by Dimension.format(coupon.savings).
                val savedText = "You save ".plus(Dimension.format(coupon.savings))
                val typographyLocal = g4_2.a
                val titleStyle = (composerImpl.k(typographyLocal) as f4_2).i
                val fontWeight = q_2.f
                Y3_2.b(savedText, null, l0_2.d(4279522093L), 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498)
                // A blank note is dropped. Code SAVE10 with note "" gives "SAVE10 applied", and
                // with note "first order" gives "SAVE10 applied · first order".
                val noteOrNull = coupon.note.takeIf { !it.isBlank() }
                val noteSuffix = if (noteOrNull != null) " \u00b7 ".plus(noteOrNull) else null
                val appliedText = coupon.code.toString() + " applied" + (noteSuffix ?: "")
                val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                val appliedColor = l0_2.d(4279599165L)
                Y3_2.b(appliedText, null, appliedColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 384, 3120, 55290)
                // Matches the text column's c0() before the button is emitted into the row; the
                // second p(true) matches the row's.
                composerImpl.p(true)
                val buttonLabel = ComposableSingletons2.couponButtonLabel
                // payload is the button's click callback, labelled by
                // ComposableSingletons2.couponButtonLabel.
                Z2_2.m(payload as () -> Unit, null, false, null, null, null, buttonLabel, composer, 805306368, 510)
                composerImpl.p(true)
            }

            6 -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                // No layout node is opened here. The image resource in value wins, the icon in
                // payload is the fallback, and with both null only an empty Y/p(false) pair is
                // made.
                val imageRes = value as Int?
                if (imageRes != null) {
                    val composerImpl = composer as t_2
                    composerImpl.Y(302288245)
                    // The painter from painterFor is drawn by s4.a.a with 4f padding on the
                    // fillMaxSize modifier.
                    val painter = PrintScreensKt.painterFor(composerImpl, imageRes)
                    val modifierCompanion = M0.r_2.Companion
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    modifierCompanion.j(fillMaxSize)
                    val imageModifier = androidx.compose.foundation.layout.a.l(fillMaxSize, 4f)
                    s4.a.a(painter, null, imageModifier, null, j1.m_2.c, 0.0f, null, composerImpl, 25008, 104)
                    composerImpl.p(false)
                } else if (payload as Z0.g_2? != null) {
                    val composerImpl = composer as t_2
                    composerImpl.Y(302760933)
                    val iconModifier = androidx.compose.foundation.layout.a.l(M0.r_2.Companion, 8f)
                    // The fallback icon gets 8f padding and the color tint.
                    J1_2.a(payload as Z0.g_2, null, iconModifier, color, composerImpl, 432, 0)
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.Y(303002144)
                    composerImpl.p(false)
                }
            }

            else -> {
                if ((changed and 3) == 2) {
                    if ((composer as t_2).C()) {
                        composer.S()
                        return
                    }
                }
                val modifierCompanion = M0.r_2.Companion
                // Reached for any kind outside 0 to 6: a done icon, a weighted action label and,
                // only when actionTarget is set, a button.
                val modifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 12f)
                val rowPolicy = d0.o0_2.a(d0.j_2.h(8f), centerVertically, composer, 54)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = M0.a.c(composer, modifier)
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
                A0.b_2.z(composer, materialized, l1.j_2.d)
                J1_2.a(PrintComposablesKt.doneIcon(), null, androidx.compose.foundation.layout.d_2.n(modifierCompanion, 18f), color, composer, 432, 0)
                // payload must be an ItemAction, and label() supplies the row text.
                val itemAction = payload as ItemAction
                val label = itemAction.label()
                val typographyLocal = g4_2.a
                val bodyStyle = (composerImpl.k(typographyLocal) as f4_2).l
                val fontWeight = q_2.e
                val textColor = (composerImpl.k(w0.o0_2.a) as m0_2).q
                if (!(1.0f > 0.0)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                // The label carries weight 1.0, so it fills the row between the icon and the
                // optional button.
                Y3_2.b(label, LayoutWeightElement(1.0f, true), textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        196608, 0, 65496)
                // An outer Y(...) group wraps the optional button, so the row has this group
                // whether or not actionTarget is null. Its p(false) comes before the row's
                // p(true).
                composerImpl.Y(-1283231582)
                val actionTarget = itemAction.actionTarget
                if (actionTarget != null) {
                    composerImpl.Y(-1633490746)
                    // value must be a Function1 here; it and actionTarget are the inputs of the
                    // remembered click handler.
                    val onAction = value as Function1<*, *>
                    // Uses or rather than ||, so g runs for both inputs on every pass; invalid is
                    // true when either call returns true.
                    val invalid = composerImpl.g(onAction) or composerImpl.g(actionTarget)
                    // Reuse the remembered click handler unless its inputs changed.
                    var clickHandler = composerImpl.M()
                    // A new ActionThunk(4, actionTarget, onAction) is built and stored with j0
                    // when an input changed or M() returned A0.l_2.b; otherwise the stored handler
                    // is reused.
                    if (invalid || clickHandler == A0.l_2.b) {
                        clickHandler = ActionThunk(4, actionTarget, onAction)
                        composerImpl.j0(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    composerImpl.p(false)
                    // The button is labelled by ItemComposableSingletons.actionButtonLabel, and
                    // clicking runs the remembered ActionThunk.
                    Z2_2.m(onClick, null, false, null, null, null, ItemComposableSingletons.actionButtonLabel, composer, 805306368, 510)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
        }
    }
}
