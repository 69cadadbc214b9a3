package app.audio.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import encoding.Encoding;

import metrics.DroppedEvent;

import transport.EventTarget;

/** Stand-in for datatransport's SQLiteEventStore, with the members its copied lambdas (EventLoader, EventRowMapper...) use. */
public abstract class EventDatabase {
    public static final Encoding defaultFormat = new Encoding("proto");

    public final EventConfig config;
    public final Clock clock;

    protected EventDatabase(EventConfig config, Clock clock) {
        this.config = config;
        this.clock = clock;
    }

    public abstract SQLiteDatabase getDatabase();

    /** Up to limit stored events of the target, as StoredEvent rows. */
    public abstract ArrayList loadEvents(SQLiteDatabase database, EventTarget target, int limit);

    public abstract void recordDropped(long count, DroppedEvent.Reason reason, String logSource);

    /** Runs the operation on the cursor, then closes it. */
    public static Object withCursor(Cursor cursor, Operation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Stand-in for SQLiteEventStore.Function: a step run on a database or a cursor. */
    public interface Operation {
        Object apply(Object input);
    }

    public interface Clock {
        long now();
    }

    /** One metadata row of an event. */
    public static final class MetadataEntry {
        public final String name;
        public final String value;

        public MetadataEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
