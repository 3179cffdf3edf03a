/*
 * Suspension state for PrintJobQueue.saveJob. On resume it stores the incoming value, sets label's
 * sign bit and re-enters saveJob, passing null for the job and itself as the continuation.
 */
package app.print.jobs;

import app.print.PrintJob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public PrintJob item;
    public Object result;
    public int label;
    public final PrintJobQueue queue;

    public CollectContinuation(PrintJobQueue printJobQueue, ContinuationImpl continuation) {
        super(continuation);
        this.queue = printJobQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.queue.saveJob(null, this);
    }
}
