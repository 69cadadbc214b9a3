package persistence;

import app.audio.callbacks.EventConfig;

import encoding.Encoding;

/** The same SQLiteEventStore stand-in (app.audio.callbacks.EventDatabase) under the name ConversionCallback uses. */
public abstract class EventDatabase extends app.audio.callbacks.EventDatabase {
    public static final Encoding DEFAULT_ENCODING = defaultFormat;

    protected EventDatabase(EventConfig config, Clock clock) {
        super(config, clock);
    }

    /** The store's cursor operation, under its other name. */
    public interface Function extends Operation {
    }
}
