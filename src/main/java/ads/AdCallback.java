package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.callback.CommandCallback;

/**
 * Follows a shown interstitial: once it is closed or fails to show, it is dropped and the
 * screen's next step runs.
 */
public class AdCallback extends FullScreenContentCallback {
    public final CommandCallback next;

    public AdCallback(CommandCallback next) {
        this.next = next;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        next.onFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        next.onFinished();
    }
}
