/*
 * However the attached dialog is dismissed, the cut screen runs its onBackPressed, so closing the
 * dialog goes through the screen's own back handling.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

public final class CutDismissListener implements DialogInterface.OnDismissListener {
    public final CutActivity activity;

    public CutDismissListener(CutActivity cutActivity) {
        this.activity = cutActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
