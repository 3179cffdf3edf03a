/*
 * Draws on a g_2 scope in one of two modes, chosen by which constructor built the instance. Mode 0
 * draws three arcs around the centre and a dot, all scaled from one radius, with each arc's start
 * angle read from an I_2. Mode 1 fills the area with a brush and then draws a path over it with a
 * doubled stroke width. first, second and third hold different types in each mode and are cast in
 * invoke according to mode.
 */
package account.ui

import A0.s0
import A0.u1_2
import T0.S_2
import T0.d0_2
import T0.l0_2
import T0.y_2
import V0.e_2
import V0.g_2
import V0.l_2
import W.I_2

class ProgressRingCanvas : (g_2) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke's else branch handles mode 1.
     */
    val mode: Int
    val strokeWidth: Float
    val first: Any
    val second: Any
    /**
     * Both constructors store here, so I_2 in mode 0 and s0 in mode 1 are both assignable to u1_2.
     */
    val third: u1_2

    constructor(
        strokeWidthDp: Float,
        outerState: I_2,
        middleState: I_2,
        innerState: I_2,
    ) {
        mode = 0
        strokeWidth = strokeWidthDp
        first = outerState
        second = middleState
        third = innerState
    }

    constructor(
        brush: S_2,
        loadState: d0_2,
        strokeWidthDp: Float,
        settings: s0,
    ) {
        mode = 1
        first = brush
        second = loadState
        strokeWidth = strokeWidthDp
        third = settings
    }

    override fun invoke(drawScope: g_2) {
        when (mode) {
            0 -> {
                // Offsets and sizes are packed longs: x in the high 32 bits, y in the low 32 bits
                val center = drawScope.K()
                val strokePx = drawScope.w(strokeWidth)
                // radius is half of the shorter side of c() after subtracting strokePx. A 200 by
                // 120 area with strokePx 20 gives (120 - 20) / 2 = 50, so the middle, inner and
                // dot radii are 36, 22.5 and 10. When strokePx reaches the shorter side, every
                // radius is zero or below and nothing is drawn.
                val radius = (Math.min(
                    Float.fromBits((drawScope.c() shr 32).toInt()),
                    Float.fromBits((drawScope.c() and 0xffffffffL).toInt()),
                ) - strokePx) / 2.0f
                if (radius > 0.0f) {
                    val color = l0_2.d(4294929152L)
                    // Each start angle is read from d.value on every draw, so each arc follows its
                    // own I_2 while the sweeps stay fixed at 260, 230 and 200.
                    val startAngle = ((first as I_2).d.value as Number).toFloat()
                    // topLeft packs the centre minus the radius, and size packs the diameter for
                    // both sides, so each arc is bounded by a square around the centre. With the
                    // centre at (100, 60) and radius 50, topLeft is (50, 10) and size is 100 by
                    // 100.
                    val left = Float.fromBits((center shr 32).toInt()) - radius
                    val top = Float.fromBits((center and 0xffffffffL).toInt()) - radius
                    val diameter = radius * 2.0f
                    e_2.b(
                        drawScope,
                        color,
                        startAngle,
                        260.0f,
                        (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
                        0.0f,
                        l_2(strokePx, 0.0f, 1, 0, null, 26),
                        832,
                    )
                }
                val middleRadius = 0.72f * radius
                // The middle and inner strokes are 0.9 and 0.8 of strokePx, which is 18 and 16
                // when strokePx is 20.
                if (middleRadius > 0.0f) {
                    val color = l0_2.d(4278248959L)
                    val startAngle = ((second as I_2).d.value as Number).toFloat()
                    val left = Float.fromBits((center shr 32).toInt()) - middleRadius
                    val top = Float.fromBits((center and 0xffffffffL).toInt()) - middleRadius
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val diameter = middleRadius * 2.0f
                    val size = (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL)
                    e_2.b(
                        drawScope,
                        color,
                        startAngle,
                        230.0f,
                        topLeft,
                        size,
                        0.0f,
                        l_2(strokePx * 0.9f, 0.0f, 1, 0, null, 26),
                        832,
                    )
                }
                val innerRadius = 0.45f * radius
                if (innerRadius > 0.0f) {
                    val color = l0_2.d(4280640491L)
                    val startAngle = ((third as I_2).d.value as Number).toFloat()
                    val left = Float.fromBits((center shr 32).toInt()) - innerRadius
                    val top = Float.fromBits((center and 0xffffffffL).toInt()) - innerRadius
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val diameter = innerRadius * 2.0f
                    val size = (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL)
                    e_2.b(
                        drawScope,
                        color,
                        startAngle,
                        200.0f,
                        topLeft,
                        size,
                        0.0f,
                        l_2(strokePx * 0.8f, 0.0f, 1, 0, null, 26),
                        832,
                    )
                }
                val dotRadius = radius * 0.2f
                if (dotRadius > 0.0f) {
                    // The dot is drawn last, at the centre, over any arcs that reach it.
                    e_2.d(drawScope, l0_2.d(4292886779L), dotRadius, center, null, 120)
                }
            }
            else -> {
                (third as s0).g()
                val size = drawScope.c()
                // The brush is drawn from offset 0L with size c(), so it covers the whole area
                // before the path is drawn.
                e_2.j(drawScope, first as S_2, 0L, size, 0.0f, null, 122)
                val color = y_2.f
                // The width is twice the value w returns for strokeWidth; a result of 8 gives a
                // stroke of 16.
                val width = drawScope.w(strokeWidth) * 2.0f
                val stroke = l_2(width, 0.0f, 1, 1, null, 18)
                // The path is drawn after the fill, with color y_2.f and the rounded stroke built
                // above, so it lands on top of the brushed area.
                e_2.i(drawScope, second as d0_2, color, 0.0f, stroke, 20)
            }
        }
    }
}
