/*
 * Captures a title and two callbacks and replays one of two composables when the runtime restarts
 * the group, forwarding the three values in the same order to either. Both branches use the fixed
 * mask 1, so the callee is their only difference.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.AppUtils;
import app.print3.PrintScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for AppUtils.ProgressCard (kind 0) or PrintScreensKt.Callout (other kinds).
public final class ShareActionLambda implements Function2 {
    /**
     * 0 selects ProgressCard, and every other value selects Callout.
     */
    public final int kind;
    public final String title;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ShareActionLambda(String title, Function0 primaryAction, Function0 secondaryAction, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // primaryAction and secondaryAction keep this order in both calls, so swapping
                // them here would swap the two handlers.
                Function0 primary = this.primaryAction;
                Function0 secondary = this.secondaryAction;
                AppUtils.ProgressCard(this.title, primary, secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 primary = this.primaryAction;
                Function0 secondary = this.secondaryAction;
                PrintScreensKt.Callout(this.title, primary, secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
