package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Handles the outcome of a f6.a_2.a_3 load. Both paths end on the main screen, either at once or
 * through StartupCallback.
 */
public final class StartupStepHandler extends f6.a_2.a_3 {
    public final StartupActivity activity;

    public StartupStepHandler(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    /**
     * If the load fails, startup does not wait and moves straight to the main screen.
     */
    @Override
    public final void g(d6.k_2 error) {
        this.activity.navigateToMain();
    }

    @Override
    public final void i(Object result) {
        f6.a_2 loadedAd = (f6.a_2) result;
        StartupActivity startupActivity = this.activity;
        loadedAd.c(new StartupCallback(startupActivity));
        loadedAd.d(startupActivity);
    }
}
