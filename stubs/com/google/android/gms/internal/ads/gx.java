package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK's crash reporter; it logs what it is given. */
public final class gx {
    public static gx b(Context context) {
        return new gx();
    }

    public void a(String tag, Throwable error) {
        Log.e("Ads", tag, error);
    }
}
