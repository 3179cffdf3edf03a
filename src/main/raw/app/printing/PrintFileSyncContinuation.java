/*
 * Resumption state for the static PrintTurnWaiter.awaitTurn, which is re-entered with this$0,
 * null, 0L and this object after the result is kept and the sign bit of label is set.
 */
package app.printing;

public final class PrintFileSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    /**
     * L$0, J$0, J$1 and I$0 are open fields the resumed call can read and write.
     */
    public String L$0;

    public long J$0;

    public long J$1;

    public int I$0;

    public Object result;

    public final PrintTurnWaiter this$0;

    public PrintFileSyncContinuation(PrintTurnWaiter outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object thisSuspend) {
        this.result = thisSuspend;
        this.label |= Integer.MIN_VALUE;
        return PrintTurnWaiter.awaitTurn(this.this$0, (String) null, 0L, this);
    }
}
