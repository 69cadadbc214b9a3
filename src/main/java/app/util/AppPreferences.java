package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, in one SharedPreferences: the language ("mstudio_language",
 * "mstudio_update_screen"), the list sort order and the seek-step counter.
 */
public class AppPreferences {
    public static SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void init(Context context) {
        new AppPreferences(context);
    }

    /** The seek-step counter; AppUtils.getSeekStep turns it into a step. */
    public static int getSeekStepCount() {
        return sharedPreferences.getInt("seek_step_count", 0);
    }

    public static void setSeekStepCount(int count) {
        sharedPreferences.edit().putInt("seek_step_count", count).apply();
    }

    /** The MediaStore sort order that SortByDialog stored, "title" (A-Z) until one is chosen. */
    public static String getSortOrder() {
        return sharedPreferences.getString("_video_sort_order", "title");
    }
}
