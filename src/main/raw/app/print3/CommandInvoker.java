/*
 * Composer callback that draws two strings with a Modifier through one of three composables chosen
 * by kind. Kind 0 calls PrintComposablesKt.showValueLabel with updateChangedFlags(55), kind 1
 * calls ReferralScreens.showLabeledText, and any other kind calls AccountComponents.HeaderText;
 * those two both pass updateChangedFlags(7).
 */
package app.print3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.printer.ui.AccountComponents;
import app.printer.ui.PrintComposablesKt;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommandInvoker implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Modifier options;

    public CommandInvoker(final String first, final String second, final Modifier options, final int n, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The Integer argument is only unboxed, which throws if it is null or of another type.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            case 0: {
                PrintComposablesKt.showValueLabel(this.first, this.second, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            case 1: {
                ReferralScreens.showLabeledText(this.first, this.second, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 shows the header text, so an unexpected kind still
            // renders something and does not fail.
            default: {
                AccountComponents.HeaderText(this.first, this.second, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
