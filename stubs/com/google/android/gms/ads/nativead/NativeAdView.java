package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.tm;

/** Stand-in for the ads SDK's NativeAdView: a plain frame holding the ad; delegate is its (absent) remote one. */
public class NativeAdView extends FrameLayout {
    public tm delegate;
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
