/*
 * Collector that writes each emitted value into PrintViewModel2's uiState, with kind choosing the
 * target. Kind 0 stores a Printer, kind 1 an AppConfig and any other kind a Balance. Each goes
 * through PrintUiState.copy with the remaining arguments null or false and a different final int
 * per branch. No branch suspends, and each returns Unit once h has accepted the new state.
 */
package app.print3;

import app.models.AppConfig;
import app.models.Balance;
import app.models.Printer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateEmitter implements E7.i_2 {
    public final int kind;
    public final PrintViewModel2 viewModel;

    public StateEmitter(PrintViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Each branch retries the compare-and-set until the copied state is stored.
    @Override
    public Object emit(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                // value must be a Printer here; any other type throws ClassCastException.
                Printer printer = (Printer)value;
                E7.r0 uiState = this.viewModel.uiState;
                Object current;
                PrintUiState state;

                // The copy is built from the value just read and offered to h together with it.
                // When h returns false, the loop rereads the value and builds a new copy.
                do {
                    current = uiState.getValue();
                    state = (PrintUiState)current;
                } while(!uiState.h(current, PrintUiState.copy(state, printer, null, null, null, null, null, false, false, null, false, null, null, false, null, null, null, null, null, null, false, null, null, 8388606)));

                return Unit.INSTANCE;
            }
            case 1: {
                AppConfig config = (AppConfig)value;
                E7.r0 uiState = this.viewModel.uiState;
                Object current;
                PrintUiState state;

                do {
                    current = uiState.getValue();
                    state = (PrintUiState)current;
                } while(!uiState.h(current, PrintUiState.copy(state, null, null, config, null, null, null, false, false, null, false, null, null, false, null, null, null, null, null, null, false, null, null, 8388603)));

                return Unit.INSTANCE;
            }
            default: {
                Balance balance = (Balance)value;
                E7.r0 uiState = this.viewModel.uiState;
                Object current;

                // This is the same retry written as a while loop with an empty body; the read and
                // the copy both happen inside the condition.
                while(!uiState.h(current = uiState.getValue(), PrintUiState.copy((PrintUiState)current, null, null, null, null, null, balance, false, false, null, false, null, null, false, null, null, null, null, null, null, false, null, null, 8388575))) {
                }

                return Unit.INSTANCE;
            }
        }
    }
}
