package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

/**
 * Any dismissal of the dialog returns through CutActivity's back handling.
 */
public final class CutDismissListener2 implements DialogInterface.OnDismissListener {
    public final CutActivity activity;

    public CutDismissListener2(CutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int j = CutActivity.defaultValue;
        activity.onBackPressed();
    }
}
