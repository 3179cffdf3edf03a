/*
 * Reads the whole body of the ResponseBody held in the ApiSuccess as a coroutine body and returns
 * it as a byte array. create builds a fresh reader around the same ApiSuccess, and invoke runs it
 * at once without suspending.
 */
package app.printing;

import java.io.Closeable;

import okhttp3.ResponseBody;

import app.error.ApiSuccess;

public final class ResponseBodyReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ApiSuccess source;

    public ResponseBodyReader(ApiSuccess father, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = father;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResponseBodyReader(source, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResponseBodyReader) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // getValue must yield a ResponseBody: a non-Closeable fails right here, while a Closeable
        // of another type fails inside the try and is closed first.
        Closeable jsoupInput = (Closeable) source.getValue();
        // reads the whole body, then closes it also on failure
        byte[] bytes;
        try {
            bytes = kotlin.io.ByteStreamsKt.readBytes(((ResponseBody) jsoupInput).byteStream());
        } catch (Throwable cableAstm) {
            try {
                throw cableAstm;
            } finally {
                // Given the cause, closeFinally adds any exception from close as suppressed to it,
                // so the read failure is the one rethrown.
                kotlin.io.CloseableKt.closeFinally(jsoupInput, cableAstm);
            }
        }
        // With no cause, an exception from close propagates and the bytes are not returned.
        kotlin.io.CloseableKt.closeFinally(jsoupInput, null);
        return bytes;
    }
}
