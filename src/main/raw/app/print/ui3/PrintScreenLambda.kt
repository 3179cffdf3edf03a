/*
 * Provides the print summary header as two functions that take a composer and an int change mask;
 * the two top-level vals reference them. The first passes an icon, "Refresh" and a theme color to
 * J1_2.a. The second runs a set sequence of composer calls and then makes two Y3_2.b calls for the
 * title and subtitle.
 */
package app.print.ui3

import A0.v1_2
import w0.J1_2
import w0.Y3_2
import w0.f4_2
import w0.g4_2

val PrintScreenLambda: (A0.m_2, Int) -> Unit = PrintScreenLambdaKt::PrintScreenLambda

val PrintScreenLambda2: (A0.m_2, Int) -> Unit = PrintScreenLambdaKt::PrintScreenLambda2

internal object PrintScreenLambdaKt {
    internal fun PrintScreenLambda(composer: A0.m_2, changed: Int) {
        // Only the mask's low two bits count: for example, changed 6 gives 2, so S() runs if C()
        // is also true; any other value falls to the else branch.
        if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
            composer.S()
        } else {
            val icon: Z0.g_2 = q6.t_2.j()
            val localColorScheme: v1_2 = w0.o0_2.a
            // The tint is field o of the object that k() returns for localColorScheme;
            // PrintScreenLambda2 reads the same field for its title.
            J1_2.a(icon, "Refresh", null, ((composer as A0.t_2).k(localColorScheme) as w0.m0_2).o, composer, 48, 4)
        }
    }

    internal fun PrintScreenLambda2(composer: A0.m_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as A0.t_2).C()) {
            composer.S()
        } else {
            val modifier: M0.o_2 = M0.r_2.Companion
            val arrangement: d0.b_2 = d0.j_2.c
            val measurePolicy: d0.v_2 = d0.u_2.a(arrangement, M0.c_2.n, composer, 0)
            // composer is cast once here, and the result is reused for P, m(), O, M(), k() and
            // p().
            val composerImpl = composer as A0.t_2
            val keyHash: Int = composerImpl.P
            val locals: A0.B0_2 = composerImpl.m()
            val materialized: M0.r_2 = M0.a.c(composer, modifier)
            val nodeFactory: l1.i_2 = l1.j_2.b
            // Emit the column node, then apply its measure policy, locals, key hash and modifier
            composerImpl.c0()
            // Flag O picks l(nodeFactory) over m0(), and it also forces the key-hash step below.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            A0.b_2.z(composer, measurePolicy, l1.j_2.f)
            A0.b_2.z(composer, locals, l1.j_2.e)
            val setKeyHash: l1.h = l1.j_2.g
            // The key hash goes through T0.s_2.x when O is set or when M() differs from the value
            // read earlier from P.
            if (composerImpl.O || composerImpl.M() != keyHash) {
                T0.s_2.x(keyHash, composerImpl, keyHash, setKeyHash)
            }
            A0.b_2.z(composer, materialized, l1.j_2.d)
            val localTypography: v1_2 = g4_2.a
            val titleStyle: w1.V_2 = (composerImpl.k(localTypography) as f4_2).g
            val titleWeight: A1.q_2 = A1.q_2.f
            val localColorScheme: v1_2 = w0.o0_2.a
            // Apart from the text, color, weight, style and composer, every argument is passed as
            // zero, null or false.
            Y3_2.b(
                "Print Summary",
                null,
                (composerImpl.k(localColorScheme) as w0.m0_2).o,
                0L,
                titleWeight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                196614,
                0,
                65498
            )
            // The subtitle reads typography field l and color field s, and it passes a null weight
            // where the title passed titleWeight.
            val subtitleStyle: w1.V_2 = (composerImpl.k(localTypography) as f4_2).l
            Y3_2.b(
                "Track your printing volume & savings",
                null,
                (composerImpl.k(localColorScheme) as w0.m0_2).s,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                subtitleStyle,
                composer,
                6,
                0,
                65530
            )
            // p(true) is the last call of the else branch; the skip branch calls neither c0() nor
            // p().
            composerImpl.p(true)
        }
    }
}
