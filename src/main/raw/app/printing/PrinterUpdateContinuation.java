/*
 * Resumption state for AuthRepository.fetchProfile: invokeSuspend keeps the incoming result, sets
 * the sign bit of label, and calls fetchProfile again with this object as its only argument.
 */
package app.printing;

public final class PrinterUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrinterUpdateContinuation(AuthRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object reportBlock) {
        this.result = reportBlock;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfile(this);
    }
}
