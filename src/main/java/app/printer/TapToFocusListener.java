/*
 * Watches touches on a camera preview: every event goes to the pinch detector first. When a finger
 * lifts and the detector reports no scale in progress, the touch is turned into a metering point
 * through the PreviewView's factory, and the Camera is asked to focus and meter there. Every event
 * is consumed.
 */
package app.printer;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

public final class TapToFocusListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final PreviewView cameraController;
    public final Camera cameraState;

    public TapToFocusListener(ScaleGestureDetector scaleDetector, PreviewView cameraController,
                              Camera cameraState) {
        this.scaleDetector     = scaleDetector;
        this.cameraController  = cameraController;
        this.cameraState       = cameraState;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        scaleDetector.onTouchEvent(motionEvent); // Pass events to the scale detector

        // Focus is requested only on a lift for which the detector reports no scale in progress.
        // Down and move events only feed the detector.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()) {
            // Map the touch through the preview's transform to a metering point.
            MeteringPoint point = cameraController.getMeteringPointFactory()
                    .createPoint(motionEvent.getX(), motionEvent.getY());
            cameraState.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
            // Calling performClick keeps the view's click handling and accessibility behaviour in
            // step with the custom touch handling.
            view.performClick();
            return true;
        }

        // Returning true for the down event is what keeps the rest of the gesture, including the
        // lift, coming to this listener.
        return true;
    }
}
