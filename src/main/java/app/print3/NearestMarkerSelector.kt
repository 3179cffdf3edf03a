/*
 * Builds a tap handler that picks what a drag will move. It maps each crop-quad corner from bitmap
 * to screen coordinates with scale and the offsets, and the nearest corner within 120 px gives its
 * index. Otherwise selectedCorner becomes -1 for a tap inside the quad and null for one outside.
 */
package app.print3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.math.hypot

internal fun NearestMarkerSelector(
    quadState: MutableState<CropQuad>,
    offsetX: Float,
    scale: Float,
    offsetY: Float,
    selectedCorner: MutableState<Int?>,
): (Offset) -> Unit = { position ->
    val distances = quadState.value.corners().map { corner ->
        hypot(position.x - (corner.x * scale + offsetX), position.y - (corner.y * scale + offsetY))
    }
    var selected = distances.withIndex().minByOrNull { it.value }?.takeIf { it.value <= 120f }?.index
    if (selected == null) {
        // No corner close enough: -1 selects the whole quad when the touch lies inside it (ray casting).
        val points = quadState.value.corners().map { corner ->
            Offset(corner.x * scale + offsetX, corner.y * scale + offsetY)
        }
        var inside = false
        var previous = points.lastIndex
        for (current in points.indices) {
            val start = points[current]
            val end = points[previous]
            // An edge counts only when it straddles the tap's y. The strict comparisons keep a
            // shared vertex from counting twice and keep the divisor nonzero.
            if ((start.y > position.y) != (end.y > position.y)) {
                val crossing = (position.y - start.y) * (end.x - start.x) / (end.y - start.y)
                // crossing is where the edge meets the tap's horizontal line. Each crossing to its
                // right flips inside, so an odd count means inside.
                if (position.x < start.x + crossing) {
                    inside = !inside
                }
            }
            previous = current
        }
        selected = if (inside) -1 else null
    }
    selectedCorner.value = selected
}
