/*
 * Combines a Printer, two lists and a PrintJob into a LocalState, the type StatsSuspendLambda
 * takes as its first argument. a builds a fresh instance bound to the continuation given as its
 * fifth argument, copies the four inputs into its fields, and runs invokeSuspend at once.
 * invokeSuspend returns the LocalState directly rather than suspending.
 */
package app.print.ui3;

import app.models.Printer;
import app.print.PrintJob;
import java.io.Serializable;

public final class PageLoadSuspend extends i7.j_2 implements q7.h {
    public Printer session;
    public java.util.List items;
    public PrintJob active;
    public java.util.List queued;


    @Override
    public final Object a(Object profile, Object documents, Object config, Object registered, Serializable balance) {
        Printer session = (Printer) profile;
        java.util.List items = (java.util.List) documents;
        PrintJob active = (PrintJob) config;
        java.util.List queued = (java.util.List) registered;
        g7.c_2 $completion = (g7.c_2) balance;


        // A new instance per call gives each run its own four fields; the 5 matches the five
        // arguments that a receives.
        PageLoadSuspend pageLoadSuspend = new PageLoadSuspend(5, $completion);
        pageLoadSuspend.session = session;
        pageLoadSuspend.items = items;
        pageLoadSuspend.active = active;
        pageLoadSuspend.queued = queued;

        return pageLoadSuspend.invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object jobs) {
        h7.a suspended = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(jobs);
        Printer session = this.session;
        java.util.List items = this.items;
        PrintJob active = this.active;
        java.util.List queued = this.queued;

        return new LocalState(session, items, active, queued);
    }

    public PageLoadSuspend(int arity, g7.c_2 completion) {
        super(arity, completion);
    }

}
