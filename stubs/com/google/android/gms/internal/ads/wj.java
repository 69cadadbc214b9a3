package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag keys and their set-up; there are no server flags to read, so a() does nothing. */
public final class wj {
    public static final String K8 = "load_rewarded_on_background_thread";

    public static void a(Context context) {
    }
}
