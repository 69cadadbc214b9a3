package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's rewarded-ad load callback that app.ads.loader passes on; nothing calls a member. */
public class aw0 {
}
