package adcore;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stand-in for the ads SDK's remote load callback, holding the app's callback and the ad's loader. */
public final class RewardedAdServiceCallback {
    public final RewardedAdLoadCallback callback;
    public final RewardedAdLoader loader;

    public RewardedAdServiceCallback(RewardedAdLoadCallback callback, RewardedAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
