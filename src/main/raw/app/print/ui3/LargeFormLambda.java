/*
 * Holds the twenty-four arguments of a HomeScreen call, plus its changed bitmask, and replays that
 * call when Compose restarts the group. The arguments are seventeen Function0 callbacks, five
 * Function1 item callbacks, an enabled flag and a PrintViewModel. Fields are passed in constructor
 * order with the Composer and the updated mask appended. HomeScreen's parameter list and this
 * constructor must therefore change together.
 */
package app.print.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.print.PrintComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes PrintComposables.HomeScreen with the captured callbacks.
public final class LargeFormLambda implements Function2 {
    public final Function0 onAction1;
    public final Function0 onAction2;
    /**
     * enabled sits between onAction2 and onAction3. The Function1 items are interleaved: item1 and
     * item2 follow onAction3, item3 and item4 follow onAction5, and item5 comes last. Positions
     * must match HomeScreen exactly, because neighbours often share a type and a swap would still
     * compile.
     */
    public final boolean enabled;
    public final Function0 onAction3;
    public final Function1 item1;
    public final Function1 item2;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function1 item3;
    public final Function1 item4;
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
    public final Function0 onAction16;
    public final Function0 onAction17;
    public final Function1 item5;
    public final PrintViewModel viewModel;
    /**
     * The changed bitmask of the call being replayed, and the only input to the mask computed in
     * invoke. For example, 0 becomes 1 after the OR, and 6 becomes 7.
     */
    public final int changed;

    public LargeFormLambda(Function0 onAction1, Function0 onAction2, boolean enabled, Function0 onAction3, Function1 item1, Function1 item2, Function0 onAction4, Function0 onAction5, Function1 item3, Function1 item4, Function0 onAction6, Function0 onAction7, Function0 onAction8, Function0 onAction9, Function0 onAction10, Function0 onAction11, Function0 onAction12, Function0 onAction13, Function0 onAction14, Function0 onAction15, Function0 onAction16, Function0 onAction17, Function1 item5, PrintViewModel viewModel, int changed) {
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.enabled = enabled;
        this.onAction3 = onAction3;
        this.item1 = item1;
        this.item2 = item2;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.item3 = item3;
        this.item4 = item4;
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
        this.onAction16 = onAction16;
        this.onAction17 = onAction17;
        this.item5 = item5;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flag value comes from the creating call's changed argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 itemAction = this.item5;
        PrintViewModel printViewModel = this.viewModel;
        // item5 and the view model are the last two values before the Composer and mask, mirroring
        // their place in the constructor.
        PrintComposables.HomeScreen(this.onAction1, this.onAction2, this.enabled, this.onAction3, this.item1, this.item2, this.onAction4, this.onAction5, this.item3, this.item4, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.onAction12, this.onAction13, this.onAction14, this.onAction15, this.onAction16, this.onAction17, itemAction, printViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
