/*
 * Keeps the suspended state of IppProbe.waitForJob in int, long, SocketFactory, string, JobStatus
 * and other object slots, beside the value it is resumed with and a label.
 */
package app.ipp;

import javax.net.SocketFactory;

public final class ResumeFrame2 extends i7.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object L$0;
    public SocketFactory L$1;
    public String L$2;
    public q7.a L$3;
    public q7.e_2 L$4;
    public JobStatus L$5;
    public JobStatus L$6;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final IppProbe this$0;

    public ResumeFrame2(IppProbe ippProbe, i7.c_2 continuation) {
        super(continuation);
        this.this$0 = ippProbe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls waitForJob again with null or zero in every
        // argument but the last, which is this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.waitForJob(null, null, 0, 0L, 0L, null, null, null, this);
    }
}
