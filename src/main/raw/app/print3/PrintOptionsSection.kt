/*
 * Draws the print options section from top to bottom: a header with the document name, a size and
 * page-count summary and two action buttons, a preview card, colour and duplex tiles, an info
 * card, page navigation, a "Pages to Print" strip, an all-or-custom range choice with an optional
 * range field, a copies card and a copies stepper. Every value and callback comes from the
 * constructor of PrintOptionsSection, and invoke reads them on each call. Each click or change
 * handler is wrapped in an action object. That object is stored through impl.j0 and rebuilt only
 * when one of its inputs is flagged as changed or the stored slot still holds the empty marker.
 * Every row and column is set up with the same sequence of calls, using node setters fetched once
 * in the header.
 */
package app.print3

import app.actions.PageColourAction
import app.cards.CardContent
import app.fields.RangeTextChange
import app.models.PrintOptions
import app.models.StoredDocument
import app.pages.PageJumpAction
import app.pages.RangeFieldTrailing
import app.preview.FlagAction
import app.preview.PreviewCardContent
import java.io.File

/**
 * Holds every input the section needs: display values such as colorMode, pageCount and pageNumber;
 * state holders such as rangeText and customSelected, whose value is cast on read; and callbacks
 * that are passed to child content or wrapped in actions. Nothing here is changed by the class
 * itself; invoke only reads these fields.
 */
