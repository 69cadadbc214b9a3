package transport;

import event.Importance;

/** Stand-in for datatransport's generated TransportContext value class and its builder. */
public final class EventTargetValue extends EventTarget {
    private final String name;
    private final Importance priority;
    private final byte[] extras;

    public EventTargetValue(String name, Importance priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Importance getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    public static final class Builder {
        public String name;
        public Importance priority = Importance.DEFAULT;
        public byte[] extras;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(Importance priority) {
            this.priority = priority;
            return this;
        }

        public EventTarget build() {
            return new EventTargetValue(name, priority, extras);
        }
    }
}
