package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's rewarded-ad handle; no ad service is reached here, so its service a stays null. */
public final class pz {
    public final gz a;
    public final Context b;
    public final String c;

    public pz(Context context, String adUnitId) {
        this.a = null;
        this.b = context;
        this.c = adUnitId;
    }
}
