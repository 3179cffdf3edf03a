/*
 * Keeps the copies, width, height, wire format, progress callback and four state slots across
 * calls to PrintEngine.sendPages. invokeSuspend saves the result and sets the sign bit of label,
 * so a label of 2 becomes 0x80000002. It then calls sendPages again with null and zero arguments
 * plus this object.
 */
package app.discovery2;

public final class PrintSettingsContinuation extends i7.c_2 {
    public Integer copies;
    public int width;
    public int height;
    public Object result;
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public PrintWireFormat format;
    public q7.f_2 progress;
    public final PrintEngine owner;

    public PrintSettingsContinuation(PrintEngine owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendPages(null, null, null, null, null, null, null, 0, 0, this);
    }
}
