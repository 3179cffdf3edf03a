package app.printing;

import java.io.Closeable;

import okhttp3.ResponseBody;

import app.error.ApiSuccess;

/**
 * Coroutine that reads the body of an ApiSuccess into a byte array and closes it.
 */
public final class ResponseBodyReader extends i7.j_2 implements q7.e_2 {

    public final ApiSuccess source;

    public ResponseBodyReader(ApiSuccess father, g7.c_2 completion) {
        super(2, completion);
        this.source = father;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 completion) {
        return new ResponseBodyReader(source, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResponseBodyReader) this.create((B7.D_2) coroutineScope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        Closeable jsoupInput = (Closeable) source.body;
        // reads the whole body, then closes it also on failure
        byte[] bytes;
        try {
            bytes = ((ResponseBody) jsoupInput).e();
        } catch (Throwable cableAstm) {
            try {
                // Rethrowing inside try/finally closes the body first, handing it the failure,
                // then lets the original throwable propagate.
                throw cableAstm;
            } finally {
                androidx.datastore.preferences.protobuf.j0_2.M(jsoupInput, cableAstm);
            }
        }
        // On the success path the body is closed once here, with no cause.
        androidx.datastore.preferences.protobuf.j0_2.M(jsoupInput, null);
        return bytes;
    }
}
