/*
 * Draws a horizontal line through the vertical middle of the canvas as a reusable draw lambda:
 * nothing when disabled, otherwise a solid line in one color or a dashed line in the other.
 */
package app.print3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private class DividerCanvas(
    private val solid: Color,
    private val dashed: Color,
    private val enabled: Boolean,
    private val isSolid: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        if (!enabled) return
        val centerY = it.size.height / 2f
        val start = Offset(0f, centerY)
        val end = Offset(it.size.width, centerY)
        val col = it.size.height
        if (isSolid) {
            it.drawLine(solid, start, end, col, StrokeCap.Round)
        } else {
            // Dashes and gaps are each 6 dp long, with the pattern starting at the left edge.
            val effect = PathEffect.dashPathEffect(with(it) { floatArrayOf(6.dp.toPx(), 6.dp.toPx()) }, 0f)
            it.drawLine(dashed, start, end, col, StrokeCap.Round, effect)
        }
    }
}
