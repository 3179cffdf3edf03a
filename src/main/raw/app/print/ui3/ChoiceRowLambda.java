/*
 * Holds three callbacks and a kind. When the Compose runtime invokes it with a Composer and an
 * Integer, it casts the first argument to Composer and forwards the stored callbacks unchanged, in
 * the order onPrimary, onSecondary, onTertiary.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.print.PrintComposables;
import app.ui2.ReferralScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for PrintComposables.ThemedBottomSheet (kind 0) or ReferralScreens.showIconActions.
public final class ChoiceRowLambda implements Function2 {
    /**
     * Chooses the callee. 0 draws the bottom sheet, and every other value, negative or positive,
     * draws the icon actions. No value is rejected.
     */
    public final int kind;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public ChoiceRowLambda(Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedFlags, int kind) {
        this.kind = kind;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                // The sheet gets the fixed changed bitmask 7, while the default branch gets 1.
                // Both go through updateChangedFlags before the call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                Function0 secondary = this.onSecondary;
                Function0 tertiary = this.onTertiary;
                PrintComposables.ThemedBottomSheet(this.onPrimary, secondary, tertiary, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 secondary = this.onSecondary;
                Function0 tertiary = this.onTertiary;
                // The callbacks keep the same positions as in the sheet branch, so swapping them
                // here would swap the two screens' handlers differently.
                ReferralScreens.showIconActions(this.onPrimary, secondary, tertiary, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
