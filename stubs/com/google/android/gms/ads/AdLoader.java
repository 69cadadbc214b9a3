package com.google.android.gms.ads;

import android.content.Context;

import adcore.AdLoaderBuilderDelegate;

/** Stand-in for the ads SDK's AdLoader (native ads). No ad is ever served, and it was given no AdListener to tell. */
public final class AdLoader {
    public final Context context;
    public final AdLoaderBuilderDelegate delegate;

    public AdLoader(Context context, AdLoaderBuilderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /** The request gets no fill, so the native-ad listener is never called. */
    public void loadAd(AdRequest request) {
    }

    /** AdLoader.Builder; remoteBuilder takes the listener and options, build() makes the loader. */
    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public final AdLoaderBuilderDelegate remoteBuilder = new AdLoaderBuilderDelegate();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(context, remoteBuilder);
        }
    }
}
