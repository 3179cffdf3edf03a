/*
 * Resumption state for ShareRepository.claimShareLink: the incoming result is stored, label gets
 * its sign bit, and claimShareLink is called again with two nulls and this object.
 */
package app.printing;

public final class PrinterSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterSearchContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object entity) {
        this.result = entity;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.claimShareLink(null, null, this);
    }
}
