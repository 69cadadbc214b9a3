package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;

import java.util.Iterator;

/**
 * The app config that the splash receives (ad ids, the ads switch, the ffmpeg option names),
 * kept in its own SharedPreferences, one string per top-level key.
 */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPreferences() {
        return AudioApplication.instance.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    /** Stores every top-level value of the config JSON under its key. */
    public static void save(String json) throws JSONException {
        JSONObject config = new JSONObject(json);
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            editor.putString(key, config.getString(key));
        }
        editor.apply();
    }

    /** The stored value, or "" when the config has none. */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getPreferences().getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
