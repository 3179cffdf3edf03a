/*
 * Flow collector that writes each emitted value into the owner's SharePrintConfigUiState flow.
 * Kind 0 treats emissions as AppConfig and replaces the config field, and any other kind treats
 * them as Balance and replaces the balance field. Both branches copy the other seven fields
 * unchanged and publish with compareAndSet, so concurrent writes to other fields are not lost.
 */
package app.print3;

import app.models.AppConfig;
import app.models.Balance;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final DocumentViewModel owner;

    public StateCollector(final DocumentViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object o, final Continuation continuation) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final AppConfig appConfig = (AppConfig)o;
                MutableStateFlow stateFlow;
                SharePrintConfigUiState old;
                // This loop retries whenever another writer changes the state between getValue and
                // compareAndSet, so the copy is always built from the value it replaces.
                do {
                    // The flow and its value are read again on every attempt, so a retry never
                    // reuses a stale snapshot.
                    stateFlow = owner.getState();
                    old = (SharePrintConfigUiState) stateFlow.getValue();
                } while (!stateFlow.compareAndSet(old, old.copy(old.getDocument(), old.getOptions(), appConfig, old.getBalance(), old.getCreating(), old.getUpdatingFiles(), old.getCreated(), old.getError())));
                return Unit.INSTANCE;
            }
            // Every non-zero kind lands here, and the emitted object must then be a Balance or the
            // cast throws.
            default: {
                final Balance balance = (Balance)o;
                MutableStateFlow stateFlow;
                SharePrintConfigUiState old;
                do {
                    stateFlow = owner.getState();
                    old = (SharePrintConfigUiState) stateFlow.getValue();
                } while (!stateFlow.compareAndSet(old, old.copy(old.getDocument(), old.getOptions(), old.getConfig(), balance, old.getCreating(), old.getUpdatingFiles(), old.getCreated(), old.getError())));
                return Unit.INSTANCE;
            }
        }
    }
}