class PrintOptionsSection(
    val colorMode: Boolean,
    val file: File,
    val pageCount: Int,
    val pageSelector: i0.e_2,
    val copies: PrintOptions,
    val pageRange: B7.D_2,
    val onSettingsChange: q7.c_2<*, *>,
    val showCustomRange: Boolean,
    val rangeText: A0.k0_2<*>,
    val onRangeTextChange: q7.c_2<*, *>,
    val document: StoredDocument,
    val onPrimaryAction: q7.a<*>,
    val onSecondaryAction: q7.a<*>,
    val selectedPages: Set<*>,
    val onColourChange: q7.c_2<*, *>,
    val pageNumber: Int,
    val duplexSupported: Boolean,
    val duplexEnabled: Boolean,
    val onDuplexChange: q7.c_2<*, *>,
    val previewPages: List<*>,
    val canSelectAll: Boolean,
    val customSelected: A0.k0_2<*>,
    val onAllPagesSelected: q7.a<*>,
    val onCopiesChange: q7.c_2<*, *>
) : q7.f_2<Any?, Any?, Any?, Any?> {
    /**
     * p2 must be an A0.m_2 and p3 a Number, or the casts throw. Both branches, the skip path and
     * the full layout, return app.core2.I_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as A0.m_2
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as A0.t_2).C()) {
            composer.S()
        } else {
            // The header row centres its children vertically and spaces them 8 apart. The same 8
            // is reused below for button padding, corner shapes and several gaps.
            val centerVertically: M0.i_2 = M0.c_2.l
            val spacing: Float = 8f
            val headerArrangement: d0.g_2 = d0.j_2.h(spacing)
            val modifier: M0.o_2 = M0.r_2.Companion
            val fullWidth: M0.r_2 = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val headerPolicy: d0.p0_2 = d0.o0_2.a(headerArrangement, centerVertically, composer, 54)
            val impl = composer as A0.t_2
            val headerHash: Int = impl.P
            val headerLocals: A0.B0_2 = impl.m()
            val headerModifier: M0.r_2 = M0.a.c(impl, fullWidth)
            // createNode, and the four setters fetched after the header's node branch, are reused
            // by every row and column that follows.
            val createNode: l1.i_2 = l1.j_2.b
            impl.c0()
            // impl.O chooses between passing createNode to impl.l and calling impl.m0. The same
            // branch is repeated for each container below.
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            val setMeasurePolicy: l1.h = l1.j_2.f
            // The setters are applied in a fixed order: measure policy, locals, hash, then
            // modifier. Every container below repeats this order.
            A0.b_2.z(impl, headerPolicy, setMeasurePolicy)
            val setLocals: l1.h = l1.j_2.e
            A0.b_2.z(impl, headerLocals, setLocals)
            val setHash: l1.h = l1.j_2.g
            // The hash setter runs only when impl.O is set or impl.M() differs from the hash read
            // before the node was set up. Otherwise an equal value is left as it is.
            if (impl.O || impl.M() != headerHash) {
                T0.s_2.x(headerHash, impl, headerHash, setHash)
            }
            val setModifier: l1.h = l1.j_2.d
            A0.b_2.z(impl, headerModifier, setModifier)
            // Header: document icon, name, size and page count, then the two actions
            q0.d0_2.g(document.fileName, null, 0.0f, impl, 0, 6)
            val infoModifier: M0.r_2 = com.google.android.recaptcha.internal.a.N(modifier, 1.0f)
            val columnArrangement: d0.b_2 = d0.j_2.c
            val start: M0.h = M0.c_2.n
            val infoPolicy: d0.v_2 = d0.u_2.a(columnArrangement, start, impl, 0)
            val infoHash: Int = impl.P
            val infoLocals: A0.B0_2 = impl.m()
            val infoNodeModifier: M0.r_2 = M0.a.c(impl, infoModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, infoPolicy, setMeasurePolicy)
            A0.b_2.z(impl, infoLocals, setLocals)
            if (impl.O || impl.M() != infoHash) {
                T0.s_2.x(infoHash, impl, infoHash, setHash)
            }
            A0.b_2.z(impl, infoNodeModifier, setModifier)
            val titleStyle: w1.V_2 = w0.Z2_2.s(impl).i
            val titleWeight: A1.q_2 = A1.q_2.f
            w0.Y3_2.b(document.fileName, null, 0L, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, impl, 196608, 3120, 55262)
            // The size text comes from L_2.K applied to the document's byte count.
            val size: String = app.printer.ui.L_2.K(document.sizeBytes)
            val count: Int = pageCount
            // The noun follows count. With 1 the summary reads "<size> · 1 page"; with 3 it reads
            // "<size> · 3 pages". A count of 0 also takes the plural form.
            val summary = "$size \u00b7 $count ${if (count == 1) "page" else "pages"}"
            val summaryStyle: w1.V_2 = w0.Z2_2.s(impl).l
            w0.Y3_2.b(summary, null, w0.Z2_2.r(impl).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, impl, 0, 0, 65530)
            impl.p(true)
            // The outlined button gets corner size 8 and padding values 8, 4, 8, 4. Its 1-wide
            // border uses the same colour value that the filled button uses as its container
            // colour.
            val outlinedShape: l0.d_2 = l0.e_2.b(spacing)
            val smallPadding: Float = 4f
            val outlinedPadding = d0.k0_2(spacing, smallPadding, spacing, smallPadding)
            val thinBorder: Float = 1f
            val outlinedBorder: X.x = D.k_2.H(thinBorder, T0.l0_2.d(0xFF0066FFL))
            val outlinedContent: I0.f_2 = PrintOptionsSlots.outlinedButtonContent
            // onPrimaryAction is bound to the outlined button and onSecondaryAction to the filled
            // one. Their labels come from the fixed slots in PrintOptionsSlots.
            w0.Z2_2.k(onPrimaryAction, null, false, outlinedShape, null, outlinedBorder, outlinedPadding, outlinedContent, impl, 819462144, 310)
            val filledShape: l0.d_2 = l0.e_2.b(spacing)
            val filledPadding = d0.k0_2(spacing, smallPadding, spacing, smallPadding)
            val filledColors: w0.D_2 = w0.E_2.a(T0.l0_2.d(0xFF0066FFL), 0L, 0L, 0L, impl, 14)
            val filledContent: I0.f_2 = PrintOptionsSlots.filledButtonContent
            w0.Z2_2.b(onSecondaryAction, null, false, filledShape, filledColors, null, null, filledPadding, filledContent, impl, 817889280, 358)
            impl.p(true)
            val sectionGap: Float = 14f
            // A gap of 14 separates the header from the preview card.
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, sectionGap))
            // Preview card, bordered in the accent colour when printing in colour
            val previewShape: l0.d_2 = l0.e_2.b(16f)
            val previewBackground: Long = T0.l0_2.d(0xFFF8FAFCL)
            // colour drives four things below: the preview border, the icon on the colour tile,
            // the colour label and that tile's selected state.
            val colour: Boolean = colorMode
            val borderWidth: Float
            // With colorMode true the border is 2 wide and uses the colour-mode border value; with
            // it false the border is thinBorder, 1 wide, and uses the neutral border value.
            if (colour) {
                borderWidth = 2f
            } else {
                borderWidth = thinBorder
            }
            val previewBorder: X.x = D.k_2.H(borderWidth, if (colour) T0.l0_2.d(0xFF7C3AEDL) else T0.l0_2.d(0xFFE2E8F0L))
            // The preview card fills the width and is given a height of 230.
            val previewModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 230f
            )
            val options: PrintOptions = copies
            val pager: i0.I_2 = pageSelector
            // The card's content is built from the pager, the selected pages, the print options,
            // the colour callback and the file.
            w0.Q3.a(
                previewModifier, previewShape, previewBackground, 0L, 0.0f, 0.0f, previewBorder,
                I0.m_2.e(2138476023, PreviewCardContent(pager, selectedPages, options, onColourChange, file, 2), impl),
                impl, 12583302, 56
            )
            // optionGap, 10, sets the space above the options row and also the spacing between the
            // colour and duplex tiles.
            val optionGap: Float = 10f
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, optionGap))
            val optionsModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val optionsArrangement: d0.g_2 = d0.j_2.h(optionGap)
            val topAlignment: M0.i_2 = M0.c_2.k
            val optionsPolicy: d0.p0_2 = d0.o0_2.a(optionsArrangement, topAlignment, impl, 6)
            val optionsHash: Int = impl.P
            val optionsLocals: A0.B0_2 = impl.m()
            val optionsNodeModifier: M0.r_2 = M0.a.c(impl, optionsModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, optionsPolicy, setMeasurePolicy)
            A0.b_2.z(impl, optionsLocals, setLocals)
            if (impl.O || impl.M() != optionsHash) {
                T0.s_2.x(optionsHash, impl, optionsHash, setHash)
            }
            A0.b_2.z(impl, optionsNodeModifier, setModifier)
            // In colour mode the icon comes from q3.q_2.g() on each call. Otherwise it comes from
            // the vector cached below.
            val colourIcon: Z0.g_2
            if (colour) {
                colourIcon = q3.q_2.g()
            } else {
                // The cache is the shared field app.printer.ui.L_2.j. Once it is set, every later
                // black-and-white call reuses the same vector instead of running the path builder
                // again.
                var cached: Z0.g_2? = app.printer.ui.L_2.j
                // Build the "Filled.InvertColors" icon once and cache it
                if (cached == null) {
                    // The builder uses a 24 by 24 size and viewport. The path is then filled with
                    // the black value from T0.y_2.b.
                    val builder = Z0.e_2("Filled.InvertColors", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val black: Long = T0.y_2.b
                    val fill = T0.s0(black)
                    val path: q3.l_2 = com.google.android.recaptcha.internal.a.C(T0.w0_2.Companion, 12.0f, 4.81f, 12.0f, 19.0f)
                    path.f(-3.31f, 0.0f, -6.0f, -2.63f, -6.0f, -5.87f)
                    path.f(0.0f, -1.56f, 0.62f, -3.03f, 1.75f, -4.14f)
                    path.r(12.0f, 4.81f)
                    path.t(6.35f, 7.56f)
                    path.r(6.35f, 7.56f)
                    path.e(4.9f, 8.99f, 4.0f, 10.96f, 4.0f, 13.13f)
                    path.e(4.0f, 17.48f, 7.58f, 21.0f, 12.0f, 21.0f)
                    path.f(4.42f, 0.0f, 8.0f, -3.52f, 8.0f, -7.87f)
                    path.f(0.0f, -2.17f, -0.9f, -4.14f, -2.35f, -5.57f)
                    path.s(0.0f, 0.0f)
                    com.google.android.recaptcha.internal.a.K(path, 12.0f, 2.0f, 6.35f, 7.56f)
                    Z0.e_2.a(builder, path.b as ArrayList<*>, 0, fill)
                    cached = builder.b()
                    // The built vector is written back to the shared field before it is used, so
                    // the null check above fails on later calls.
                    app.printer.ui.L_2.j = cached
                }
                colourIcon = cached
            }
            // pageNumber 3 gives the label "Page 3". The colour label is either "Colour" or "Black
            // & White", depending on colorMode.
            val pageLabel = "Page $pageNumber"
            val colourLabel = if (colour) "Colour" else "Black & White"
            val colourAccent: Long = T0.l0_2.d(0xFFEA580CL)
            impl.Y(-1633490746)
            val colourChange = onColourChange
            // The handler depends on onColourChange and pager. If either impl.g check is true, or
            // impl.M() still returns the empty marker A0.l_2.b, a new PageColourAction is built
            // and stored. Otherwise the stored one is reused.
            val colourChanged: Boolean = impl.g(colourChange) or impl.g(pager)
            var colourAction: Any? = impl.M()
            val empty: A0.f0_2 = A0.l_2.b
            if (colourChanged || colourAction === empty) {
                colourAction = PageColourAction(25, colourChange, pager)
                impl.j0(colourAction)
            }
            val onColourClick = colourAction as q7.a<*>
            impl.p(false)
            // The colour tile is marked selected exactly when colour is true. The false argument
            // sits where the duplex tile passes its supported flag.
            app.printer.ui.L_2.h(
                colourIcon, pageLabel, colourLabel, colour, colourAccent, onColourClick,
                com.google.android.recaptcha.internal.a.N(modifier, 1.0f), false, impl, 24576, 128
            )
            val duplexIcon: Z0.g_2 = CopiesIcon.get()
            val supported: Boolean = duplexSupported
            val enabled: Boolean = duplexEnabled
            // The label is chosen in this order: unsupported always reads "Not on this printer",
            // whatever enabled is; supported and enabled reads "On · saves paper"; supported but
            // disabled reads "Off".
            val duplexLabel = if (!supported) "Not on this printer" else if (enabled) "On \u00b7 saves paper" else "Off"
            val duplexAccent: Long = T0.l0_2.d(0xFF0066FFL)
            val duplexModifier: M0.r_2 = com.google.android.recaptcha.internal.a.N(modifier, 1.0f)
            impl.Y(-1746271574)
            val supportedChanged: Boolean = impl.h(supported)
            val duplexChange = onDuplexChange
            // The duplex handler depends on supported, enabled and the callback. A change to
            // either flag therefore rebuilds DuplexToggleAction with the new values captured.
            val duplexChanged: Boolean = supportedChanged or impl.g(duplexChange) or impl.h(enabled)
            var duplexAction: Any? = impl.M()
            if (duplexChanged || duplexAction === empty) {
                duplexAction = DuplexToggleAction(supported, enabled, duplexChange)
                impl.j0(duplexAction)
            }
            val onDuplexClick = duplexAction as q7.a<*>
            impl.p(false)
            // The duplex tile is marked selected by enabled. supported is passed where the colour
            // tile passes false.
            app.printer.ui.L_2.h(duplexIcon, "Both sides", duplexLabel, enabled, duplexAccent, onDuplexClick, duplexModifier, supported, impl, 24624, 0)
            impl.p(true)
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
            val infoShape: l0.d_2 = l0.e_2.b(spacing)
            val infoBackground: Long = T0.l0_2.d(0xFFF8FAFCL)
            val infoBorder: X.x = D.k_2.H(thinBorder, T0.l0_2.d(0xFFE2E8F0L))
            // The info card's content is the fixed slot PrintOptionsSlots.infoCardContent, so it
            // takes no input from this class.
            w0.Q3.a(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), infoShape, infoBackground, 0L, 0.0f, 0.0f,
                infoBorder, PrintOptionsSlots.infoCardContent, impl, 14156166, 56
            )
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, optionGap))
            val currentPage: Int = pager.j()
            impl.Y(-1633490746)
            val scope = pageRange
            // The jump action depends on pageRange, checked through impl.i, and on pager, checked
            // through impl.g. It is rebuilt when either check is true.
            val jumpChanged: Boolean = impl.i(scope) or impl.g(pager)
            var jumpAction: Any? = impl.M()
            if (jumpChanged || jumpAction === empty) {
                jumpAction = PageJumpAction(20, scope, pager)
                impl.j0(jumpAction)
            }
            val onPageSelected = jumpAction as q7.c_2<*, *>
            impl.p(false)
            // The navigation gets the file, pageCount, the value read from pager, the options, the
            // jump handler and onSettingsChange, the last passed on unwrapped.
            app.printer.ui.L_2.v(file, pageCount, currentPage, options, onPageSelected, onSettingsChange, impl, 0)
            // The same sectionGap-padded call also appears later, before the copies stepper,
            // splitting the lower parts of the section.
            w0.Z2_2.h(androidx.compose.foundation.layout.a.n(modifier, 0.0f, sectionGap, 1), 0.0f, 0L, impl, 6, 6)
            // Pages to print: header with the page preview strip
            val pagesModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // The pages header row uses the d0.j_2.g arrangement with vertical centring. Inside
            // it, the title column sits before the preview strip.
            val pagesPolicy: d0.p0_2 = d0.o0_2.a(d0.j_2.g, centerVertically, impl, 54)
            val pagesHash: Int = impl.P
            val pagesLocals: A0.B0_2 = impl.m()
            val pagesNodeModifier: M0.r_2 = M0.a.c(impl, pagesModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, pagesPolicy, setMeasurePolicy)
            A0.b_2.z(impl, pagesLocals, setLocals)
            if (impl.O || impl.M() != pagesHash) {
                T0.s_2.x(pagesHash, impl, pagesHash, setHash)
            }
            A0.b_2.z(impl, pagesNodeModifier, setModifier)
            val pagesTitleModifier: M0.r_2 = com.google.android.recaptcha.internal.a.N(modifier, 1.0f)
            val pagesTitlePolicy: d0.v_2 = d0.u_2.a(columnArrangement, start, impl, 0)
            val pagesTitleHash: Int = impl.P
            val pagesTitleLocals: A0.B0_2 = impl.m()
            val pagesTitleNodeModifier: M0.r_2 = M0.a.c(impl, pagesTitleModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, pagesTitlePolicy, setMeasurePolicy)
            A0.b_2.z(impl, pagesTitleLocals, setLocals)
            if (impl.O || impl.M() != pagesTitleHash) {
                T0.s_2.x(pagesTitleHash, impl, pagesTitleHash, setHash)
            }
            A0.b_2.z(impl, pagesTitleNodeModifier, setModifier)
            w0.Y3_2.b("Pages to Print", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, w0.Z2_2.s(impl).i, impl, 196614, 0, 65502)
            val pagesHintStyle: w1.V_2 = w0.Z2_2.s(impl).l
            w0.Y3_2.b("Choose specific pages to print", null, w0.Z2_2.r(impl).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, pagesHintStyle, impl, 6, 0, 65530)
            impl.p(true)
            val stripShape: l0.d_2 = l0.e_2.b(spacing)
            // The strip background is derived from the accent value with the factor 0.08.
            val stripBackground: Long = T0.y_2.c(0.08f, T0.l0_2.d(0xFF0066FFL))
            val pages = previewPages
            w0.Q3.a(
                null, stripShape, stripBackground, 0L, 0.0f, 0.0f, null,
                I0.m_2.e(-2139763757, CardContent(pages, count, 2), impl), impl, 12583296, 121
            )
            impl.p(true)
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, optionGap))
            // Range choice: all pages or a custom range
            val rangePolicy: d0.v_2 = d0.u_2.a(d0.j_2.h(spacing), start, impl, 6)
            val rangeHash: Int = impl.P
            val rangeLocals: A0.B0_2 = impl.m()
            val rangeNodeModifier: M0.r_2 = M0.a.c(impl, modifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, rangePolicy, setMeasurePolicy)
            A0.b_2.z(impl, rangeLocals, setLocals)
            if (impl.O || impl.M() != rangeHash) {
                T0.s_2.x(rangeHash, impl, rangeHash, setHash)
            }
            A0.b_2.z(impl, rangeNodeModifier, setModifier)
            val choicePolicy: d0.p0_2 = d0.o0_2.a(d0.j_2.h(spacing), topAlignment, impl, 6)
            val choiceHash: Int = impl.P
            val choiceLocals: A0.B0_2 = impl.m()
            val choiceNodeModifier: M0.r_2 = M0.a.c(impl, modifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, choicePolicy, setMeasurePolicy)
            A0.b_2.z(impl, choiceLocals, setLocals)
            if (impl.O || impl.M() != choiceHash) {
                T0.s_2.x(choiceHash, impl, choiceHash, setHash)
            }
            A0.b_2.z(impl, choiceNodeModifier, setModifier)
            // A pageCount of 12 gives the range label "1–12".
            val allRange = "1\u2013$count"
            val allIcon: Z0.g_2 = AllPagesIcon.get()
            val selectAll: Boolean = canSelectAll
            val custom = customSelected
            // custom.value must be a Boolean, or the cast throws. For example, with canSelectAll
            // true and custom.value false the tile is selected; with custom.value true it is not.
            val allSelected: Boolean = selectAll && !(custom.value as Boolean)
            impl.Y(-1746271574)
            val customChanged: Boolean = impl.g(custom)
            val text = rangeText
            val textChanged: Boolean = customChanged or impl.g(text)
            val allPages = onAllPagesSelected
            val allChanged: Boolean = textChanged or impl.g(allPages)
            var allAction: Any? = impl.M()
            if (allChanged || allAction === empty) {
                // AllPagesAction captures the onAllPagesSelected callback, the custom flag holder
                // and the range text holder. A change to any of the three rebuilds it.
                allAction = AllPagesAction(allPages, custom, text, 0)
                impl.j0(allAction)
            }
            val onAllClick = allAction as q7.a<*>
            impl.p(false)
            app.printer.ui.L_2.p("All pages", allRange, allIcon, allSelected, onAllClick, com.google.android.recaptcha.internal.a.N(modifier, 1.0f), false, impl, 6)
            val customIcon: Z0.g_2 = CustomPagesIcon.get()
            val forceCustom: Boolean = showCustomRange
            // showCustomRange true draws the custom tile as selected even while custom.value is
            // false.
            val customShown: Boolean = forceCustom || (custom.value as Boolean)
            impl.Y(5004770)
            val customStateChanged: Boolean = impl.g(custom)
            var customAction: Any? = impl.M()
            if (customStateChanged || customAction === empty) {
                // This handler depends only on the custom flag holder, so the same FlagAction is
                // reused until that holder changes.
                customAction = FlagAction(23, custom)
                impl.j0(customAction)
            }
            val onCustomClick = customAction as q7.a<*>
            impl.p(false)
            app.printer.ui.L_2.p("Custom", "Pick pages", customIcon, customShown, onCustomClick, com.google.android.recaptcha.internal.a.N(modifier, 1.0f), false, impl, 54)
            impl.p(true)
            impl.p(true)
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
            impl.Y(863767798)
            // The range field appears when either the custom flag or showCustomRange is true. The
            // 6-high gap below it exists only in that case.
            if ((custom.value as Boolean) || forceCustom) {
                // The field shows rangeText's value, cast as a nullable String.
                val value = text.value as String?
                val fieldShape: l0.d_2 = l0.e_2.b(12f)
                val fieldModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                impl.Y(-1633490746)
                val fieldTextChanged: Boolean = impl.g(text)
                val textChange = onRangeTextChange
                val fieldChanged: Boolean = fieldTextChanged or impl.g(textChange)
                var fieldAction: Any? = impl.M()
                if (fieldChanged || fieldAction === empty) {
                    // RangeTextChange captures the text holder and onRangeTextChange, and is
                    // rebuilt when either check is true.
                    fieldAction = RangeTextChange(text, textChange)
                    impl.j0(fieldAction)
                }
                val onValueChange = fieldAction as q7.c_2<*, *>
                impl.p(false)
                w0.J2_2.b(
                    value, onValueChange, fieldModifier, false, null,
                    PrintOptionsSlots.rangeFieldLabel, PrintOptionsSlots.rangeFieldPlaceholder, PrintOptionsSlots.rangeFieldLeadingIcon,
                    I0.m_2.e(860361006, RangeFieldTrailing(text, custom, allPages), impl),
                    null, false, null, null, null, true, 0, 0, fieldShape, null, impl, 920125824, 12582912, 6159416
                )
                d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, 6f))
            }
            impl.p(false)
            val copiesCardShape: l0.d_2 = l0.e_2.b(spacing)
            val copiesCardBackground: Long = T0.l0_2.d(0xFFF1F5F9L)
            val copiesCardBorder: X.x = D.k_2.H(thinBorder, T0.l0_2.d(0xFFE2E8F0L))
            // The copies card's content is built from the print options and the page count.
            w0.Q3.a(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), copiesCardShape, copiesCardBackground, 0L, 0.0f, 0.0f,
                copiesCardBorder, I0.m_2.e(516086447, CardContent(options, count, 3), impl), impl, 14156166, 56
            )
            w0.Z2_2.h(androidx.compose.foundation.layout.a.n(modifier, 0.0f, sectionGap, 1), 0.0f, 0L, impl, 6, 6)
            // Copies stepper, between 1 and 20
            val copiesModifier: M0.r_2 = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // The copies row uses the d0.j_2.a arrangement with vertical centring. The label
            // column comes first, then the minus button, the count and the plus button.
            val copiesPolicy: d0.p0_2 = d0.o0_2.a(d0.j_2.a, centerVertically, impl, 48)
            val copiesHash: Int = impl.P
            val copiesLocals: A0.B0_2 = impl.m()
            val copiesNodeModifier: M0.r_2 = M0.a.c(impl, copiesModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, copiesPolicy, setMeasurePolicy)
            A0.b_2.z(impl, copiesLocals, setLocals)
            if (impl.O || impl.M() != copiesHash) {
                T0.s_2.x(copiesHash, impl, copiesHash, setHash)
            }
            A0.b_2.z(impl, copiesNodeModifier, setModifier)
            val copiesLabelModifier: M0.r_2 = com.google.android.recaptcha.internal.a.N(modifier, 1.0f)
            val copiesLabelPolicy: d0.v_2 = d0.u_2.a(columnArrangement, start, impl, 0)
            val copiesLabelHash: Int = impl.P
            val copiesLabelLocals: A0.B0_2 = impl.m()
            val copiesLabelNodeModifier: M0.r_2 = M0.a.c(impl, copiesLabelModifier)
            impl.c0()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.m0()
            }
            A0.b_2.z(impl, copiesLabelPolicy, setMeasurePolicy)
            A0.b_2.z(impl, copiesLabelLocals, setLocals)
            if (impl.O || impl.M() != copiesLabelHash) {
                T0.s_2.x(copiesLabelHash, impl, copiesLabelHash, setHash)
            }
            A0.b_2.z(impl, copiesLabelNodeModifier, setModifier)
            app.printer.ui.L_2.g(CopiesIcon.get(), impl, 48)
            d0.c_2.b(impl, androidx.compose.foundation.layout.d_2.f(modifier, 2f))
            val copiesHintStyle: w1.V_2 = w0.Z2_2.s(impl).l
            w0.Y3_2.b("Number of copies to print", null, w0.Z2_2.r(impl).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, copiesHintStyle, impl, 6, 0, 65530)
            impl.p(true)
            impl.Y(-1633490746)
            val copiesChange = onCopiesChange
            val decreaseChanged: Boolean = impl.g(copiesChange) or impl.i(options)
            var decreaseAction: Any? = impl.M()
            if (decreaseChanged || decreaseAction === empty) {
                // The decrease and increase handlers are stored in separate slots and differ only
                // in the last argument, 0 or 1. Each depends on onCopiesChange and options.
                decreaseAction = CopiesStepAction(copiesChange, options, 0)
                impl.j0(decreaseAction)
            }
            val onDecrease = decreaseAction as q7.a<*>
            impl.p(false)
            val copyCount: Int = options.copyCount
            // The buttons are enabled only by these checks. A copyCount of 1 disables decrease; 20
            // disables increase; 5 enables both.
            val canDecrease: Boolean = copyCount > 1
            w0.Z2_2.g(onDecrease, null, canDecrease, l0.e_2.b(spacing), null, PrintOptionsSlots.decreaseIcon, impl, 1572864)
            val countText: String = copyCount.toString()
            val countStyle: w1.V_2 = w0.Z2_2.s(impl).h
            w0.Y3_2.b(
                countText, androidx.compose.foundation.layout.a.n(modifier, sectionGap, 0.0f, 2), 0L, 0L, titleWeight, 0L, null, 0L, 0, false,
                0, 0, countStyle, impl, 196656, 0, 65500
            )
            impl.Y(-1633490746)
            val increaseChanged: Boolean = impl.g(copiesChange) or impl.i(options)
            var increaseAction: Any? = impl.M()
            if (increaseChanged || increaseAction === empty) {
                increaseAction = CopiesStepAction(copiesChange, options, 1)
                impl.j0(increaseAction)
            }
            val onIncrease = increaseAction as q7.a<*>
            impl.p(false)
            w0.Z2_2.g(onIncrease, null, copyCount < 20, l0.e_2.b(spacing), null, PrintOptionsSlots.increaseIcon, impl, 1572864)
            impl.p(true)
        }
        // The skip path and the full layout both return this same value.
        return app.core2.I_2.a
    }
}
