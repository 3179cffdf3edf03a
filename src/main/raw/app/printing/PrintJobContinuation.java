/*
 * Resumption state for PrinterRepository.getJobQueueStatus: the result given to invokeSuspend is
 * saved, the sign bit of label is set, and the method is called again with a null String and this
 * object.
 */
package app.printing;

public final class PrintJobContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PrinterRepository this$0;

    public PrintJobContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object suspendFunctionCall) {
        this.result = suspendFunctionCall;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getJobQueueStatus((String) null, this);
    }
}
