package ads;

import app.callback.CommandCallback;

/**
 * Follows a shown interstitial: once it is closed or fails to show, it is dropped and the
 * screen's next step runs.
 */
public class AdCallback extends androidx.activity.result.b_2 {
    public final CommandCallback next;

    public AdCallback(CommandCallback next) {
        this.next = next;
    }

    @Override
    public void c() {
        AdManager.interstitialAd = null;
        next.onFinished();
    }

    @Override
    public void d() {
        AdManager.interstitialAd = null;
        next.onFinished();
    }
}
