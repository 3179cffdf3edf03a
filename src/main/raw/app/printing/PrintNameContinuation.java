/*
 * Resumption state for PrinterRepository.getPrinterLiveQueue; invokeSuspend records the result,
 * sets the sign bit of label and re-enters the method with a null String, while L$0 keeps a String
 * on this object.
 */
package app.printing;

public final class PrintNameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final PrinterRepository this$0;

    public PrintNameContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPrinterLiveQueue((String) null, this);
    }

}
