/*
 * Resumes PrintEngine.renderPages. invokeSuspend saves the resumed value, sets the sign bit of
 * label and re-enters renderPages with null and zero arguments plus this object.
 */
package app.discovery2;

public final class PrintRetryContinuation extends i7.c_2 {
    public Object result;
    public int label;
    public final PrintEngine owner;

    public PrintRetryContinuation(PrintEngine owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.renderPages(null, null, null, 0, null, null, this);
    }
}
