/*
 * Resumes emit on the outer E7.O_2 instance: invokeSuspend keeps the incoming result, flags label
 * with its sign bit and calls emit again with null and itself.
 */
package app.printing;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final E7.O_2 this$0;

    public FlowEmitContinuation(E7.O_2 outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
