/*
 * Resumption state for AuthRepository.signIn; invokeSuspend stores the result, sets the sign bit
 * of label and calls signIn again with null and itself, and L$0 is an open AuthSession field on
 * this object.
 */
package app.printing;

import app.models.AuthSession;

public final class PrintSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthSession L$0;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrintSessionContinuation(AuthRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object sourceEntity) {
        this.result = sourceEntity;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.signIn(null, this);
    }
}
