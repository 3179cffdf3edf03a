/*
 * Continuation for a suspended PrintViewModel2.recoverUpiTopUp call, with fields for a key string,
 * the result and a label. When resumed, it stores the result, sets the sign bit of label and calls
 * recoverUpiTopUp again with null and itself.
 */
package app.print3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerCollectContinuation extends ContinuationImpl {
    /**
     * key is not set in this class; it keeps whatever value the caller stored in it.
     */
    public String key;
    public java.lang.Object result;
    public int label;

    public final PrintViewModel2 owner;

    public PagerCollectContinuation(PrintViewModel2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.recoverUpiTopUp(null, this);
    }
}
