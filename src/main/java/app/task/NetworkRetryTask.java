/*
 * Runnable that makes one attempt to send a request for a retry owner. It first runs an
 * event-store cleanup under the loader, then checks connectivity. Without a network it queues a
 * delayed retry task; with one it fetches the request at the same attempt. A load failure
 * schedules the next attempt directly, and the done callback runs after every outcome.
 */
package app.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import synchronization.LoadException;
import synchronization.Loader;
import transport.Request;

public final class NetworkRetryTask implements Runnable {
    public final int attempt;
    public final RetryOwner owner;
    public final Request request;
    public final Runnable onDone;

    public NetworkRetryTask(RetryOwner retryOwner, Request request, int attempt, Runnable runnable) {
        this.owner = retryOwner;
        this.request = request;
        this.attempt = attempt;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        Loader loader = owner.loader;
        try {
            // Wrapped around the event store, the shared callback's execute runs cleanUp, so old
            // events are cleared before any send.
            loader.runLocked(new ConversionCallback(owner.client));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // No active network, or one not connected, counts as unavailable.
            boolean isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isNetworkAvailable) {
                loader.runLocked(new DelayedRetry(owner, request, attempt));
            } else {
                owner.fetch(request, attempt);
            }
        } catch (LoadException e) {
            // Any LoadException from the cleanup, the retry queueing or the fetch moves to the
            // next attempt.
            owner.retries.schedule(request, attempt + 1);
        } finally {
            // Runs after success, a load failure or an offline retry alike.
            onDone.run();
        }
    }
}
