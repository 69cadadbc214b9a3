package com.google.android.gms.ads.internal.client;

import d6.s_2;

/** Stand-in for the ads SDK's video options parcel, made from the VideoOptions. */
public final class zzfl {
    public final boolean startMuted;

    public zzfl(s_2 videoOptions) {
        this.startMuted = videoOptions.a;
    }
}
