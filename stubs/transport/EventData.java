package transport;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for datatransport's EventInternal: one stored event, with a builder. */
public final class EventData {
    public final String name;
    public final Payload payload;
    public final long eventTime;
    public final long uptime;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventData(Builder builder) {
        this.name = builder.name;
        this.payload = builder.payload;
        this.eventTime = builder.eventTime;
        this.uptime = builder.uptime;
        this.code = builder.code;
        this.metadata = new HashMap<>(builder.metadata);
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.payload = payload;
        builder.eventTime = eventTime;
        builder.uptime = uptime;
        builder.code = code;
        builder.metadata = new HashMap<>(metadata);
        return builder;
    }

    public static final class Builder {
        public String name;
        public Payload payload;
        public long eventTime;
        public long uptime;
        public Integer code;
        public Map<String, String> metadata = new HashMap<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventData build() {
            return new EventData(this);
        }
    }
}
