/*
 * Resumption state for ShareRepository.reportSharedPrintFailed: invokeSuspend records the incoming
 * result, sets the sign bit of label, and calls the method again with two null arguments and this
 * object.
 */
package app.printing;

public final class PrinterRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterRefreshContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object probableValue) {
        this.result = probableValue;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportSharedPrintFailed(null, null, this);
    }
}
