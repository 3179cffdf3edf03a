/*
 * Continuation frame for SheetLayout.execute. Its fields carry values across a suspension, and on
 * resume it stores the result, flags the state and re-enters execute with itself so execute
 * continues from where it stopped.
 */
package app.network;

import g7.Continuation;

import i7.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public String tag;
    public Object payload;
    public long startedAt;
    public Object result;
    public int state;
    public final SheetLayout delegate;

    public ResumableCall(SheetLayout sheetLayout, Continuation completion) {
        super(completion);
        this.delegate = sheetLayout;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption so the delegate continues from its saved state
        this.state |= Integer.MIN_VALUE;
        return this.delegate.execute(null, null, null, this);
    }
}
