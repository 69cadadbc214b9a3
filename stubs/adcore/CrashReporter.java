package adcore;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK's crash reporter; it logs what it is given. */
public final class CrashReporter {
    public static CrashReporter forContext(Context context) {
        return new CrashReporter();
    }

    public void report(String tag, Throwable error) {
        Log.e("Ads", tag, error);
    }
}
