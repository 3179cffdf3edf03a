/*
 * Resumption state for AuthRepository.loginWithGoogle; invokeSuspend keeps the result, sets the
 * sign bit of label and re-enters loginWithGoogle with four null arguments and itself, while L$0
 * is an open ApiResult field.
 */
package app.printing;

import app.error.ApiResult;

public final class PrinterRegistrationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiResult L$0;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrinterRegistrationContinuation(AuthRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object Response) {
        this.result = Response;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.loginWithGoogle(null, null, null, null, this);
    }
}
