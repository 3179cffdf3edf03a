/*
 * Resumption state for ShareRepository.reportSharedPrintDone; invokeSuspend stores the result it
 * is given, ORs the sign bit into label and re-enters reportSharedPrintDone with two null
 * arguments and this object.
 */
package app.printing;

public final class PrinterStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterStatusContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object entry) {
        this.result = entry;
        this.label |= Integer.MIN_VALUE;
        ShareRepository shareRepo = this.this$0;
        return shareRepo.reportSharedPrintDone(null, null, this);
    }
}
