/*
 * Suspension state for PrintJobQueue.runQueue. On resume it stores the value, sets label's sign
 * bit and calls the static runQueue again with the same queue and itself.
 */
package app.print.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrintJobQueue queue;

    public ResumeContinuation(PrintJobQueue printJobQueue, ContinuationImpl continuation) {
        super(continuation);
        this.queue = printJobQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PrintJobQueue.runQueue(this.queue, this);
    }
}
