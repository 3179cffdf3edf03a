/*
 * Restart lambda that redraws an article card. It forwards every captured value, together with the
 * composer, to PrintComposablesKt.showArticleCard.
 */
package app.print3;

import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleLoader implements Function2 {
    public final Z0.g_2 source;
    public final String url;
    public final String title;
    public final boolean flag;
    public final long id;
    public final Function0 callback;
    public final M0.r_2 state;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;

    public ArticleLoader(Z0.g_2 source, String url, String title, boolean flag, long id, Function0 callback, M0.r_2 state, boolean enabled, int flagsA, int flagsB) {
        this.source = source;
        this.url = url;
        this.title = title;
        this.flag = flag;
        this.id = id;
        this.callback = callback;
        this.state = state;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        // flagsA is OR-ed with 1, so the low bit is always set in the argument. For example,
        // flagsA 6 becomes 7, and an odd flagsA stays the same.
        int changed = A0.b_2.C(this.flagsA | 1);
        Z0.g_2 source = this.source;
        String title = this.title;
        boolean enabled = this.enabled;
        // flagsB is passed through unchanged as the very last argument, after the composer and the
        // computed int.
        int flagsB = this.flagsB;
        PrintComposablesKt.showArticleCard(source, this.url, title, this.flag, this.id, this.callback, this.state, enabled, composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
