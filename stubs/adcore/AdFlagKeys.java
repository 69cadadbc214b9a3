package adcore;

import android.content.Context;

/** Stand-in for the ads SDK's flag keys and their set-up; there are no server flags to read, so initialize does nothing. */
public final class AdFlagKeys {
    public static final String LOAD_REWARDED_ON_BACKGROUND_THREAD = "load_rewarded_on_background_thread";

    public static void initialize(Context context) {
    }
}
