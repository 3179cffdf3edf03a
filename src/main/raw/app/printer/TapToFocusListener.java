/*
 * Watches touches on a camera view and turns a finger lift outside a pinch into a focus request.
 * Every event goes to the scale detector first. The controller's point factory, cast to
 * SurfaceMeteringFactory, maps the view coordinates through its transform while holding the
 * factory's lock. The mapped point and the factory's aspect ratio fill a MeteringPointData. That
 * data is wrapped in a FocusRequest and sent on the camera session's focus event channel. Every
 * event is consumed.
 */
package app.printer;

import app.camera.CameraController;
import app.camera.SurfaceMeteringFactory;
import app.camera.holder.CameraHolder;
import app.camera.metering.FocusRequest;
import app.camera.metering.MeteringPointData;
import app.camera.metering.PointFactory;
import app.events.EventChannel;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class TapToFocusListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final CameraController cameraController;
    public final CameraHolder cameraState;

    public TapToFocusListener(ScaleGestureDetector scaleDetector, CameraController cameraController,
                              CameraHolder cameraState) {
        this.scaleDetector     = scaleDetector;
        this.cameraController  = cameraController;
        this.cameraState       = cameraState;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector detector = scaleDetector;
        CameraController controller = cameraController;
        CameraHolder state = cameraState;
        detector.onTouchEvent(motionEvent); // Pass events to the scale detector

        // A focus request is sent only on a lift for which the detector reports no scale in
        // progress.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()) {
            PointFactory pointFactory = controller.getMeteringPointFactory();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The controller must hand out a SurfaceMeteringFactory; any other PointFactory makes
            // this cast throw ClassCastException.
            SurfaceMeteringFactory surfaceFactory = (SurfaceMeteringFactory) pointFactory;
            // mapPoints rewrites this array in place, so the mapped coordinates are read back from
            // it.
            float[] coordinates = {x, y};
            PointF point;
            // Map the touch through the factory's transform; without one the point is invalid
            synchronized (surfaceFactory) {
                Matrix transform = surfaceFactory.transform;
                if (transform == null) {
                    point = SurfaceMeteringFactory.INVALID_POINT;
                } else {
                    // With an identity transform, a touch at (100, 200) stays (100, 200).
                    transform.mapPoints(coordinates);
                    point = new PointF(coordinates[0], coordinates[1]);
                }
            }
            // The aspect ratio comes from the factory, not from the touch, and travels with the
            // point in the metering data.
            Rational aspectRatio = pointFactory.aspectRatio;
            MeteringPointData meteringData = new MeteringPointData();
            meteringData.x = point.x;
            meteringData.y = point.y;
            meteringData.aspectRatio = aspectRatio;
            EventChannel events = state.session.focusEvents;
            FocusRequest builder = new FocusRequest(meteringData);
            // Focusing is not done here. The request is only sent on the session's focus channel
            // for whatever consumes those events.
            events.send(new FocusRequest(builder));
            // Calling performClick keeps the view's click handling and accessibility behaviour
            // consistent with this touch handling.
            view.performClick();
            return true;
        }

        return true;
    }
}
