/*
 * Draws a scaled image with a crop quadrilateral over it. Corners are mapped from image to canvas
 * coordinates with the image's own scale and offset, and joined into one closed path that is used
 * for dimming and outlining. Round handles mark each corner.
 */
package app.print3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class DotPathDrawer(
    val image: ImageBitmap,
    val offsetX: Float,
    val offsetY: Float,
    val scaledW: Float,
    val scaledH: Float,
    val path: CropQuad,
    val scale: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawImage(
            image = image,
            dstOffset = IntOffset(offsetX.toInt(), offsetY.toInt()),
            dstSize = IntSize(scaledW.toInt(), scaledH.toInt())
        )
        val points = path.corners().map {
            // Example: corner (100, 50) at scale 0.5 with offset (20, 30) lands at (70, 55).
            Offset(it.x * scale + offsetX, it.y * scale + offsetY)
        }
        val cropPath = Path().apply {
            // Assumes at least one corner, because an empty list makes points[0] throw.
            moveTo(points[0].x, points[0].y)
            points.drop(1).forEach { lineTo(it.x, it.y) }
            close()
        }
        // Dim everything outside the crop outline
        drawScope.clipPath(cropPath, ClipOp.Difference) {
            drawRect(Color.Black.copy(alpha = 0.45f))
        }
        drawScope.drawPath(path = cropPath, color = primaryColor, style = Stroke(width = 3f))
        // Each handle is a large translucent disc with a white ring, plus a small dot with a white
        // ring. Fills are drawn before strokes so the rings stay on top.
        points.forEach { point ->
            drawScope.drawCircle(color = Color.White.copy(alpha = 0.25f), radius = 44f, center = point)
            drawScope.drawCircle(color = Color.White, radius = 44f, center = point, style = Stroke(width = 4f))
            drawScope.drawCircle(color = primaryColor, radius = 13f, center = point)
            drawScope.drawCircle(color = Color.White, radius = 13f, center = point, style = Stroke(width = 3f))
        }
    }
}
