/*
 * Builds the issue detail sections through direct calls on a composer object, as a Function2. Its
 * first argument is that composer and its second is an Int. caseIndex picks the branch: 0 gives
 * the two-column detail grid, 1 the description, 2 the refund boxes, and any other value the
 * timeline. Every layout node is emitted by one repeated sequence of calls. Each c0 in that
 * sequence is matched, in nesting order, by a later p(true). Each branch first tests the low two
 * bits of the Int and may return before emitting anything.
 */
package app.issues

import app.models.Issue
import app.print3.BannerKt
import app.print3.PrintScreensKt
import app.print3.ShoppingIcons
import app.printer.ui.AccountComponents
import app.settings.SettingsScreens
import w0.Y3_2
import w0.f4_2
import w0.g4_2

class IssueDetailsContent(
    val issue: Issue,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These two alignments are read once and shared: rowAlignment by the grid row and each
        // timeline row, columnAlignment by both grid columns and the timeline's text column.
        val columnAlignment = M0.c_2.n
        val rowAlignment = M0.c_2.k

        when (caseIndex) {
            0 -> {
                // p1 is cast without a check, so callers must pass an A0.m_2 first and a Number
                // second.
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    // (p2 and 3) is 2 for p2 = 6, which reaches this test, but 3 for p2 = 7, which
                    // always emits; even on 2, only a true C() leads to S() and the early return.
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                val stuff = M0.r_2.Companion
                val startArrangement = d0.j_2.a
                val rowPolicy = d0.o0_2.a(startArrangement, rowAlignment, composer, 0)
                val composable = composer as A0.t_2
                // Each node repeats this pattern. It records P as the key hash, takes m() and the
                // modifier from M0.a.c, and calls c0. It then calls l(nodeFactory) when O is true,
                // or m0 otherwise. Finally it passes the policy, the locals and the modifier to
                // A0.b_2.z with their setters.
                val rowKeyHash = composable.P
                val rowLocals = composable.m()
                val rowModifier = M0.a.c(composer, stuff)
                val nodeFactory = l1.j_2.b
                composable.c0()
                if (composable.O) {
                    composable.l(nodeFactory)
                } else {
                    composable.m0()
                }
                val policySetter = l1.j_2.f
                A0.b_2.z(composer, rowPolicy, policySetter)
                val localsSetter = l1.j_2.e
                A0.b_2.z(composer, rowLocals, localsSetter)
                val keyHashSetter = l1.j_2.g
                // The key hash goes to T0.s_2.x only when O is true or M() differs from the hash
                // recorded above.
                if (composable.O || composable.M() != rowKeyHash) {
                    T0.s_2.x(rowKeyHash, composable, rowKeyHash, keyHashSetter)
                }
                val modifierSetter = l1.j_2.d
                A0.b_2.z(composer, rowModifier, modifierSetter)

                val fillModifier = com.google.android.recaptcha.internal.a.N(stuff, 1.0f)
                // This single 12f feeds both columns' item spacing and the width of the spacer
                // between them, so changing it moves all three.
                val arrangement = 12f
                val firstColumnPolicy = d0.u_2.a(d0.j_2.h(arrangement), columnAlignment, composer, 6)
                val firstColumnKeyHash = composable.P
                val firstColumnLocals = composable.m()
                val firstColumnModifier = M0.a.c(composer, fillModifier)
                composable.c0()
                if (composable.O) {
                    composable.l(nodeFactory)
                } else {
                    composable.m0()
                }
                A0.b_2.z(composer, firstColumnPolicy, policySetter)
                A0.b_2.z(composer, firstColumnLocals, localsSetter)
                if (composable.O || composable.M() != firstColumnKeyHash) {
                    T0.s_2.x(firstColumnKeyHash, composable, firstColumnKeyHash, keyHashSetter)
                }
                A0.b_2.z(composer, firstColumnModifier, modifierSetter)

                // Items are emitted in column order: date, category and device here, then
                // reporter, priority and location in the second column.
                BannerKt.detailItem(ShoppingIcons.dateIcon(), "Created On", UiHelpersKt.formatDate(issue.createdAt), composer, 48)
                // Builds the "Filled.Sell" icon once and caches it.
                var imagevector2 = AccountComponents.sellIcon
                // Later compositions find sellIcon already set and go straight to the detail item;
                // the built vector is kept on AccountComponents, not on this instance.
                if (imagevector2 == null) {
                    val m12 = Z0.e_2("Filled.Sell", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val solidColor = T0.s0(T0.y_2.b)
                    val index2 = q3.l_2().apply {
                        t(21.41f, 11.41f)
                        s(-8.83f, -8.83f)
                        e(12.21f, 2.21f, 11.7f, 2.0f, 11.17f, 2.0f)
                        n(4.0f)
                        e(2.9f, 2.0f, 2.0f, 2.9f, 2.0f, 4.0f)
                        z(7.17f)
                        f(0.0f, 0.53f, 0.21f, 1.04f, 0.59f, 1.41f)
                        s(8.83f, 8.83f)
                        f(0.78f, 0.78f, 2.05f, 0.78f, 2.83f, 0.0f)
                        s(7.17f, -7.17f)
                        e(22.2f, 13.46f, 22.2f, 12.2f, 21.41f, 11.41f)
                        close()
                        t(6.5f, 8.0f)
                        e(5.67f, 8.0f, 5.0f, 7.33f, 5.0f, 6.5f)
                        w(5.67f, 5.0f, 6.5f, 5.0f)
                        w(8.0f, 5.67f, 8.0f, 6.5f)
                        w(7.33f, 8.0f, 6.5f, 8.0f)
                        close()
                    }
                    Z0.e_2.a(m12, index2.b, 0, solidColor)
                    val imagevector = m12.b()
                    AccountComponents.sellIcon = imagevector
                    imagevector2 = imagevector
                }
                BannerKt.detailItem(imagevector2, "Category", issue.category.label, composer, 48)
                val imgVector = SettingsScreens.deviceIcon()
                // A null printerName, like a null vendorName below, shows a dash instead of an
                // empty value.
                val deviceName = issue.printerName ?: "—"
                BannerKt.detailItem(imgVector, "Device", deviceName, composer, 48)
                // This p(true) matches the first column's c0, so the spacer that follows sits
                // between the columns, not inside one.
                composable.p(true)

                // The spacer's width is the same 12f held in arrangement.
                d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.r(stuff, arrangement))

                val m18 = com.google.android.recaptcha.internal.a.N(stuff, 1.0f)
                val p35 = d0.u_2.a(d0.j_2.h(arrangement), columnAlignment, composer, 6)
                val secondColumnKeyHash = composable.P
                val nodeApplier2 = composable.m()
                val secondColumnModifier = M0.a.c(composer, m18)
                composable.c0()
                if (composable.O) {
                    composable.l(nodeFactory)
                } else {
                    composable.m0()
                }
                A0.b_2.z(composer, p35, policySetter)
                A0.b_2.z(composer, nodeApplier2, localsSetter)
                if (composable.O || composable.M() != secondColumnKeyHash) {
                    T0.s_2.x(secondColumnKeyHash, composable, secondColumnKeyHash, keyHashSetter)
                }
                A0.b_2.z(composer, secondColumnModifier, modifierSetter)
                BannerKt.detailItem(PrintScreensKt.personIcon(), "Reported By", "You", composer, 432)
                BannerKt.detailItem(PrintScreensKt.priorityIcon(), "Priority", issue.priority.label, composer, 48)
                val composable7 = PrintScreensKt.locationIcon()
                val otm20 = issue.vendorName ?: "—"
                BannerKt.detailItem(composable7, "Location", otm20, composer, 48)
                // The first p(true) matches the second column's c0 and the next matches the row's
                // c0 opened at the start of this case.
                composable.p(true)
                composable.p(true)
            }
            1 -> {
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // The description is passed whole to Y3_2.b, with a style read through the
                // composer from g4_2.a.
                val description = issue.description
                val typography = g4_2.a
                Y3_2.b(
                    description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((composer as A0.t_2).k(typography) as f4_2).k, composer, 0, 0, 65534
                )
            }
            2 -> {
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // issue.refunds is used as given: one baloon per refund in list order, and nothing
                // at all for an empty list.
                for (field in issue.refunds) {
                    var st = field.status
                    st = st.lowercase()
                    val step = 1
                    // Capitalises the first letter.
                    if (st.length > 0) {
                        // The length guard keeps st[0] from throwing on an empty status, which
                        // then stays empty; "pending" becomes "P" + "ending".
                        val ch2 = st[0].uppercase()
                        val substring = st.substring(step)
                        st = ch2 + substring
                    }
                    val string2 = UiHelpersKt.formatAmount(field.amountPaise)

                    val string = string2 + " · " + UiHelpersKt.formatDate(field.createdAt)
                    // Each box gets a fresh modifier from d_2.d with 1.0f on the bare modifier,
                    // built per refund.
                    UiHelpersKt.baloon(
                        st, string, androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f), composer, 384
                    )
                }
            }
            else -> {
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skippingComposer = composer as A0.t_2
                    if (skippingComposer.C()) {
                        skippingComposer.S()
                        return Unit
                    }
                }
                // issue.timeline is iterated unfiltered; each event emits a row holding a marker
                // column and a text column.
                issue.timeline.forEachIndexed { index, event ->
                    val p3 = M0.r_2.Companion
                    val rowPolicy = d0.o0_2.a(d0.j_2.a, rowAlignment, composer, 48)
                    val c3 = composer as A0.t_2
                    val int5 = c3.P
                    val t23 = c3.m()
                    val m7 = M0.a.c(composer, p3)
                    val b7 = l1.j_2.b
                    c3.c0()
                    if (c3.O) {
                        c3.l(b7)
                    } else {
                        c3.m0()
                    }
                    val policySetter = l1.j_2.f
                    A0.b_2.z(composer, rowPolicy, policySetter)
                    val localsSetter = l1.j_2.e
                    A0.b_2.z(composer, t23, localsSetter)
                    val keyHashSetter = l1.j_2.g
                    if (c3.O || c3.M() != int5) {
                        T0.s_2.x(int5, c3, int5, keyHashSetter)
                    }
                    val modifierSetter = l1.j_2.d
                    A0.b_2.z(composer, m7, modifierSetter)

                    // The marker column has its own alignment, M0.c_2.o; the arrangement d0.j_2.c
                    // is reused later by the text column.
                    val align4 = M0.c_2.o
                    val arrangement = d0.j_2.c
                    val p37 = d0.u_2.a(arrangement, align4, composer, 48)
                    val columnMeasurePolicy3 = c3.P
                    val aLong28 = c3.m()
                    val composable4 = M0.a.c(composer, p3)
                    c3.c0()
                    if (c3.O) {
                        c3.l(b7)
                    } else {
                        c3.m0()
                    }
                    A0.b_2.z(composer, p37, policySetter)
                    A0.b_2.z(composer, aLong28, localsSetter)
                    if (c3.O || c3.M() != columnMeasurePolicy3) {
                        T0.s_2.x(columnMeasurePolicy3, c3, columnMeasurePolicy3, keyHashSetter)
                    }
                    A0.b_2.z(composer, composable4, modifierSetter)
                    // A 4f-high spacer goes above the dot.
                    val m17 = androidx.compose.foundation.layout.d_2.f(p3, 4f)
                    d0.c_2.b(composer, m17)

                    // lastIndex is read from the same list being iterated, so for n events only
                    // index n-1 passes true; a single event gets true and no connector.
                    val timeline = issue.timeline
                    UiHelpersKt.timelineDot(index == timeline.lastIndex, composer, 0)
                    // This Y(-16445029) call and the p(false) after the if are paired around the
                    // optional connector; anything added to the connector belongs between them.
                    c3.Y(-16445029)
                    // Connector line below every entry except the last.
                    if (index != timeline.lastIndex) {
                        // The connector is 1f wide and 28f tall.
                        val m6 = androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.r(p3, 1f), 28f
                        )
                        val colorScheme = w0.o0_2.a
                        d0.p_2.a(
                            androidx.compose.foundation.a.b(
                                m6, ((composer as A0.t_2).k(colorScheme) as w0.m0_2).B, T0.l0_2.a_3
                            ),
                            composer, 0
                        )
                    }
                    c3.p(false)
                    // This p(true) matches the marker column's c0, so the spacer after it lies
                    // outside the marker column.
                    c3.p(true)

                    // The 12f spacer separates the marker column from the text column.
                    val m10 = androidx.compose.foundation.layout.d_2.r(p3, 12f)
                    d0.c_2.b(composer, m10)

                    // Only the fourth of the four values, 8f, is non-zero.
                    val m20 = androidx.compose.foundation.layout.a.p(p3, 0.0f, 0.0f, 0.0f, 8f, 7)
                    val p38 = d0.u_2.a(arrangement, columnAlignment, composer, 0)
                    val columnMeasurePolicy4 = c3.P
                    val m23 = c3.m()
                    val m5 = M0.a.c(composer, m20)
                    c3.c0()
                    if (c3.O) {
                        c3.l(b7)
                    } else {
                        c3.m0()
                    }
                    A0.b_2.z(composer, p38, policySetter)
                    A0.b_2.z(composer, m23, localsSetter)
                    if (c3.O || c3.M() != columnMeasurePolicy4) {
                        T0.s_2.x(columnMeasurePolicy4, c3, columnMeasurePolicy4, keyHashSetter)
                    }
                    A0.b_2.z(composer, m5, modifierSetter)
                    val str6 = event.action

                    // Matching is exact and case-sensitive, so an action such as "created" falls
                    // through to the else branch.
                    val text = when (str6) {
                        "CREATED" -> "Issue reported"
                        "ACKNOWLEDGED" -> "Vendor acknowledged the issue"
                        "INVESTIGATION_STARTED" -> "Vendor started investigating"
                        "RESOLVED" -> "Vendor marked the issue resolved"
                        "INFORMATION_REQUESTED" -> "Vendor requested more information"
                        "INVESTIGATION_RESUMED" -> "Vendor resumed work on the issue"
                        "REJECTED" -> "Closed without a refund"
                        "REOPENED" -> "You reopened the issue"
                        "CLOSED" -> "Issue closed"
                        "REFUND_COMPLETED" -> "Refund issued"
                        "SLA_BREACHED" -> "Response deadline passed"
                        "MESSAGE_SENT" -> "Vendor sent an update"
                        "WITHDRAWN_BY_USER" -> "You withdrew the issue"
                        "CONFIRMED_BY_USER" -> "You confirmed the problem was solved"
                        "PAGE_COUNT_UNVERIFIED" -> "Page count is being verified"
                        "FORWARDED_TO_PLATFORM" -> "Sent to the Acme team to decide"
                        else -> {
                            // Unknown action: show it as a capitalised sentence.
                            var st4 = event.action.replace('_', ' ').lowercase()
                            // "SLA_EXTENDED" becomes "sla extended", then "Sla extended"; an empty
                            // action fails the guard and stays empty.
                            if (st4.length > 0) {
                                st4 = st4[0].uppercase() + st4.substring(1)
                            }
                            st4
                        }
                    }
                    val typography = g4_2.a
                    // The sentence uses typography field k, the same field the description branch
                    // uses.
                    Y3_2.b(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (c3.k(typography) as f4_2).k, composer, 0, 0, 65534
                    )
                    val string = UiHelpersKt.formatDate(event.createdAt)
                    // The date takes typography field o and colour field s from the colour scheme,
                    // unlike the sentence above it.
                    val dateStyle = (c3.k(typography) as f4_2).o
                    Y3_2.b(
                        string, null, (c3.k(w0.o0_2.a) as w0.m0_2).s,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, dateStyle,
                        composer, 0, 0, 65530
                    )
                    // These two p(true) calls match the text column's c0 and then the row's c0,
                    // closing every node the event opened.
                    c3.p(true)
                    c3.p(true)
                }
            }
        }
        // Branches that do not return early end here; the early returns also yield Unit, so every
        // call returns Unit.
        return Unit
    }
}
