package app.task;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import synchronization.LoadException;
import synchronization.Loader;
import transport.Request;
import transport.SimpleRequest;

public final class NetworkRetryTask implements Runnable {
    public final int attempt;
    public final RetryOwner owner;
    public final Request request;
    public final Runnable onDone;

    public NetworkRetryTask(RetryOwner retryOwner, SimpleRequest request, int attempt, Runnable runnable) {
        this.owner = retryOwner;
        this.request = request;
        this.attempt = attempt;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        Request request = this.request;
        int attempt = this.attempt;
        Runnable runnable = this.onDone;
        RetryOwner retryOwner = this.owner;
        Loader loader = retryOwner.loader;
        try {
            loader.runLocked(new ConversionCallback(retryOwner.client));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) retryOwner.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            boolean isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isNetworkAvailable) {
                loader.runLocked(new DelayedRetry(retryOwner, request, attempt));
            } else {
                retryOwner.fetch(request, attempt);
            }
        } catch (LoadException e) {
            // A LoadException in the try block schedules the next attempt, so attempt 2 is retried
            // as 3.
            retryOwner.retries.schedule(request, attempt + 1);
        } finally {
            runnable.run();
        }
    }
}
