/*
 * Suspension state for a pending emit on an E7.O_2 instance. On resume it records the value, sets
 * the sign bit of label and calls emit again with a null value and itself.
 */
package app.print.jobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final E7.O_2 flow;
    public Object result;
    public int label;

    public EmitContinuation(E7.O_2 collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
