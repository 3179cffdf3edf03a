package app.printer

import android.view.ScaleGestureDetector
import app.camera.CameraHolder
import app.printer.ui.coerceInFloat

class ZoomScaleListener(
    private val holder: CameraHolder,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val controller = holder.controller
        // Returning false lets the detector keep accumulating the scale factor until a zoom state
        // exists.
        val zoom = controller.cameraInfo.zoomState.value ?: return false
        val current = zoom.zoomRatio
        // scaleFactor is relative to the previous event, so it scales the current ratio: 1.1 × 2.0
        // gives 2.2, then clamped to the camera's range.
        val target = coerceInFloat(
            detector.scaleFactor * current,
            zoom.minZoomRatio,
            zoom.maxZoomRatio,
        )
        controller.cameraControl.setZoomRatio(target)
        return true
    }
}
