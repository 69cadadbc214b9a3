package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for the ads SDK's video options parcel, made from the VideoOptions. */
public final class zzfl {
    public final boolean startMuted;

    public zzfl(VideoOptions videoOptions) {
        this.startMuted = videoOptions.getStartMuted();
    }
}
