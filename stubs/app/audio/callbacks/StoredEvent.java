package app.audio.callbacks;

import transport.EventData;
import transport.EventTarget;

/** Stand-in for datatransport's PersistedEvent: a stored event with its row id and backend. */
public abstract class StoredEvent {
    public abstract long getId();

    public abstract EventTarget getTarget();

    public abstract EventData getData();
}
