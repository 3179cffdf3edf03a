/*
 * Resumption state for AuthRepository.deleteAccount; invokeSuspend saves the incoming result, ORs
 * the sign bit into label and calls deleteAccount again with itself, and L$0 is an open ApiSuccess
 * field.
 */
package app.printing;

import app.error.ApiSuccess;

public final class PrintStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiSuccess L$0;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrintStatusContinuation(AuthRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.deleteAccount(this);
    }
}
