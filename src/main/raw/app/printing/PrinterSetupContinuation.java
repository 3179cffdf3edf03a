/*
 * Resumption state for the static AuthRepository.checkSession, which receives the repository as an
 * argument; invokeSuspend saves the result, sets the sign bit of label and passes this$0 and
 * itself.
 */
package app.printing;

public final class PrinterSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrinterSetupContinuation(AuthRepository outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AuthRepository.checkSession(this.this$0, this);
    }
}
