package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

/** Stand-in for ExoPlayer's DefaultAnalyticsCollector: the event times of the current iteration. */
public class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
