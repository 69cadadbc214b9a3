package persistence;

import transport.Request;

/** Stand-in for datatransport's EventStore interface, with the calls the upload tasks in app/task make. */
public interface EventStore {
    int cleanUp();

    Iterable loadBatch(Request request);

    boolean hasPendingEvents(Request request);

    void recordFailure(Iterable events);

    void recordSuccess(Iterable events);

    void recordNextCallTime(long timeMillis, Request request);
}
