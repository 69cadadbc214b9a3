/*
 * Lacks value-based equals and hashCode, unlike the generated AutoValue class.
 */
package app.audio.callbacks;

import transport.EventData;
import transport.EventTarget;

/** Stand-in for datatransport's generated PersistedEvent value class. */
public final class StoredEventRecord extends StoredEvent {
    private final long id;
    private final EventTarget target;
    private final EventData data;

    public StoredEventRecord(long id, EventTarget target, EventData data) {
        this.id = id;
        this.target = target;
        this.data = data;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public EventTarget getTarget() {
        return target;
    }

    @Override
    public EventData getData() {
        return data;
    }
}
