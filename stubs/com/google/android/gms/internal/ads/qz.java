package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's remote load callback, holding the app's callback and the ad handle. */
public final class qz {
    public final aw0 callback;
    public final pz ad;

    public qz(aw0 callback, pz ad) {
        this.callback = callback;
        this.ad = ad;
    }
}
