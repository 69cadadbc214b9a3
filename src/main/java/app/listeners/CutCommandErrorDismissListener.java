package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

/**
 * Dismiss listener of the message shown when the cut command cannot be started.
 * Any dismissal of the dialog returns through CutActivity's back handling.
 */
public final class CutCommandErrorDismissListener implements DialogInterface.OnDismissListener {
    public final CutActivity activity;

    public CutCommandErrorDismissListener(CutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
