package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Handles the outcome of an AppOpenAd load. Both paths end on the main screen, either at once or
 * through StartupCallback.
 */
public final class StartupStepHandler extends AppOpenAd.AppOpenAdLoadCallback {
    public final StartupActivity activity;

    public StartupStepHandler(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    /**
     * If the load fails, startup does not wait and moves straight to the main screen.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.navigateToMain();
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        loadedAd.setFullScreenContentCallback(new StartupCallback(activity));
        loadedAd.show(activity);
    }
}
