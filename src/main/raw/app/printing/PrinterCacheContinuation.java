/*
 * Resumption state for ShareRepository.getShareLinks: invokeSuspend stores the result it receives,
 * sets the sign bit of label and calls getShareLinks with this object as the only argument.
 */
package app.printing;

public final class PrinterCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterCacheContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.this$0 = outer;
    }


    @Override
    public final Object invokeSuspend(Object suspendFunctionCall) {
        this.result = suspendFunctionCall;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getShareLinks(this);
    }

}
