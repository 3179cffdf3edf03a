/*
 * Zero-argument callback that changes the page count by one, starting from the current
 * BlankPagesUiState. Direction 0 calls setPageCount with pageCount minus 1, and any other
 * direction calls it with pageCount plus 1.
 */
package app.print3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepAction implements Function0 {
    public final int direction;
    public final PrinterViewModel owner;
    public final MutableState state;

    public StepAction(PrinterViewModel owner, MutableState state, int direction) {
        this.direction = direction;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PrinterViewModel owner = this.owner;
        State state = this.state;

        // Only 0 counts as a decrement; every other direction value, whether 1, 2 or -1,
        // increments.
        switch (direction) {
            case 0:
                ColorScheme colorScheme = ComposeScreens.DarkColors;
                // The count is read when the callback fires, so repeated taps step from the latest
                // value; no bound is applied here, so a pageCount of 0 passes -1 to setPageCount.
                owner.setPageCount(((BlankPagesUiState) state.getValue()).pageCount - 1);
                break;
            default:
                ColorScheme colorScheme2 = ComposeScreens.DarkColors;
                owner.setPageCount(((BlankPagesUiState) state.getValue()).pageCount + 1);
        }

        return unit;
    }
}
