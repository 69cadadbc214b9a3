/*
 * Sends VolumeActivity back through onBackPressed whenever its dialog is dismissed, whether by a
 * button, the back key or a dismiss() call.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;

public final class VolumeDismissListener implements DialogInterface.OnDismissListener {
    public final VolumeActivity activity;

    public VolumeDismissListener(VolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
