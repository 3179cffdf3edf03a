/*
 * Resumes PrintEngine.redeemServerJob. invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label and calls the method again with this object as its only non-null argument.
 */
package app.discovery2;

public final class ServiceCallContinuation extends i7.c_2 {
    public Object result;
    public int label;
    public final PrintEngine owner;

    public ServiceCallContinuation(PrintEngine owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.redeemServerJob(null, null, this);
    }
}
