/*
 * Keeps the suspended state of IppProbe.probePrinter in int, string, object and long slots, beside
 * the value it is resumed with and a label.
 */
package app.ipp;

public final class ResumeFrame extends i7.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public Object L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public int label;
    public final IppProbe this$0;

    public ResumeFrame(IppProbe ippProbe, i7.c_2 continuation) {
        super(continuation);
        this.this$0 = ippProbe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls probePrinter again with null or zero in every
        // argument but the last, which is this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.probePrinter(null, null, 0, 0L, null, this);
    }
}
