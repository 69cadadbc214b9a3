/*
 * Holds two objects read in one of two ways: as a retry owner and request, the loader task asks
 * whether events are pending, and as a collector and player, the end-of-iteration event hands
 * listeners the combined event flags.
 */
package app.task;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.Player;

import synchronization.Loader;
import transport.Request;

public final class ResultBinder implements Loader.Task, ListenerSet.IterationFinishedEvent {
    public final Object owner;
    public final Object request;

    public ResultBinder(Object owner, Object request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object execute() {
        RetryOwner retryOwner = (RetryOwner) this.owner;
        Request request = (Request) this.request;
        // Returns the store's answer on whether the request has pending events.
        return retryOwner.client.hasPendingEvents(request);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // The collector's event times are paired with this iteration's flags, so each listener
        // gets the set of events with their times.
        AnalyticsCollector collector = (AnalyticsCollector) this.owner;
        Player player = (Player) this.request;
        ((AnalyticsListener) obj).onEvents(player, new AnalyticsListener.Events(flagSet, collector.eventTimes));
    }
}
