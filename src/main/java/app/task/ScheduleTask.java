/*
 * Loader task that, after a failed send, marks the items as failed and sets the request's next
 * call time to the clock plus a delay.
 */
package app.task;

import persistence.EventStore;
import synchronization.Loader;
import transport.Request;

public final class ScheduleTask implements Loader.Task {
    public final long delayMillis;
    public final Iterable items;
    public final RetryOwner owner;
    public final Request request;

    public ScheduleTask(RetryOwner retryOwner, Iterable iterable, Request request, long delayMillis) {
        this.owner = retryOwner;
        this.items = iterable;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        EventStore client = owner.client;
        // Failure is recorded before the next call time, both on the same event store.
        client.recordFailure(this.items);
        client.recordNextCallTime(owner.clock.getTime() + this.delayMillis, this.request);
        return null;
    }
}
