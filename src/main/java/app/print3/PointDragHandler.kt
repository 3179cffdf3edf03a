/*
 * Builds the drag callback that acts on the selection left by the tap selector. With nothing
 * selected it ignores the event. Otherwise it consumes the event and passes the new quad to
 * onQuadChange instead of writing quadState.
 */
package app.print3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

private fun PointDragHandler(
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    selectedCorner: MutableState<Int?>,
    quadState: MutableState<CropQuad>,
    onQuadChange: MutableState<(CropQuad) -> Unit>,
    bitmap: Bitmap,
): (PointerInputChange, Offset) -> Unit = { change, dragAmount ->
    val selected = selectedCorner.value
    if (selected != null) {
        change.consume()
        if (selected == -1) {
            // Move the whole quad, keeping every corner inside the bitmap.
            var quad = quadState.value
            val minX = quad.corners().minOf { it.x }
            val maxX = quad.corners().maxOf { it.x }
            val minY = quad.corners().minOf { it.y }
            val maxY = quad.corners().maxOf { it.y }
            // The drag is turned into bitmap units and clamped so the bounding box stays in the
            // bitmap; for example, minX 10 and scale 1 turn a −30 drag into −10. coerceAtLeast
            // keeps the upper bound at or above the lower one, so coerceIn cannot throw when the
            // quad is wider than the bitmap.
            val dx = (dragAmount.x / scale).coerceIn(-minX, (bitmap.width - maxX).coerceAtLeast(-minX))
            val dy = (dragAmount.y / scale).coerceIn(-minY, (bitmap.height - maxY).coerceAtLeast(-minY))
            quad.corners().forEachIndexed { index, corner ->
                quad = quad.withCorner(index, PointF2(corner.x + dx, corner.y + dy))
            }
            onQuadChange.value(quad)
        } else {
            val position = change.position
            // A single corner follows the pointer's absolute position, mapped back into bitmap
            // coordinates and clamped to the edges, rather than being moved by dragAmount.
            val x = ((position.x - offsetX) / scale).coerceIn(0f, bitmap.width.toFloat())
            val y = ((position.y - offsetY) / scale).coerceIn(0f, bitmap.height.toFloat())
            onQuadChange.value(quadState.value.withCorner(selected, PointF2(x, y)))
        }
    }
}
