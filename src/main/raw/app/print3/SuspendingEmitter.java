/*
 * Continuation for a suspended emit on E7.O_2. When resumed, it stores the result, sets the sign
 * bit of labelState, and calls collector.emit again with null and itself.
 */
package app.print3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingEmitter extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final E7.O_2 collector;

    public SuspendingEmitter(E7.O_2 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
