/*
 * Restart lambda that redraws a result item. It forwards the captured title, subtitle, source,
 * flag, callback, state and extra boolean, plus the composer, to
 * PrintComposablesKt.showResultItem.
 */
package app.print3;

import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultDispatcher implements Function2 {
    public final String title;
    public final String subtitle;
    public final Z0.g_2 source;
    public final boolean flag;
    public final Function0 callback;
    public final M0.r_2 state;
    public final boolean extra;
    public final int flags;

    public ResultDispatcher(String title, String subtitle, Z0.g_2 source, boolean flag, Function0 callback, M0.r_2 state, boolean extra, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        // flags is OR-ed with 1, so the low bit is always set. For example, flags 0 gives 1 and
        // flags 4 gives 5.
        int changed = A0.b_2.C(this.flags | 1);
        String title = this.title;
        Z0.g_2 source = this.source;
        M0.r_2 state = this.state;
        boolean extra = this.extra;
        PrintComposablesKt.showResultItem(title, this.subtitle, source, this.flag, this.callback, state, extra, composer, changed);
        return Unit.INSTANCE;
    }
}
