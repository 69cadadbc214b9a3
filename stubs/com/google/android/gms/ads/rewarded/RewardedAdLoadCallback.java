package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads SDK's RewardedAdLoadCallback that app.ads.loader passes on; nothing calls a member. */
public class RewardedAdLoadCallback {
}
