/*
 * Loader task that records each map entry as dropped events on the owner's health store, using the
 * invalid-payload reason.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import metrics.DroppedEvent;

import synchronization.Loader;

public final class ErrorReporter implements Loader.Task {
    public final Map errors;
    public final RetryOwner owner;

    public ErrorReporter(RetryOwner retryOwner, HashMap map) {
        this.owner = retryOwner;
        this.errors = map;
    }

    @Override
    public final Object execute() {
        for (Map.Entry entry : (Set<Map.Entry>) this.errors.entrySet()) {
            // Keys must be Strings and values Integers, which are widened to long counts; an empty
            // map records nothing.
            long count = ((Integer) entry.getValue()).intValue();
            DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            owner.healthStore.recordDropped(count, reason, key);
        }
        return null;
    }
}
