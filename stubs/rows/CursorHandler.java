package rows;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.audio.callbacks.EventDatabase;

/**
 * Stand-in for SQLiteEventStore's metadata-loading cursor lambda: reads (event_id, name, value) rows into the map,
 * one set of entries per event id. kind numbers the library's merged lambdas; EventLoader uses 1, this one.
 */
public final class CursorHandler implements EventDatabase.Operation {
    public final int kind;
    public final Map map;

    public CursorHandler(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set entries = (Set) map.get(eventId);
            if (entries == null) {
                entries = new HashSet();
                map.put(eventId, entries);
            }
            entries.add(new EventDatabase.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
