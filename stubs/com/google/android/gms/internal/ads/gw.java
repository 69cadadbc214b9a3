package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ads SDK's binder wrapper around the app's native-ad loaded listener. */
public final class gw {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public gw(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
