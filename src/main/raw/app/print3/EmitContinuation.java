/*
 * Continuation that stores the state of a suspended CaseMapper.emit call. On resume it records the
 * result, sets the top bit of label and calls emit again with a null value and itself.
 */
package app.print3;

import app.flow.CaseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;

    public final CaseMapper owner;

    public EmitContinuation(CaseMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
