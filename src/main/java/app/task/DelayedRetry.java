/*
 * Loader task that puts a request back on the retry schedule with its attempt number raised by
 * one.
 */
package app.task;

import synchronization.Loader;
import transport.Request;

public final class DelayedRetry implements Loader.Task {
    public final int attempt;
    public final RetryOwner owner;
    public final Request request;

    public DelayedRetry(RetryOwner retryOwner, Request request, int attempt) {
        this.owner = retryOwner;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        // Attempt 2 schedules attempt 3.
        int nextAttempt = this.attempt + 1;
        this.owner.retries.schedule(this.request, nextAttempt);
        return null;
    }
}
