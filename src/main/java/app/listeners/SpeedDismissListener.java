/*
 * Sends the speed screen back through onBackPressed whenever the dialog it is attached to is
 * dismissed, whether by a button, by cancelling or from code.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;

public final class SpeedDismissListener implements DialogInterface.OnDismissListener {
    public final SpeedActivity activity;

    public SpeedDismissListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
