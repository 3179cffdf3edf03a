/*
 * Draws one of five small pieces of UI into the given composer, chosen by kind, reading payload as
 * a different type in each case and count as a number that changes meaning with kind. Kind 0
 * builds a receipt column from an Order, with count as the amount shown. Kind 1 draws one star of
 * a rating row, where count is this star's position and payload holds the current rating. Kind 2
 * shows a page-count line from a list, kind 3 a "Selected:" page-range row from PrintOptions, and
 * any other kind may show CountLambda content for a waiting JobStatus.
 */
package app.print2

import A0.B0_2
import A0.k0_2
import A0.u1_2
import A0.v1_2
import T0.l0_2
import T0.s0
import d0.o0_2
import d0.p0_2
import java.util.Locale
import app.print.JobStatus
import orders.Order
import orders.OrderStatus
import printing.PageRange
import app.models.PrintOptions
import queue.CountLambda
import theme.AppColors
import theme.AppThemeLocals
import util.PriceFormat
import w0.J1_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import w0.m0_2

/**
 * The kind value alone decides the cast applied to payload, so a payload that does not match its
 * kind fails with a ClassCastException inside invoke, not at construction.
 */
class ReceiptContentLambda(
    @JvmField val payload: Any,
    @JvmField val count: Int,
    @JvmField val kind: Int
) : q7.e_2 {

    /**
     * Swaps argument order relative to the primary constructor: the rating state becomes payload
     * and kind is fixed to 1.
     */
    constructor(count: Int, ratingState: k0_2) : this(ratingState, count, 1)

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val rowAlignment = M0.c_2.l
        val composer = composerArg as A0.m_2
        // Nothing changed and the composer may skip: leave this group as it is
        if (((changed as Number).toInt() and 3) == 2) {
            val skipping = composer as A0.t_2
            if (skipping.C()) {
                skipping.S()
                return Unit
            }
        }
        // Kinds 0 to 3 have their own branches; every other value, negative ones included, falls
        // through to the JobStatus branch.
        when (kind) {
            0 -> {
                val companion = M0.r_2.Companion
                val outerModifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 18f
                )
                // Reused below as the column spacing, the card's corner argument and the card's
                // second padding value, so changing it moves all three.
                val spacing = 12f
                val arrangement = d0.j_2.h(spacing)
                val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, composer, 6)
                val impl = composer as A0.t_2
                // The key is read before impl.c0() so the comparison further down tests it against
                // the group's state after opening.
                val columnKey = impl.P
                val columnLocals: B0_2 = impl.m()
                val columnModifier = M0.a.c(composer, outerModifier)
                val constructor = l1.j_2.b
                // Each impl.c0() in this branch needs a matching impl.p(true) later. The title
                // row's follows its heading, the card's is the first of the two final calls, and
                // this column's is the last. Dropping or reordering one unbalances the groups.
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(composer, columnLocals, setLocals)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.M() != columnKey) {
                    T0.s_2.x(columnKey, impl, columnKey, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(composer, columnModifier, setModifier)

                // Title row: icon and heading
                val titleRowPolicy: p0_2 = o0_2.a(d0.j_2.h(8f), rowAlignment, composer, 54)
                val titleRowKey = impl.P
                val titleRowLocals: B0_2 = impl.m()
                val titleRowModifier = M0.a.c(composer, companion)
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, titleRowPolicy, setMeasurePolicy)
                A0.b_2.z(composer, titleRowLocals, setLocals)
                if (impl.O || impl.M() != titleRowKey) {
                    T0.s_2.x(titleRowKey, impl, titleRowKey, setKeyHash)
                }
                A0.b_2.z(composer, titleRowModifier, setModifier)
                // Icon with a null description, sized 20 and tinted with the same accent colour as
                // the total amount.
                val receiptIcon = q3.t_2.b0()
                val accent = ReceiptUi.accentColor(composer)
                J1_2.a(receiptIcon, null, androidx.compose.foundation.layout.d_2.n(companion, 20f), accent, composer, 432, 0)
                val typographyLocal: v1_2 = g4_2.a
                // The heading takes the i style from the typography local and weight Q, and that
                // weight is reused for the amount text.
                val titleStyle = (impl.k(typographyLocal) as f4_2).i
                val titleWeight = A1.q_2.Q
                Y3_2.b("Payment & Receipt", null, ReceiptUi.textColor(composer), 0L, titleWeight, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 196614, 0, 65498)
                impl.p(true)

                Z2_2.h(null, 0.0f, T0.y_2.c(0.7f, ReceiptUi.dividerColor(composer)), composer, 0, 3)
                ReceiptUi.InfoRow("Payment Method", "Brightleaf Wallet", composer, 54)
                val metadata = payload as Order
                // The result is upper-cased with Locale.ROOT so the reference text does not change
                // with the device language, then joined as "TXN-" + that + "-" + refSuffix.
                val totalText = y7.s_2.i0(8, metadata.id).uppercase(Locale.ROOT)
                ReceiptUi.InfoRow("Transaction Ref", "TXN-" + totalText + "-" + metadata.refSuffix, composer, 6)
                val status = metadata.status
                val ordinal = status.ordinal
                // The label depends on the enum's declaration order. Ordinal 8 gives "Refunded to
                // Wallet", 9 gives "Refunded / Cancelled", and every other ordinal gives "Paid
                // Successfully". Reordering OrderStatus changes which label each status gets.
                ReceiptUi.InfoRow(
                    "Payment Status",
                    if (ordinal != 8) {
                        if (ordinal != 9) "Paid Successfully" else "Refunded / Cancelled"
                    } else "Refunded to Wallet",
                    composer,
                    6
                )
                Z2_2.h(null, 0.0f, T0.y_2.c(0.7f, ReceiptUi.dividerColor(composer)), composer, 0, 3)

                // Total row on a rounded card
                val cardModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                        ReceiptUi.cardColor(composer),
                        l0.e_2.b(spacing)
                    ),
                    14f,
                    spacing
                )
                val totalRowPolicy: p0_2 = o0_2.a(d0.j_2.g, rowAlignment, composer, 54)
                val totalRowKey = impl.P
                val totalRowLocals: B0_2 = impl.m()
                val totalRowModifier = M0.a.c(composer, cardModifier)
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                A0.b_2.z(composer, totalRowPolicy, setMeasurePolicy)
                A0.b_2.z(composer, totalRowLocals, setLocals)
                if (impl.O || impl.M() != totalRowKey) {
                    T0.s_2.x(totalRowKey, impl, totalRowKey, setKeyHash)
                }
                A0.b_2.z(composer, totalRowModifier, setModifier)
                val labelStyle = (impl.k(typographyLocal) as f4_2).h
                val labelWeight = A1.q_2.f
                Y3_2.b("Total Paid", null, ReceiptUi.textColor(composer), 0L, labelWeight, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, 196614, 0, 65498)
                // The amount shown comes from count, not from amountPaid. A CANCELLED order with
                // amountPaid 0 shows "Free" whatever count is. A CANCELLED order with amountPaid
                // 300, or any other status, shows PriceFormat.format(count).
                val amountText = if (status == OrderStatus.CANCELLED && metadata.amountPaid == 0) "Free" else PriceFormat.format(count)
                val amountSize = s7.a.H(20)
                Y3_2.b(amountText, null, ReceiptUi.accentColor(composer), amountSize, titleWeight, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 199680, 0, 131026)
                // The first call closes the card row and the second closes the outer column.
                impl.p(true)
                impl.p(true)
            }
            1 -> {
                // The rating is read twice through value cast to Number, so a non-numeric value
                // throws here.
                val ratingState: u1_2 = payload as k0_2
                val starIcon: Z0.g_2
                // Stars at or below the current rating use the filled icon. With a rating of 3,
                // stars 1 to 3 are filled and star 4 is outlined.
                if (count <= (ratingState.value as Number).toInt()) {
                    starIcon = app.print3.O_2.I()
                } else {
                    // Outlined star vector, built once and cached
                    var starBorder = q6.v_2.k
                    // The vector is kept through q6.v_2 rather than on this instance, so only the
                    // first outlined star ever builds the path, and every later lambda reuses the
                    // stored result.
                    if (starBorder == null) {
                        // Vector sized 24 by 24 with a 24 by 24 viewport, filled with a solid
                        // black brush made just below.
                        val builder = Z0.e_2("Filled.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = T0.y_2.b
                        val fill = s0(black)
                        val path = q3.l_2()
                        path.t(22.0f, 9.24f)
                        path.s(-7.19f, -0.62f)
                        path.r(12.0f, 2.0f)
                        path.r(9.19f, 8.63f)
                        path.r(2.0f, 9.24f)
                        path.s(5.46f, 4.73f)
                        path.r(5.82f, 21.0f)
                        path.r(12.0f, 17.27f)
                        path.r(18.18f, 21.0f)
                        com.google.android.recaptcha.internal.a.J(path, -1.63f, -7.03f, 22.0f, 9.24f)
                        path.t(12.0f, 15.4f)
                        path.s(-3.76f, 2.27f)
                        path.s(1.0f, -4.28f)
                        path.s(-3.32f, -2.88f)
                        path.s(4.38f, -0.38f)
                        path.r(12.0f, 6.1f)
                        path.s(1.71f, 4.04f)
                        path.s(4.38f, 0.38f)
                        path.s(-3.32f, 2.88f)
                        com.google.android.recaptcha.internal.a.J(path, 1.0f, 4.28f, 12.0f, 15.4f)
                        Z0.e_2.a(builder, path.b as ArrayList<*>, 0, fill)
                        starBorder = builder.b()
                        q6.v_2.k = starBorder
                    }
                    starIcon = starBorder
                }
                // The description is pluralised by exact match: count 1 gives "1 star", while 0 or
                // 2 give "0 stars" and "2 stars".
                val description = "$count ${if (count == 1) "star" else "stars"}"
                val tint: Long
                // Repeats the comparison above, so icon and tint always agree. Filled stars take
                // starColor from the theme colours. Others take the s colour of the w0.o0_2.a
                // local at 0.4 alpha. Each impl.Y call is matched by one impl.p(false): two in the
                // first branch and one in the second.
                if (count <= (ratingState.value as Number).toInt()) {
                    val impl = composer as A0.t_2
                    impl.Y(-869803716)
                    impl.Y(-1457811240)
                    val colors = impl.k(AppThemeLocals.LocalColors) as AppColors
                    impl.p(false)
                    tint = colors.starColor
                    impl.p(false)
                } else {
                    val impl = composer as A0.t_2
                    impl.Y(-869690566)
                    tint = T0.y_2.c(0.4f, (impl.k(w0.o0_2.a) as m0_2).s)
                    impl.p(false)
                }
                // Fixed 36 size for every star, whatever its state.
                J1_2.a(starIcon, description, androidx.compose.foundation.layout.d_2.n(M0.r_2.Companion, 36f), tint, composer, 384, 0)
            }
            2 -> {
                // Only the list's size is used, so its element type is never checked.
                val pageSizes = payload as List<*>
                // A list of 3 with count 10 reads "3 of 10 pages".
                val previewText = "${pageSizes.size} of ${count} pages"
                val typographyLocal: v1_2 = g4_2.a
                val baseStyle = ((composer as A0.t_2).k(typographyLocal) as f4_2).o
                // Same weight A1.q_2.f as the "Total Paid" label, applied over the typography o
                // style.
                val style = w1.V_2.a(baseStyle, 0L, 0L, A1.q_2.f, null, 0L, 0L, null, null, 16777211)
                val blue = l0_2.d(4278216447L)
                Y3_2.b(previewText, androidx.compose.foundation.layout.a.m(M0.r_2.Companion, 8f, 4f), blue, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, style, composer, 432, 0, 65528)
            }
            3 -> {
                val companion = M0.r_2.Companion
                val spacing = 6f
                // 6f serves as both the row's second padding value and the gap between label and
                // value.
                val rowModifier = androidx.compose.foundation.layout.a.m(companion, 10f, spacing)
                val rowPolicy: p0_2 = o0_2.a(d0.j_2.h(spacing), rowAlignment, composer, 54)
                val impl = composer as A0.t_2
                val rowKey = impl.P
                val rowLocals: B0_2 = impl.m()
                val materializedModifier = M0.a.c(composer, rowModifier)
                val constructor = l1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.m0()
                }
                // Same setup sequence as the rows in kind 0, with the setter values inlined
                // instead of held in locals.
                A0.b_2.z(composer, rowPolicy, l1.j_2.f)
                A0.b_2.z(composer, rowLocals, l1.j_2.e)
                val setKeyHash = l1.j_2.g
                if (impl.O || impl.M() != rowKey) {
                    T0.s_2.x(rowKey, impl, rowKey, setKeyHash)
                }
                A0.b_2.z(composer, materializedModifier, l1.j_2.d)
                val typographyLocal: v1_2 = g4_2.a
                val baseStyle = (impl.k(typographyLocal) as f4_2).o
                val labelStyle = w1.V_2.a(baseStyle, 0L, 0L, A1.q_2.f, null, 0L, 0L, null, null, 16777211)
                Y3_2.b("Selected:", null, l0_2.d(4282865001L), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, 390, 0, 65530)
                val rangeSelection: PageRange? = (payload as PrintOptions).pageRange
                // With no page range the text lists all pages. For count 12 this gives "1-12 (All
                // Pages)". Otherwise it relies on PageRange.toString().
                val userInputText = rangeSelection?.toString() ?: "1-$count (All Pages)"
                // The value keeps the o style but takes weight Q, heavier-looking than the label's
                // weight f.
                val valueStyle = w1.V_2.a((impl.k(typographyLocal) as f4_2).o, 0L, 0L, A1.q_2.Q, null, 0L, 0L, null, null, 16777211)
                val blue = l0_2.d(4278216447L)
                Y3_2.b(userInputText, null, blue, 0L, null, 0L, null, 0L, 2, false, 1, 0, valueStyle, composer, 384,
                    3120, 55290)
                // Closes the row opened by impl.c0() above.
                impl.p(true)
            }
            else -> {
                // Content appears only while the job is WAITING with a positive count. Any other
                // status, or a count of 0 or less, draws nothing for this kind.
                val appState = payload as JobStatus
                if (appState == JobStatus.WAITING && count > 0) {
                    // The inner CountLambda receives count with kind 2 and is wrapped with a fixed
                    // key through I0.m_2.e.
                    w0.z_2.a(null, 0L, 0L, I0.m_2.e(-1098709658, CountLambda(count, 2), composer), composer, 3072, 7)
                }
            }
        }
        // Every branch, like the skip path, ends by returning Unit.
        return Unit
    }
}
