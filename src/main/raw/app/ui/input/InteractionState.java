package app.ui.input;

import app.sync.Mutex;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an atomic pending reference, initially null, and a Mutex for events.
 */
public final class InteractionState {
    public final AtomicReference pending = new AtomicReference(null);
    public final Mutex events = new Mutex();
}
