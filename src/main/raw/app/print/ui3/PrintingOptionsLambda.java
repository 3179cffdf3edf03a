/*
 * Captures fifteen Function0 callbacks and a PrintViewModel and, on restart, replays the
 * PaymentScreen call with them followed by the Composer and a changed mask. Callbacks keep their
 * numeric order, onAction1 first and onAction15 last. Because all share the type Function0,
 * reordering constructor arguments would reorder the screen's handlers without any compile error.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes AppUtils.PaymentScreen with the captured callbacks.
public final class PrintingOptionsLambda implements Function2 {
    /**
     * onAction1 through onAction15 map to PaymentScreen's callbacks by position alone.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function0 onAction13;
    public final Function0 onAction14;
    public final Function0 onAction15;
    /**
     * Passed after the last callback and before the Composer.
     */
    public final PrintViewModel viewModel;

    public PrintingOptionsLambda(Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, Function0 onAction9, Function0 onAction10, Function0 onAction11, Function0 onAction12, Function0 onAction13, Function0 onAction14, Function0 onAction15, PrintViewModel viewModel, int changed) {
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
        this.onAction12 = onAction12;
        this.onAction13 = onAction13;
        this.onAction14 = onAction14;
        this.onAction15 = onAction15;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Fixed mask 1 goes through updateChangedFlags. Unlike HomeScreen's lambda, no stored
        // bitmask is merged in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 action = this.onAction15;
        PrintViewModel printViewModel = this.viewModel;
        AppUtils.PaymentScreen(this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.onAction12, this.onAction13, this.onAction14, action, printViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
