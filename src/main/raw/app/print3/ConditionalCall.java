/*
 * Zero-argument callback that submits its stored string array to a StateHolder, but only while the
 * SharePrintConfigUiState in the given MutableState has updatingFiles false; otherwise the call
 * does nothing. The two kind branches behave the same.
 */
package app.print3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCall implements Function0 {
    public final int kind;
    public final app.core.StateHolder callback;
    public final String[] items;
    public final MutableState state;

    public ConditionalCall(final app.core.StateHolder callback, final String[] items, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        switch (kind) {
            // The state is read when the callback fires, not when it was built, so a file update
            // that starts later still blocks the submit.
            case 0: {
                if(!((SharePrintConfigUiState) state.getValue()).updatingFiles)
                    this.callback.submit(this.items);
                return Unit.INSTANCE;
            }
            default: {
                if(!((SharePrintConfigUiState) state.getValue()).updatingFiles)
                    this.callback.submit(this.items);
                return Unit.INSTANCE;
            }
        }
    }
}
