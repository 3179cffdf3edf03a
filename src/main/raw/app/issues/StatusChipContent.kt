/*
 * Passes an issue's category icon to J1_2.a inside one layout node built from d0.p_2.d. The icon
 * is tinted with the contentColor of the given StatusColor. This class is a Function2 taking a
 * composer and an Int. caseIndex 0 sizes the icon with 24f and every other value with 20f; the two
 * branches otherwise repeat the same calls. The skip test uses if/else instead of an early return,
 * so both paths reach the final return of Unit.
 */
package app.issues

import app.core.StatusColor
import app.models.Issue
import w0.J1_2

class StatusChipContent(
    val issue: Issue,
    val statusColors: StatusColor,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p1 must be an A0.m_2 and p2 a Number; both casts run unchecked.
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    // This path runs unless (p2 and 3) equals 2 and C() returns true; because of
                    // &&, C() is never called when, say, p2 is 3.
                    val align = M0.c_2.f
                    val modifier2 = M0.r_2.Companion
                    val boxPolicy = d0.p_2.d(align, false)

                    val composerImpl = composer as A0.t_2
                    val int1 = composerImpl.P
                    val locals = composerImpl.m()
                    val m = M0.a.c(composer, modifier2)

                    val compose3 = l1.j_2.b
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(compose3)
                    } else {
                        composerImpl.m0()
                    }

                    A0.b_2.z(composer, boxPolicy, l1.j_2.f)
                    A0.b_2.z(composer, locals, l1.j_2.e)
                    val z = l1.j_2.g
                    // The key hash goes to T0.s_2.x only when O is true or M() differs from the
                    // recorded hash.
                    if (composerImpl.O || composerImpl.M() != int1) {
                        T0.s_2.x(int1, composerImpl, int1, z)
                    }
                    A0.b_2.z(composer, m, l1.j_2.d)

                    // The code is lowercased first, so "PAPER_JAM" reaches categoryIcon as
                    // "paper_jam".
                    val icon = UiHelpersKt.categoryIcon(issue.category.code.lowercase())
                    val tint = statusColors.contentColor
                    J1_2.a(
                        icon,
                        null,
                        androidx.compose.foundation.layout.d_2.n(modifier2, 24f),
                        tint,
                        composer, 432, 0
                    )

                    // This p(true) matches the node's c0; the icon is the node's only child.
                    composerImpl.p(true)
                }
            }
            else -> {
                // Negative values also land in this branch; its only difference from case 0 is the
                // 20f size below.
                val composer = p1 as A0.m_2
                // Nothing changed: skip this group.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).C()) {
                    (composer as A0.t_2).S()
                } else {
                    val align2 = M0.c_2.f
                    val modifier3 = M0.r_2.Companion
                    val boxPolicy = d0.p_2.d(align2, false)

                    val composerImpl = composer as A0.t_2
                    val int2 = composerImpl.P
                    val locals = composerImpl.m()
                    val m2 = M0.a.c(composer, modifier3)

                    val compose4 = l1.j_2.b
                    composerImpl.c0()

                    if (composerImpl.O) {
                        composerImpl.l(compose4)
                    } else {
                        composerImpl.m0()
                    }

                    A0.b_2.z(composer, boxPolicy, l1.j_2.f)
                    A0.b_2.z(composer, locals, l1.j_2.e)
                    val z = l1.j_2.g
                    if (composerImpl.O || composerImpl.M() != int2) {
                        T0.s_2.x(int2, composerImpl, int2, z)
                    }
                    A0.b_2.z(composer, m2, l1.j_2.d)

                    // The icon lookup and tint are the same as in case 0, so both sizes show the
                    // same icon and colour.
                    val icon = UiHelpersKt.categoryIcon(issue.category.code.lowercase())
                    val tint = statusColors.contentColor
                    J1_2.a(
                        icon,
                        null,
                        androidx.compose.foundation.layout.d_2.n(modifier3, 20f),
                        tint,
                        composer,
                        432,
                        0
                    )

                    composerImpl.p(true)
                }
            }
        }

        // Both branches, skipped or not, fall through to this return.
        return Unit
    }
}
