/*
 * Holds the state for resuming PrinterRepository.cancelJob: on resumption it stores the incoming
 * result, sets the sign bit of label and re-enters cancelJob with a null argument and itself.
 */
package app.printing;

public final class DiscoveryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PrinterRepository this$0;

    public DiscoveryContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelJob(null, this);
    }
}
