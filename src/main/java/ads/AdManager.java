package ads;

import android.app.Activity;

import app.util.AppUtils;
import config.RemoteConfig;

/**
 * Preloads the interstitial that PerformCommand shows before a job, and shows a loaded one where
 * a screen asks for it.
 */
public class AdManager {
    public static n6.a_2 interstitialAd;

    public static void loadAd(Activity activity) {
        if (interstitialAd == null && AppUtils.canLoadAds(activity)) {
            n6.a_2.b(activity, RemoteConfig.getString("bmp3_ads_interstrial"), new d6.e_2(new d6.e_2.a_2()), new AdEventListener());
        }
    }

    /** Shows the loaded interstitial, then preloads the next; with none loaded, only preloads. */
    public static void showAd(Activity activity) {
        n6.a_2 ad = interstitialAd;
        if (ad == null) {
            loadAd(activity);
            return;
        }
        ad.c(new AdCallback(() -> loadAd(activity)));
        ad.e(activity);
    }
}
