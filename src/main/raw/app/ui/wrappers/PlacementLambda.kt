/*
 * Places a captured placeable at the origin of the given scope, with id choosing among Z_2.f,
 * Z_2.d and Z_2.g for every id except 7. Id 7 builds its own packed position instead, mirrored
 * against scope.c() when the layout direction is not Ltr.
 */
package app.ui.wrappers

import I1.o_2
import I1.t_2
import j1.Z_2
import j1.a0_2
import kotlin.jvm.internal.Lambda

class PlacementLambda(@JvmField val placeable: a0_2, @JvmField val id: Int) : Lambda<Unit>(1), (Z_2) -> Unit {
    override fun invoke(scope: Z_2) {
        when(id) {
            0 -> Z_2.f(scope, placeable, 0, 0)
            1 -> Z_2.f(scope, placeable, 0, 0)
            2 -> Z_2.d(scope, placeable, 0, 0)
            3 -> Z_2.d(scope, placeable, 0, 0)
            4 -> Z_2.d(scope, placeable, 0, 0)
            5 -> Z_2.f(scope, placeable, 0, 0)
            6 -> Z_2.f(scope, placeable, 0, 0)
            7 -> {
                // mirror the position against the parent width outside left-to-right layouts
                if (scope.b() !== t_2.Ltr && scope.c() != 0) {
                    // Example: scope.c() = 300 and placeable.a_3 = 100 give x = 200; x goes into
                    // the high 32 bits and y = 0 into the low 32 bits of the value passed to
                    // o_2.c.
                    val x = scope.c() - placeable.a_3
                    val y = 0
                    Z_2.a(scope, placeable)
                    placeable.c0(o_2.c((y.toLong() and 0xffffffffL) or ((x - y).toLong() shl 32), placeable.e), 0f, null)
                } else {
                    Z_2.a(scope, placeable)
                    // With Ltr or scope.c() equal to 0, both halves of the packed position are
                    // zero.
                    placeable.c0(o_2.c(0L, placeable.e), 0f, null)
                }
            }
            8 -> Z_2.f(scope, placeable, 0, 0)
            9 -> Z_2.f(scope, placeable, 0, 0)
            10 -> Z_2.d(scope, placeable, 0, 0)
            11 -> Z_2.d(scope, placeable, 0, 0)
            12 -> Z_2.g(scope, placeable, 0, 0)
            13 -> Z_2.f(scope, placeable, 0, 0)
            14 -> Z_2.d(scope, placeable, 0, 0)
            else -> Z_2.d(scope, placeable, 0, 0)
        }
    }

}
