/*
 * Draws one icon whose tint and surrounding calls are picked by variant, and returns
 * app.core2.I_2.a on every path. Variants 0 to 2 run a fixed composer sequence: c0(), then
 * l(nodeFactory) or m0() depending on O, then the A0.b_2.z and T0.s_2.x setters, then the icon,
 * then p(true). Variants 3, 4, 5 and any other value draw the icon directly with a modifier built
 * from two numbers.
 */
package app.print.ui3

import theme.AppColors
import theme.ThemeLocals
import w0.J1_2

/**
 * Draws [icon] with a size, padding and tint chosen by [variant].
 * Variants 0 to 2 place the icon centred in a box.
 */
class ChartLabelRenderer(
  @JvmField val icon: Z0.g_2,
  @JvmField val variant: Int,
) :
  q7.e_2<A0.m_2, Int, app.core2.I_2> {
  override fun invoke(composer: A0.m_2, changed: Int): app.core2.I_2 {
    when (variant) {
      0 -> {
        // Every branch starts with this check. The body runs unless the low two bits of changed
        // are exactly 2 and C() returns true. With changed 2 and C() true only S() is called,
        // while changed 0, 1 or 3 always runs the body.
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val center = M0.c_2.f
          val modifier = M0.r_2.Companion
          val boxPolicy = d0.p_2.d(center, false)
          val composerImpl = composer as A0.t_2
          val keyHash = composerImpl.P
          val locals = composerImpl.m()
          val materialized = M0.a.c(composer, modifier)
          val nodeFactory = l1.j_2.b
          // In each of variants 0 to 2, this c0() is paired with the p(true) at the end of the
          // same branch.
          composerImpl.c0()
          if (composerImpl.O) {
            composerImpl.l(nodeFactory)
          } else {
            composerImpl.m0()
          }
          A0.b_2.z(composer, boxPolicy, l1.j_2.f)
          A0.b_2.z(composer, locals, l1.j_2.e)
          val setCompositeKeyHash = l1.j_2.g
          // keyHash is the value of P read before c0(). T0.s_2.x runs when O is true or when M()
          // no longer equals that value.
          if (composerImpl.O || composerImpl.M() != keyHash) {
            T0.s_2.x(keyHash, composerImpl, keyHash, setCompositeKeyHash)
          }
          A0.b_2.z(composer, materialized, l1.j_2.d)
          val white = T0.y_2.c
          val iconModifier = androidx.compose.foundation.layout.d_2.n(modifier, 18f)
          J1_2.a(icon, null, iconModifier, white, composer, 3504, 0)
          composerImpl.p(true)
        } else {
          (composer as A0.t_2).S()
        }
      }
      // Identical to variant 0 except that d_2.n receives 17f in place of 18f.
      1 -> {
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val center = M0.c_2.f
          val modifier = M0.r_2.Companion
          val boxPolicy = d0.p_2.d(center, false)
          val composerImpl = composer as A0.t_2
          val keyHash = composerImpl.P
          val locals = composerImpl.m()
          val materialized = M0.a.c(composer, modifier)
          val nodeFactory = l1.j_2.b
          composerImpl.c0()
          if (composerImpl.O) {
            composerImpl.l(nodeFactory)
          } else {
            composerImpl.m0()
          }
          A0.b_2.z(composer, boxPolicy, l1.j_2.f)
          A0.b_2.z(composer, locals, l1.j_2.e)
          val setCompositeKeyHash = l1.j_2.g
          if (composerImpl.O || composerImpl.M() != keyHash) {
            T0.s_2.x(keyHash, composerImpl, keyHash, setCompositeKeyHash)
          }
          A0.b_2.z(composer, materialized, l1.j_2.d)
          val white = T0.y_2.c
          val iconModifier = androidx.compose.foundation.layout.d_2.n(modifier, 17f)
          J1_2.a(icon, null, iconModifier, white, composer, 3504, 0)
          composerImpl.p(true)
        } else {
          (composer as A0.t_2).S()
        }
      }
      // Differs from variant 0 in the tint, which is field a of the w0.m0_2 read through
      // composerImpl.k(w0.o0_2.a); that cast throws ClassCastException for any other type. It also
      // passes 26f to d_2.n and 432 rather than 3504 to J1_2.a.
      2 -> {
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val center = M0.c_2.f
          val modifier = M0.r_2.Companion
          val boxPolicy = d0.p_2.d(center, false)
          val composerImpl = composer as A0.t_2
          val keyHash = composerImpl.P
          val locals = composerImpl.m()
          val materialized = M0.a.c(composer, modifier)
          val nodeFactory = l1.j_2.b
          composerImpl.c0()
          if (composerImpl.O) {
            composerImpl.l(nodeFactory)
          } else {
            composerImpl.m0()
          }
          A0.b_2.z(composer, boxPolicy, l1.j_2.f)
          A0.b_2.z(composer, locals, l1.j_2.e)
          val setCompositeKeyHash = l1.j_2.g
          if (composerImpl.O || composerImpl.M() != keyHash) {
            T0.s_2.x(keyHash, composerImpl, keyHash, setCompositeKeyHash)
          }
          A0.b_2.z(composer, materialized, l1.j_2.d)
          val localColorScheme = w0.o0_2.a
          val tint = (composerImpl.k(localColorScheme) as w0.m0_2).a
          val iconModifier = androidx.compose.foundation.layout.d_2.n(modifier, 26f)
          J1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
          composerImpl.p(true)
        } else {
          (composer as A0.t_2).S()
        }
      }
      // Opens no node and calls no p(true). The modifier values are 6f and 16f, and the tint is
      // field p of app.print3.H0_2.r(composer).
      3 -> {
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val tint = app.print3.H0_2.r(composer).p
          val iconModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion,
            6f), 16f)
          J1_2.a(icon, null, iconModifier, tint, composer, 432, 0)
        } else {
          (composer as A0.t_2).S()
        }
      }
      // Variants 4 and 5 share variant 0's T0.y_2.c tint and 3504 flag but skip the node. They
      // differ only in the pair of values, 8f and 18f here and 10f and 22f in variant 5.
      4 -> {
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val white = T0.y_2.c
          val iconModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion,
            8f), 18f)
          J1_2.a(icon, null, iconModifier, white, composer, 3504, 0)
        } else {
          (composer as A0.t_2).S()
        }
      }
      5 -> {
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val white = T0.y_2.c
          val iconModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion,
            10f), 22f)
          J1_2.a(icon, null, iconModifier, white, composer, 3504, 0)
        } else {
          (composer as A0.t_2).S()
        }
      }
      else -> {
        // Any variant outside 0 to 5 lands here. Y(-702159696) and p(false) bracket the read of
        // ThemeLocals.LocalAppColors, which is cast to AppColors, and the tint is accent.color
        // with 9f and 20f as the modifier values.
        if ((changed and 3) != 2 || !(composer as A0.t_2).C()) {
          val composerImpl = composer as A0.t_2
          composerImpl.Y(-702159696)
          val appColors = composerImpl.k(ThemeLocals.LocalAppColors) as AppColors
          composerImpl.p(false)
          val accent = appColors.accent
          val iconModifier = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.a.l(M0.r_2.Companion,
            9f), 20f)
          J1_2.a(icon, null, iconModifier, accent.color, composer, 432, 0)
        } else {
          (composer as A0.t_2).S()
        }
      }
    }
    // Every branch, including the S() paths, falls through to this single return.
    return app.core2.I_2.a
  }
}
