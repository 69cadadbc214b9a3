package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Callback attached to the loaded app-open ad. Its dismissal and a failed show both move on to the
 * main screen.
 */
public final class StartupCallback extends FullScreenContentCallback {
    public final StartupActivity activity;

    public StartupCallback(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.navigateToMain();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.navigateToMain();
    }

    /**
     * The ad being shown leaves the startup screen where it is.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
