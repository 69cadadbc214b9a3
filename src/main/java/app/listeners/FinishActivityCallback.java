/*
 * A dismiss listener tied to one SplitActivity: however the dialog closes, by button, back key or
 * code, the screen ends. It calls finish directly, so the screen's onBackPressed handling does not
 * run.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;

/**
 * Closes the split screen once its error dialog goes away.
 */
public final class FinishActivityCallback implements DialogInterface.OnDismissListener {
    public final SplitActivity activity;

    public FinishActivityCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
