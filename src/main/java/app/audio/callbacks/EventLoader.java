/*
 * As a database operation, collects up to one batch of stored events for a target, topping the
 * batch up with the target's events at other importance levels. It then attaches each event's rows
 * from event_metadata and returns the list. As a listener-queue action, it tells a playback
 * listener to update and then that the update is done.
 */
package app.audio.callbacks;

import android.database.sqlite.SQLiteDatabase;

import analytics.PlaybackListener;

import common.ListenerQueue;

import event.Importance;

import rows.CursorHandler;

import transport.EventData;
import transport.EventTarget;
import transport.EventTargetValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements EventDatabase.Operation, ListenerQueue.Action {
    public final Object store;
    public final Object key;

    public EventLoader(Object store, Object key) {
        this.store = store;
        this.key = key;
    }

    @Override // app.audio.callbacks.EventDatabase.Operation
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.store;
        EventTarget target = (EventTarget) this.key;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventConfig config = eventDatabase.config;
        // The first pass takes up to a full batch at the target's own importance.
        ArrayList events = eventDatabase.loadEvents(database, target, config.batchSize());
        // Fill the remaining batch with events of the other importance levels
        for (Importance importance : Importance.values()) {
            if (importance != target.getPriority()) {
                // With a batch size of 10 and 7 events loaded, 3 remain; once one level fills
                // those, the next level sees 0 and the loop stops.
                int remaining = config.batchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                EventTargetValue.Builder builder = EventTarget.builder();
                builder.setName(target.getName());
                builder.setPriority(importance);
                // The substitute target keeps the name and extras and changes only the importance.
                builder.extras = target.getExtras();
                events.addAll(eventDatabase.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as event_id IN (4,7,9), so all metadata comes back in one query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The handler fills the map, which is read below as event id to a set of name and value
        // entries.
        EventDatabase.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new CursorHandler(1, hashMap));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent event = (StoredEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                EventData.Builder dataBuilder = event.getData().toBuilder();
                for (EventDatabase.MetadataEntry entry : (Set<EventDatabase.MetadataEntry>) hashMap.get(event.getId())) {
                    dataBuilder.addMetadata(entry.name, entry.value);
                }
                // Events are rebuilt rather than changed: same id and target, with the data plus
                // its metadata. Events without metadata stay as loaded.
                listIterator.set(new StoredEventRecord(event.getId(), event.getTarget(), dataBuilder.build()));
            }
        }
        return events;
    }

    @Override // common.ListenerQueue.Action
    public final void accept(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        listener.onUpdate();
        // The done signal always follows the update call.
        listener.onUpdateDone();
    }

}
