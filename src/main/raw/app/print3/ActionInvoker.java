/*
 * Compose restart lambda that calls AccountComponents.turnProgressBar again. It passes the page
 * index, session id, queue, label, timestamp, completion callback and fallback captured at
 * construction, plus the composer it receives.
 */
package app.print3;

import app.models.PrinterLiveQueue;
import app.printer.ui.AccountComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int pageIndex;
    public final int sessionId;
    public final PrinterLiveQueue request;
    public final String label;
    public final long timestamp;
    public final Function0 onComplete;
    public final M0.o_2 fallback;

    public ActionInvoker(int pageIndex, int sessionId, PrinterLiveQueue request, String label, long timestamp, Function0 onComplete, M0.o_2 fallback, int flags) {
        this.pageIndex = pageIndex;
        this.sessionId = sessionId;
        this.request = request;
        this.label = label;
        this.timestamp = timestamp;
        this.onComplete = onComplete;
        this.fallback = fallback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        // The int handed to turnProgressBar comes from the fixed constant 385, not from
        // changedArg.
        int changed = A0.b_2.C(385);
        int pageIndex = this.pageIndex;
        M0.o_2 fallback = this.fallback;
        AccountComponents.turnProgressBar(pageIndex, this.sessionId, this.request, this.label, this.timestamp, this.onComplete, fallback, composer, changed);
        // Function2 must return an Object, so Unit is returned in every case.
        return Unit.INSTANCE;
    }
}
