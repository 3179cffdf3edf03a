/*
 * Single-argument function object with three behaviours chosen by variant. The first constructor
 * stores two focus nodes, a value, a number and bounds for variants 0 and 1, which compare against
 * the current focus owner before running a search. The second constructor stores placeables, an
 * alignment, a size, a measure scope and an int array for variant 2, which places each placeable
 * in turn.
 */
package app.focus

import R0.A_2
import R0.o_2
import R0.z_2
import androidx.datastore.preferences.protobuf.j0_2
import d0.n0_2
import j1.P_2
import j1.Z_2
import j1.a0_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Variants 0 and 1 run a focus search from [second] unless the focused node is no longer [first];
 * variant 2 places each item of [first].
 */
class FocusPlacementLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The second constructor always sets 2, while the first stores
     * whatever the caller passes.
     */
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val number: Int

    @JvmField
    val extra: Serializable?

    constructor(owner: A_2, first: z_2, second: z_2, third: Any?, number: Int, extra: J0.g_2, variant: Int) : super(1) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.number = number
        this.extra = extra
    }

    override fun invoke(placement: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = placement as j1.f_2
                val node = second as z_2
                val focusedNode = ((l1.f_2.y(node) as m1.D_2).getFocusOwner() as o_2).l
                val result: Boolean?
                if (first as z_2 !== focusedNode) {
                    result = true
                } else {
                    val bounds = extra as J0.g_2
                    val found = j0_2.s0(node, third as z_2, number, bounds)
                    // When the search finds nothing and scope.a() is true, the result is null
                    // rather than false, so callers see three outcomes: true, false or null.
                    result = if (!found && scope.a()) null else found
                }
                return result
            }
            1 -> {
                val scope = placement as j1.f_2
                val node = second as z_2
                val focusedNode = ((l1.f_2.y(node) as m1.D_2).getFocusOwner() as o_2).l
                val result: Boolean?
                if (first as z_2 !== focusedNode) {
                    result = true
                } else {
                    val bounds = extra as J0.g_2
                    val rect = third as S0.g_2
                    val found = d1.f_2.P(number, bounds, node, rect)
                    result = if (!found && scope.a()) null else found
                }
                return result
            }
            else -> {
                val placementScope = placement as Z_2
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<a0_2?>
                var index = 0
                for (item in placeables) {
                    val nextIndex = index + 1
                    // A null entry throws NullPointerException here. The extra array must hold at
                    // least one position per placeable, or the indexing below throws.
                    val placeable = item!!
                    val data = placeable.n()
                    var crossAlignment: d0.z_2? = null
                    val parentData: n0_2? = if (data is n0_2) data else null
                    val layoutDirection: I1.t_2 = (third as P_2).getLayoutDirection()
                    val alignment = second as d0.v_2
                    if (parentData != null) {
                        crossAlignment = parentData.c
                    }
                    val size = number
                    val position: Int
                    // A cross alignment from the placeable's n0_2 parent data takes precedence
                    // over the shared alignment. For example, size 100 and an a_3 of 40 give 60,
                    // which is passed as the free space.
                    if (crossAlignment != null) {
                        position = crossAlignment.a(size - placeable.a_3, layoutDirection)
                    } else {
                        val space = size - placeable.a_3
                        position = alignment.b.a(0, space, layoutDirection)
                    }
                    // The first coordinate comes from the alignment and the second from extra at
                    // the same index as the placeable.
                    Z_2.d(placementScope, placeable, position, (extra as IntArray)[index])
                    index = nextIndex
                }
                return Unit
            }
        }
    }

    constructor(placeables: Array<a0_2?>, alignment: d0.v_2, size: Int, measureScope: P_2, positions: IntArray) : super(1) {
        variant = 2
        first = placeables
        second = alignment
        number = size
        third = measureScope
        extra = positions as Serializable
    }
}
