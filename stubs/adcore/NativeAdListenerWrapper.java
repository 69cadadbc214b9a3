package adcore;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ads SDK's binder wrapper around the app's native-ad loaded listener. */
public final class NativeAdListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
