package callbacks;

import org.json.JSONException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.network.ConfigResponseListener;
import app.listeners.StartupStepHandler;
import app.util.AppUtils;
import config.RemoteConfig;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Response listener of the splash's config request: stores the config JSON in RemoteConfig, then
 * loads the app-open ad through StartupStepHandler, which goes on to the dashboard (with no ads, at once).
 */
public final class StartupConfigListener implements ConfigResponseListener {
    public final StartupActivity activity;

    public StartupConfigListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            RemoteConfig.save(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppUtils.canLoadAds(activity)) {
            AppOpenAd.load(activity, RemoteConfig.getString("bmp3_ads_app_open"), new AdRequest.Builder().build(),
                    new StartupStepHandler(activity));
        } else {
            activity.navigateToMain();
        }
    }
}
