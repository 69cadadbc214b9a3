package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.util.AppUtils;
import config.RemoteConfig;

/**
 * Preloads the interstitial that PerformCommand shows before a job, and shows a loaded one where
 * a screen asks for it.
 */
public class AdManager {
    public static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        if (interstitialAd == null && AppUtils.canLoadAds(activity)) {
            InterstitialAd.load(activity, RemoteConfig.getString("bmp3_ads_interstrial"), new AdRequest.Builder().build(), new AdEventListener());
        }
    }

    /** Shows the loaded interstitial, then preloads the next; with none loaded, only preloads. */
    public static void showAd(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            loadAd(activity);
            return;
        }
        ad.setFullScreenContentCallback(new AdCallback(() -> loadAd(activity)));
        ad.show(activity);
    }
}
