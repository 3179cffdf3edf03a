/*
 * Pointer input handler that wires callbacks for an image each time it runs. It builds a
 * NearestMarkerSelector from the offset state, start point, slop and scroll state. It also builds
 * two CallbackAdapters over the scroll state, and a PointDragHandler that additionally gets the
 * zoom state and the bitmap. All four are passed with the pointer scope and completion to Z.C_2.c.
 */
package app.print3;

import android.graphics.Bitmap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.ui.navigation.CallbackAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final A0.k0_2 offsetState;
    public final float startX;
    public final float startY;
    public final float slop;
    public final A0.k0_2 scrollState;
    public final Bitmap bitmap;
    public final A0.k0_2 zoomState;

    public PointerDragHandler(float startX, float startY, float slop, A0.k0_2 offsetState, A0.k0_2 scrollState, A0.k0_2 zoomState, Bitmap bitmap) {
        this.offsetState = offsetState;
        this.startX = startX;
        this.startY = startY;
        this.slop = slop;
        this.scrollState = scrollState;
        this.bitmap = bitmap;
        this.zoomState = zoomState;
    }

    @Override
    public final Object invoke(f1.w_2 scope, Continuation completion) {
        A0.k0_2 offsetState = this.offsetState;
        float startX = this.startX;
        float startY = this.startY;
        float slop = this.slop;
        A0.k0_2 scrollState = this.scrollState;
        // The selector and the PointDragHandler receive the same offsetState and scrollState
        // references.
        NearestMarkerSelector selector = new NearestMarkerSelector(offsetState, startX, startY, slop, scrollState);
        // The two adapters wrap the same scroll state and differ only in their first argument, 14
        // or 15.
        CallbackAdapter primaryAdapter = new CallbackAdapter(14, scrollState);
        CallbackAdapter secondaryAdapter = new CallbackAdapter(15, scrollState);
        Bitmap bitmap = this.bitmap;
        A0.k0_2 zoomState = this.zoomState;
        // PointDragHandler takes startY before startX, the reverse of this class's constructor and
        // of NearestMarkerSelector. Swapping them would swap the axes.
        Object outcome = Z.C_2.c(scope, selector, primaryAdapter, secondaryAdapter, new PointDragHandler(startY, startX, slop, scrollState, offsetState, zoomState, bitmap), completion);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
