/*
 * Loader task that records when a request may next be called, using the owner's clock plus a fixed
 * delay.
 */
package app.task;

import synchronization.Loader;
import transport.Request;

public final class DelayedSchedule implements Loader.Task {
    public final long delayMillis;
    public final RetryOwner owner;
    public final Request request;

    public DelayedSchedule(RetryOwner retryOwner, Request request, long delayMillis) {
        this.owner = retryOwner;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        // A clock reading of 1000 plus a delay of 500 records 1500.
        long nextCallTime = owner.clock.getTime() + this.delayMillis;
        owner.client.recordNextCallTime(nextCallTime, this.request);
        return null;
    }
}
