package adcore;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's background executor. */
public final class AdExecutors {
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
}
