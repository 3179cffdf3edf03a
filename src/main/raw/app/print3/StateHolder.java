/*
 * Holds a state flow that starts as an empty list, a shared event flow with a read-only wrapper
 * around it, and a mutable CropRequest slot.
 */
package app.print3;

import app.flow.ReadOnlySharedFlow;
import app.flow.StateFlowFactory;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolder {
    public final MutableStateFlow state;

    public final MutableSharedFlow events;

    public final ReadOnlySharedFlow eventChannel;

    /**
     * job is not set by the constructor, so it stays null until something assigns it.
     */
    public CropRequest job;

    public StateHolder() {
        this.state = StateFlowFactory.createStateFlow(EmptyList.INSTANCE);
        // createSharedFlow receives the arguments 8, 5 and null; the same instance goes into both
        // the events field and the wrapper.
        MutableSharedFlow events = StateFlowFactory.createSharedFlow(8, 5, null);
        this.events = events;
        // The wrapper wraps the same events instance, so its collectors get everything emitted
        // into events.
        this.eventChannel = new ReadOnlySharedFlow(events);
    }
}
