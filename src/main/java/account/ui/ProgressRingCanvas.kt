package account.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Draws from the fields set by whichever constructor ran; mode records which one, and the casts in
 * invoke depend on it.
 */
class ProgressRingCanvas : (DrawScope) -> Unit {
    val mode: Int
    val strokeWidth: Float
    val first: Any
    val second: Any
    val third: State<*>

    constructor(
        strokeWidthDp: Float,
        outerState: State<Float>,
        middleState: State<Float>,
        innerState: State<Float>,
    ) {
        // Mode 0 makes invoke read first, second and third as the three rings' start angles.
        mode = 0
        strokeWidth = strokeWidthDp
        first = outerState
        second = middleState
        third = innerState
    }

    constructor(
        brush: Brush,
        loadState: Path,
        strokeWidthDp: Float,
        settings: State<*>,
    ) {
        // Mode 1 sends invoke to the else branch, which uses first as a Brush, second as a Path
        // and third as a State.
        mode = 1
        first = brush
        second = loadState
        strokeWidth = strokeWidthDp
        third = settings
    }

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            when (mode) {
                0 -> {
                    val centre = center
                    val strokePx = strokeWidth.dp.toPx()
                    // The radius fits the ring inside the shorter side with the stroke inset.
                    // Example: a 200 by 160 area with a 16 px stroke gives (160 - 16) / 2 = 72.
                    val radius = (min(size.width, size.height) - strokePx) / 2.0f
                    // When the stroke is at least as wide as the shorter side, the radius is zero
                    // or negative and no arc is drawn. The inner rings and the dot scale from it,
                    // so they are skipped too.
                    // The arcs' bounds are square; the sweeps are 260, 230 and 200 degrees from
                    // the angles held by first, second and third.
                    if (radius > 0.0f) {
                        ring(centre, radius, Color(0xFFFF6B00), (first as State<*>).value as Float, 260.0f, strokePx)
                    }
                    // With radius 72 the middle ring is 51.84, the inner ring 32.4 and the dot
                    // 14.4. The middle and inner strokes are 0.9 and 0.8 of the outer width.
                    val middleRadius = 0.72f * radius
                    if (middleRadius > 0.0f) {
                        ring(centre, middleRadius, Color(0xFF00E5FF), (second as State<*>).value as Float, 230.0f, strokePx * 0.9f)
                    }
                    val innerRadius = 0.45f * radius
                    if (innerRadius > 0.0f) {
                        ring(centre, innerRadius, Color(0xFF2563EB), third.value as Float, 200.0f, strokePx * 0.8f)
                    }
                    val dotRadius = radius * 0.2f
                    if (dotRadius > 0.0f) {
                        // The dot is drawn last, centred on the centre itself.
                        drawCircle(Color(0xFFE040FB), dotRadius, centre)
                    }
                }
                else -> {
                    // Read so that a change of the state redraws.
                    third.value
                    // This fills the whole area with a zero offset before the stroke is cleared
                    // out of it along the path.
                    drawRect(first as Brush, size = size)
                    drawPath(
                        second as Path,
                        Color.Transparent,
                        style = Stroke(width = strokeWidth.dp.toPx() * 2.0f, cap = StrokeCap.Round, join = StrokeJoin.Round),
                        blendMode = BlendMode.Clear,
                    )
                }
            }
        }
    }

    private fun DrawScope.ring(centre: Offset, radius: Float, color: Color, startAngle: Float, sweep: Float, width: Float) {
        drawArc(
            color,
            startAngle,
            sweep,
            false,
            topLeft = Offset(centre.x - radius, centre.y - radius),
            size = Size(radius * 2.0f, radius * 2.0f),
            style = Stroke(width = width, cap = StrokeCap.Round),
        )
    }
}
