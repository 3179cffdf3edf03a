/*
 * Resumption state for ShareRepository.createShareLink: invokeSuspend saves the incoming result,
 * sets the sign bit of label and re-enters createShareLink with two null arguments and this
 * object.
 */
package app.printing;

public final class PrinterLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterLookupContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object shareLink) {
        this.result = shareLink;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createShareLink(null, null, this);
    }

}
