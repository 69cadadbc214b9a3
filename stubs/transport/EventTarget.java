package transport;

import event.Importance;

/** Stand-in for datatransport's TransportContext as the event store reads it: backend name, priority and extras. */
public abstract class EventTarget {
    public abstract String getName();

    public abstract Importance getPriority();

    public abstract byte[] getExtras();

    public static EventTargetValue.Builder builder() {
        return new EventTargetValue.Builder();
    }
}
