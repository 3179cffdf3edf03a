/*
 * Restart lambda that draws a Printer through PrintComposablesKt. Kind 0 draws it as a card; any
 * other kind draws it as a row. The captured Printer, the callback and the composer are passed
 * either way.
 */
package app.print3;

import app.models.Printer;
import app.printer.ui.PrintComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageNavigationAction implements Function2 {
    public final int kind;
    public final Printer page;
    public final Function0 callback;

    public PageNavigationAction(Printer page, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        // Only kind 0 selects showPrinterCard. Every other value, including negative ones, selects
        // showPrinterRow.
        switch (kind) {
            case 0: {
                int changed = A0.b_2.C(1);
                PrintComposablesKt.showPrinterCard(this.page, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = A0.b_2.C(1);
                PrintComposablesKt.showPrinterRow(this.page, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
