/*
 * Resumption state for PrinterRepository.getPrinters; the incoming result is stored, label gains
 * its sign bit, and getPrinters is re-entered with this object as its only argument.
 */
package app.printing;

public final class PrintQueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PrinterRepository this$0;

    public PrintQueueContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object crashe_result) {
        this.result = crashe_result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPrinters(this);
    }
}
