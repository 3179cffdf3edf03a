/*
 * Resumption state for ShareRepository.revokeShareLink; invokeSuspend records the incoming result,
 * sets the sign bit of label and re-enters revokeShareLink on the outer repository with a null
 * String and this object.
 */
package app.printing;

public final class PrinterCapabilitiesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ShareRepository this$0;

    public PrinterCapabilitiesContinuation(ShareRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object suspendState) {
        this.result = suspendState;
        this.label |= Integer.MIN_VALUE;
        ShareRepository owned = this.this$0;
        return owned.revokeShareLink((String) null, this );
    }
}
