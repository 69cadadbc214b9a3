/*
 * Moves from the startup screen to the dashboard. run starts DashboardActivity and then finishes
 * the startup activity, so the startup screen is not left on the back stack.
 */
package app.listeners;

import android.content.Intent;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

public final class StartupDashboardRunnable implements Runnable {
    public final StartupActivity activity;

    public StartupDashboardRunnable(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StartupActivity startupActivity = this.activity;
        startupActivity.startActivity(new Intent(startupActivity, DashboardActivity.class));
        startupActivity.finish();
    }
}
