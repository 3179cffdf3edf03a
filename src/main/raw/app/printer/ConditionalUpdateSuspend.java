/*
 * Coroutine block that runs the given check once and turns scanning off on the view model when the
 * check passes. A failing check leaves the view model untouched. invoke builds a fresh instance
 * bound to the given continuation through create and runs its body at once with Unit.
 */
package app.printer;

import app.continuations.Continuation;
import app.continuations.internal.SuspendBlock;
import app.coroutines.CoroutineScope;
import app.core2.Unit;
import app.helpers.CoroutineHelpers;
import app.printjob.PrintCheck;

import ui.SuspendFunction2;

public final class ConditionalUpdateSuspend extends SuspendBlock implements SuspendFunction2 {
    public final PrintCheck checker;
    public final PrinterViewModel controller;

    public ConditionalUpdateSuspend(PrintCheck checker, PrinterViewModel controller, Continuation continuation) {
        super(2, continuation);
        this.checker = checker;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalUpdateSuspend(checker, controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConditionalUpdateSuspend) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.checkResult(result);
        // check() is called every time the block runs, so any effect it has repeats on each
        // launch.
        if (checker.check()) {
            controller.setScanning(false);
        }

        return Unit.INSTANCE;
    }
}
