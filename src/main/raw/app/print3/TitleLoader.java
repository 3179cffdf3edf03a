/*
 * Restart lambda that redraws a title row. It passes the captured source, url, title, flag, id,
 * callback and subtitle, plus the composer, to PrintComposablesKt.showTitleRow.
 */
package app.print3;

import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleLoader implements Function2 {
    public final Z0.g_2 source;
    public final String url;
    public final String title;
    public final boolean flag;
    public final long id;
    public final Function0 callback;
    public final String subtitle;
    public final int flags;

    public TitleLoader(Z0.g_2 source, String url, String title, boolean flag, long id, Function0 callback, String subtitle, int flags) {
        this.source = source;
        this.url = url;
        this.title = title;
        this.flag = flag;
        this.id = id;
        this.callback = callback;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        // flags is OR-ed with 1, so the low bit is set. For example, flags 2 becomes 3, and an odd
        // value stays unchanged.
        int changed = A0.b_2.C(this.flags | 1);
        Z0.g_2 source = this.source;
        String url = this.url;
        Function0 callback = this.callback;
        String subtitle = this.subtitle;
        PrintComposablesKt.showTitleRow(source, url, this.title, this.flag, this.id, callback, subtitle, composer, changed);
        return Unit.INSTANCE;
    }
}
