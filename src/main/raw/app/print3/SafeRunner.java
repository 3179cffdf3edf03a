/*
 * Coroutine body that runs PrinterViewModel.createBlankPdf for a stored index and returns the
 * outcome as a kotlin Result instead of throwing. create saves its scope argument in receiver on
 * the new copy, and invoke runs that copy and returns whatever invokeSuspend returns.
 */
package app.print3;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SafeRunner extends SuspendLambda implements Function2 {
    public Object receiver;

    public final PrinterViewModel owner;
    public final int index;

    public SafeRunner(PrinterViewModel owner, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SafeRunner safeRunner = new SafeRunner(owner, index, continuation);
        // receiver is set only on the copy that create returns, which is the instance invoke runs.
        safeRunner.receiver = obj;
        return safeRunner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SafeRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        PrinterViewModel owner = this.owner;
        int i = this.index;
        Object output;
        // Any failure is wrapped into the result instead of being thrown
        try {
            output = PrinterViewModel.createBlankPdf(owner, i);
        } catch (Throwable e) {
            // Every Throwable is caught, including Errors and cancellation exceptions, and becomes
            // a failure value that the Result then carries.
            output = ResultKt.createFailure(e);
        }
        // On success the value returned by createBlankPdf is wrapped as it is, so callers tell
        // success from failure through the Result.
        return new Result(output);
    }
}
