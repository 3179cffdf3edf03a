/*
 * Resumption state for PrinterRepository.resolvePrinter; invokeSuspend saves the result, sets the
 * sign bit of label and re-enters resolvePrinter with null and itself, and L$0 holds a
 * PrintProgressListener.
 */
package app.printing;

public final class PrinterOptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PrintProgressListener L$0;
    public Object result;
    public int label;
    public final PrinterRepository this$0;


    public PrinterOptionContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }


    @Override
    public final Object invokeSuspend(Object SuspendVal) {
        this.result = SuspendVal;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePrinter(null, this);
    }
}
