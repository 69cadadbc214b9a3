package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's background executor. */
public final class c20 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
