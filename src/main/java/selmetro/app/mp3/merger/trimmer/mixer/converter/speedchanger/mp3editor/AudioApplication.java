package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.android.gms.ads.MobileAds;

import app.util.AppPreferences;
import config.RemoteConfig;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.utils.AppOpenManager;

import java.util.Locale;

/**
 * The application: starts the ads SDK, applies the chosen language to each screen and hands out
 * the ffmpeg option names that the app config holds.
 */
public class AudioApplication extends Application {
    public static int DEFAULT_VALUE;
    public static AudioApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this);
        new AppOpenManager(this);
    }

    /** Applies the stored "mstudio_language" to the activity's resources; none stored, none applied. */
    public static void applyAppLanguage(Activity activity) {
        new AppPreferences(activity);
        String language = AppPreferences.sharedPreferences.getString("mstudio_language", "");
        if (language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The value of that key in the app config the splash stored. */
    public static String getFfmpegArgument(String key) {
        return RemoteConfig.getString(key);
    }
}
