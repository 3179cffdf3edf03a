/*
 * Resumes PrinterLocator.locate. invokeSuspend records the resumed value, sets the sign bit of
 * label and calls locate again with this object as its only non-null argument.
 */
package app.discovery2;

public final class PrintJobContinuation extends i7.c_2 {
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public String jobName;
    public Object result;
    public final PrinterLocator owner;

    public PrintJobContinuation(PrinterLocator owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.locate(null, null, null, this);
    }
}
