package app.task;

import android.content.Context;

import persistence.EventStore;
import persistence.MetricsStore;

import synchronization.Loader;

import transport.Request;

/** Stand-in for datatransport's Uploader: the stores, scheduler, clock and lock that the upload tasks in app/task use. */
public abstract class RetryOwner {
    public final Context context;
    public final EventStore client;
    public final Scheduler retries;
    public final Clock clock;
    public final MetricsStore healthStore;
    public final Loader loader;

    protected RetryOwner(Context context, EventStore client, Scheduler retries, Clock clock, MetricsStore healthStore,
            Loader loader) {
        this.context = context;
        this.client = client;
        this.retries = retries;
        this.clock = clock;
        this.healthStore = healthStore;
        this.loader = loader;
    }

    /** Uploads the request's pending events (Uploader.logAndUpdateState). */
    public abstract void fetch(Request request, int attempt);

    /** Stand-in for datatransport's WorkScheduler. */
    public interface Scheduler {
        void schedule(Request request, int attempt);
    }

    public interface Clock {
        long getTime();
    }
}
