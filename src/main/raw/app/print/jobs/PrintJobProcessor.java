/*
 * Runs print job database work through s7.a.O against the stored repository. fetchWithKey issues a
 * query keyed by one unique string and returns its raw result. processItem runs an action bound to
 * this processor and one entity, then discards that action's result: it returns Unit once the work
 * is done, or the suspension marker while it is pending.
 */
package app.print.jobs;

import app.assistant.SwitchInvoker;
import app.persistence.ConnectionQueryAction;
import app.persistence.RoomEntityAdapter;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrintJobProcessor implements JobProcessor {
    public static final Companion Companion = new Companion();
    public final RoomEntityAdapter limiter = new RoomEntityAdapter(3);
    public final N2.I_2 repository;

    public PrintJobProcessor(N2.I_2 repository) {
        this.repository = repository;
    }

    public final Object fetchWithKey(String uniqueKey, ContinuationImpl continuation) {
        return s7.a.O(this.repository, continuation, new ConnectionQueryAction(uniqueKey, 3), true, false);
    }

    public final Object processItem(PrintJobEntity printJobEntity, ContinuationImpl continuation) {
        Object result = s7.a.O(this.repository, continuation, new SwitchInvoker(14, this, printJobEntity), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
