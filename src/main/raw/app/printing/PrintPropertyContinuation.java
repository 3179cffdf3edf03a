/*
 * Resumption state for AuthRepository.clearCaches: invokeSuspend keeps the result it is given,
 * sets the sign bit of label, and calls clearCaches again with this object.
 */
package app.printing;

public final class PrintPropertyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository this$0;

    public PrintPropertyContinuation(AuthRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearCaches(this);
    }
}
