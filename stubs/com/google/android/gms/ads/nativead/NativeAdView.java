package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import adcore.NativeAdViewDelegate;

/** Stand-in for the ads SDK's NativeAdView: a plain frame holding the ad; delegate is its (absent) remote one. */
public class NativeAdView extends FrameLayout {
    public NativeAdViewDelegate delegate;
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
