/*
 * Coroutine body that, when the BlankPagesUiState in a MutableState has a documentId, resets the
 * PrinterViewModel's state flow through BlankPagesUiState.copy and then passes that id to the
 * callback. create builds a copy bound to a new continuation, and invoke runs it and returns Unit.
 * When documentId is null nothing changes and the callback is not called.
 */
package app.print3;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorDismissAction extends SuspendLambda implements Function2 {
    public final MutableState state;
    public final PrinterViewModel holder;
    public final Function1 callback;

    public ErrorDismissAction(MutableState state, PrinterViewModel holder, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrinterViewModel holder = this.holder;
        return new ErrorDismissAction(state, holder, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ErrorDismissAction action = (ErrorDismissAction) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and Unit is returned whatever happens.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorScheme colorScheme = ComposeScreens.DarkColors;
        // The id comes from the Compose state passed in, not from holder.state, so it is whatever
        // that state held when the body runs.
        String documentId = ((BlankPagesUiState) this.state.getValue()).documentId;
        if (documentId != null) {
            PrinterViewModel holder = this.holder;
            MutableStateFlow current;
            Object value;
            // This compareAndSet loop retries until no other writer has changed holder.state
            // between the read and the write, and each retry copies the newest value.
            do {
                current = holder.state;
            } while (!current.compareAndSet(value = current.getValue(),
                    BlankPagesUiState.copy((BlankPagesUiState) value, 0, false, null, null, 7)));
            // The callback runs only after compareAndSet has succeeded, so anyone reading
            // holder.state from inside it sees the copied state.
            callback.invoke(documentId);
        }
        return Unit.INSTANCE;
    }
}
