/*
 * Turns each row of a stored-event cursor into a StoredEventRecord tied to the given target and
 * appends it to the caller's list, returning null. Inline payloads are read from the row itself.
 * Other payloads are reassembled from event_payloads chunks, using a second query per event
 * through the store's database.
 */
package app.audio.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;

import transport.EventData;
import transport.EventTarget;
import transport.Payload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventRowMapper implements EventDatabase.Operation {
    public final EventDatabase store;
    public final List events;
    public final EventTarget scope;

    public EventRowMapper(EventDatabase store, ArrayList events, EventTarget scope) {
        this.store = store;
        this.events = events;
        this.scope = scope;
    }

    @Override // app.audio.callbacks.EventDatabase.Operation
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 flags an inline payload; columns 1 to 3 hold the name, event time and
            // uptime.
            boolean inline = cursor.getInt(7) != 0;
            EventData.Builder builder = new EventData.Builder();
            builder.metadata = new HashMap<>();
            builder.setName(cursor.getString(1));
            builder.eventTime = cursor.getLong(2);
            builder.uptime = cursor.getLong(3);
            if (inline) {
                String formatName = cursor.getString(4);
                // A null format name falls back to the store's default format.
                Encoding format = formatName == null ? EventDatabase.defaultFormat : new Encoding(formatName);
                byte[] blob = cursor.getBlob(5);
                builder.setPayload(new Payload(format, blob));
            } else {
                String formatName2 = cursor.getString(4);
                Encoding format2 = formatName2 == null ? EventDatabase.defaultFormat : new Encoding(formatName2);
                // The payload is stored in chunks; join them in sequence order
                SQLiteDatabase database = store.getDatabase();
                // Ordering by sequence_num joins the chunks in the order they were stored.
                Cursor query = database.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                byte[] bytes;
                try {
                    ArrayList chunks = new ArrayList();
                    int total = 0;
                    while (query.moveToNext()) {
                        byte[] chunk = query.getBlob(0);
                        chunks.add(chunk);
                        total += chunk.length;
                    }

                    // Lengths are summed first so the array is allocated once. For example, chunks
                    // of 3 and 5 bytes give 8 bytes, with the second chunk copied at offset 3.
                    bytes = new byte[total];

                    int offset = 0;
                    for (int i = 0; i < chunks.size(); i++) {
                        byte[] chunk = (byte[]) chunks.get(i);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                } finally {
                    // Closing in finally releases the chunk cursor even if reading fails.
                    query.close();
                }
                builder.setPayload(new Payload(format2, bytes));
            }
            // Column 6 is optional; the code stays unset when the column is null.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            EventData info = builder.build();
            StoredEventRecord row = new StoredEventRecord(id, scope, info);
            // Rows accumulate in the caller's list; the operation itself returns nothing.
            this.events.add(row);
        }
        return null;
    }

}
