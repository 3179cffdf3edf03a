/*
 * Continuation for a suspended PrintViewModel2.recoverUpiPayment call. When resumed, it saves the
 * result, sets the top bit of label and calls the static recoverUpiPayment again with its owner
 * and itself.
 */
package app.print3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerContinuation extends ContinuationImpl {
    /**
     * Nothing in this class writes key; the code that owns this continuation fills it in.
     */
    public String key;
    public java.lang.Object result;
    public int label;

    public final PrintViewModel2 owner;

    public PagerContinuation(PrintViewModel2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PrintViewModel2.recoverUpiPayment(owner, this);
    }
}
