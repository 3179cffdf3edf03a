/*
 * Restart lambda that draws the same I0.f_2 target with one of four card composables, chosen by
 * kind. Kind 0 uses ComposeScreens.showCard, 1 uses PrintScreensKt.ContentCard and 2 uses
 * SettingsScreens.CardContent. Any other value uses AccountComponents.FilledContainer.
 */
package app.print3;

import app.printer.ui.AccountComponents;
import app.settings.SettingsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteAction implements Function2 {
    public final int kind;
    public final I0.f_2 target;

    public RouteAction(I0.f_2 target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        A0.m_2 composer = (A0.m_2)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0: {
                // Every branch passes the same constant 7; only the composable changes.
                int changed = A0.b_2.C(7);
                ComposeScreens.showCard(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = A0.b_2.C(7);
                PrintScreensKt.ContentCard(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = A0.b_2.C(7);
                SettingsScreens.CardContent(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = A0.b_2.C(7);
                AccountComponents.FilledContainer(this.target, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
