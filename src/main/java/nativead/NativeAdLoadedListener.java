/*
 * Puts each loaded native ad into a fresh NativeAdView and makes that view the only child of the
 * song preview's ad container.
 */
package nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Shows a loaded native ad in the song preview's ad container.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SongPreviewActivity activity;

    public NativeAdLoadedListener(SongPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        // Kept on the activity so the current ad view stays reachable after this callback.
        activity.nativeAdView = adView;
        // Clearing first leaves just one ad shown when another loads.
        activity.binding.nativeAdContainer.removeAllViews();
        activity.binding.nativeAdContainer.addView(adView);
    }
}
