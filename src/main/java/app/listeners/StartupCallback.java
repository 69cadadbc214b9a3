package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Callback attached to the loaded object. c and d both move on to the main screen.
 */
public final class StartupCallback extends androidx.activity.result.b_2 {
    public final StartupActivity activity;

    public StartupCallback(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void c() {
        this.activity.navigateToMain();
    }

    @Override
    public final void d() {
        this.activity.navigateToMain();
    }

    /**
     * e leaves the startup screen where it is.
     */
    @Override
    public final void e() {
    }
}
