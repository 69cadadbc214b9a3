package adcore;

import android.content.Context;

/** Stand-in for the ads SDK's rewarded-ad loader; no ad service is reached here, so its service stays null. */
public final class RewardedAdLoader {
    public final RewardedAdService service;
    public final Context context;
    public final String adUnitId;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.service = null;
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
