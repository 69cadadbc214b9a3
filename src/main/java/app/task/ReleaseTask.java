/*
 * Holds an owner and a request; as a loader task it loads a batch for the request from the owner's
 * event store, and as a listener event it reports that the player was released.
 */
package app.task;

import analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

import synchronization.Loader;
import transport.Request;

public final class ReleaseTask implements Loader.Task, ListenerSet.Event {
    public final Object owner;
    public final Object request;

    public ReleaseTask(Object owner, Object request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object execute() {
        RetryOwner retryOwner = (RetryOwner) this.owner;
        Request request = (Request) this.request;
        // The batch from the event store is returned as the task's result.
        return retryOwner.client.loadBatch(request);
    }

    /**
     * Uses neither field; every listener is simply told that the player was released.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerReleased();
    }
}
