/*
 * Coroutine body that filters a bitmap using the PackState held in a Compose MutableState. create
 * builds a new instance with the same bitmap and state for each continuation, and invoke runs that
 * copy. invokeSuspend reads the state once and returns PackStateKt.applyImageFilter's result
 * without suspending.
 */
package app.print3;

import android.graphics.Bitmap;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final MutableState settings;

    public BitmapProcessor(Bitmap bitmap, MutableState settings, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapProcessor(bitmap, settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The work runs on a fresh copy built by create, not on this instance, so each call gets
        // its own continuation.
        return ((BitmapProcessor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any filtering
        // happens.
        ResultKt.throwOnFailure(obj);
        // The settings are read when the body runs, not when the lambda was built, so the filter
        // uses the latest value; a non-PackState value throws ClassCastException.
        PackState value = (PackState) settings.getValue();
        return PackStateKt.applyImageFilter(bitmap, value);
    }
}
