/*
 * Restart lambda that draws a SharePrintConfigUiState. Kind 0 uses PrintScreensKt.EmptyStateScreen
 * and any other kind uses ContentContainer. Both receive the captured panel, the callback and the
 * composer.
 */
package app.print3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelAction implements Function2 {
    public final int kind;
    public final SharePrintConfigUiState panel;
    public final Function0 callback;

    public PanelAction(SharePrintConfigUiState panel, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0: {
                // Both branches pass the same constant 9; they differ only in which composable is
                // called.
                int changed = A0.b_2.C(9);
                PrintScreensKt.EmptyStateScreen(this.panel, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = A0.b_2.C(9);
                PrintScreensKt.ContentContainer(this.panel, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
