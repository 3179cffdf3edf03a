/*
 * Pinch-zoom handler that multiplies the camera's current zoom ratio by the gesture's scale factor
 * and clamps the result to the camera's range.
 */
package app.printer

import android.view.ScaleGestureDetector
import androidx.camera.core.Camera

class ZoomScaleListener(
    private val holder: Camera,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val controller = holder
        // Returning false when the zoom state is unknown means the gesture is not consumed.
        val zoom = controller.cameraInfo.zoomState.value ?: return false
        val current = zoom.zoomRatio
        // For example, ratio 2.0 times scale 1.5 with maximum 2.5 gives 3.0, which is clamped to
        // 2.5.
        val target = (detector.scaleFactor * current).coerceIn(zoom.minZoomRatio, zoom.maxZoomRatio)
        controller.cameraControl.setZoomRatio(target)
        return true
    }
}
