package persistence;

import metrics.DroppedEvent;

/** Stand-in for datatransport's ClientHealthMetricsStore. */
public interface MetricsStore {
    /** Returns the client metrics gathered so far and starts a new count. */
    Object resetMetrics();

    void reset();

    void recordDropped(long count, DroppedEvent.Reason reason, String logSource);
}
