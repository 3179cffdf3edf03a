/*
 * Resumption state for PrinterRepository.reportPrintResult: invokeSuspend keeps the incoming
 * result, sets the sign bit of label, and re-enters reportPrintResult with six null arguments
 * followed by this object.
 */
package app.printing;

public final class PrintSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PrinterRepository this$0;

    public PrintSettingsContinuation(PrinterRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object VaRiaTion) {
        this.result = VaRiaTion;
        this.label |= Integer.MIN_VALUE;
        PrinterRepository ssh = this.this$0;
        return ssh.reportPrintResult(null, null, null, null, null, null, this);
    }
}
