/*
 * Draws content first and then, while it is not revealed, an overlay box on top of it that can be
 * scratched away. The overlay box is an offscreen layer: it is filled with the brush, the overlay
 * composable is drawn over that, and then a transparent circle is cleared at every recorded drag
 * point. Drags record points for drawing and mark cells of an 8 by 8 grid. When half of the 64
 * cells are marked, the reported flag flips, the overlay leaves composition and the callback
 * fires.
 */
package app.print.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * A scratch-off card: [content] lies under an [overlay] painted with [overlayBrush]. Dragging across the overlay
 * wipes it away; once about half of it is scratched (or at once when [revealed]) the overlay goes and
 * [onScratched] runs, a single time.
 */
@Composable
fun ScratchSurface(
    revealed: Boolean,
    onScratched: () -> Unit,
    modifier: Modifier = Modifier,
    overlayBrush: Brush,
    overlay: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // All points are kept and redrawn on every frame. Because this is a snapshot state list,
    // adding a point invalidates the drawing.
    val scratches = remember { mutableStateListOf<Offset>() }
    // Cells of a GRID x GRID raster over the overlay that a scratch has touched.
    val touched = remember { HashSet<Int>() }
    // Being state, setting this flag removes the overlay from composition. It also stops
    // onScratched from being called a second time.
    var reported by remember { mutableStateOf(false) }
    // The pointerInput(Unit) block is never restarted, so it reads the callback through this
    // holder to always call the newest lambda.
    val currentOnScratched by rememberUpdatedState(onScratched)
    Box(modifier) {
        content()
        if (!revealed && !reported) {
            Box(
                Modifier
                    .matchParentSize()
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .pointerInput(Unit) {
                        // Records the point for drawing, then marks the grid cell that lies under
                        // it.
                        fun scratch(at: Offset) {
                            scratches.add(at)
                            // Before layout the size is zero. Returning here avoids dividing by
                            // it, although the point is still drawn.
                            if (size.width <= 0 || size.height <= 0) return
                            // Example: on a 400 px wide box, x = 130 gives 130 / 400 * 8 = 2.6, so
                            // column 2. Drags that run past the edge are clamped into the border
                            // cells.
                            val col = (at.x / size.width * GRID).toInt().coerceIn(0, GRID - 1)
                            val row = (at.y / size.height * GRID).toInt().coerceIn(0, GRID - 1)
                            // The index runs from 0 to 63. Because touched is a set, a cell that
                            // is hit again does not raise the count.
                            touched.add(row * GRID + col)
                            // The threshold is 8 * 8 / 2 = 32 distinct cells.
                            if (!reported && touched.size >= GRID * GRID / 2) {
                                reported = true
                                currentOnScratched()
                            }
                        }
                        // The press that starts a drag also counts, so the starting cell is
                        // marked.
                        detectDragGestures(onDragStart = { scratch(it) }) { change, _ -> scratch(change.position) }
                    }
                    .drawWithContent {
                        // The brush goes first and the overlay content second, then the Clear
                        // circles erase both. Offscreen compositing limits the clearing to this
                        // layer, so the content underneath shows through.
                        drawRect(overlayBrush)
                        drawContent()
                        val radius = 18.dp.toPx()
                        // Color.Transparent with BlendMode.Clear punches holes in the layer
                        // instead of painting over it.
                        scratches.forEach { drawCircle(Color.Transparent, radius, it, blendMode = BlendMode.Clear) }
                    },
            ) { overlay() }
        }
    }
}

/**
 * 8 gives a raster of 64 cells.
 */
private const val GRID = 8
