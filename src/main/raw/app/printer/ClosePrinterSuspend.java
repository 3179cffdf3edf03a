/*
 * Coroutine block that stops the given print job only when no printer id was supplied and the
 * job's status is not already finished; with a non-null id it does nothing. invoke builds a fresh
 * copy bound to the supplied completion through create, then runs its body at once with Unit as
 * the result.
 */
package app.printer;

import app.continuations.Continuation;
import app.continuations.internal.SuspendBlock;
import app.coroutines.CoroutineScope;
import app.core2.Unit;
import app.helpers.CoroutineHelpers;
import app.printjob.PrintJob;

import ui.SuspendFunction2;

public final class ClosePrinterSuspend extends SuspendBlock implements SuspendFunction2 {
    public final String printerId;
    public final PrintJob printJob;

    public ClosePrinterSuspend(String printerId, PrintJob printJob, Continuation completion) {
        super(2, completion);
        this.printerId = printerId;
        this.printJob = printJob;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClosePrinterSuspend(printerId, printJob, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClosePrinterSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.checkResult(result);
        if (printerId == null) {
            PrintJob job = printJob;
            // The isFinished check keeps stop from being called on a job whose status already
            // counts as finished.
            if (!CoroutineHelpers.isFinished(job.getStatus())) {
                job.stop();
            }
        }

        return Unit.INSTANCE;
    }
}
