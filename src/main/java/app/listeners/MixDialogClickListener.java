/*
 * Any button of the attached dialog makes the mix screen run checkPermissionsAndLoad. The pressed
 * button is not checked, so positive and negative behave the same.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;

public final class MixDialogClickListener implements DialogInterface.OnClickListener {
    public final MixActivity activity;

    public MixDialogClickListener(MixActivity mixActivity) {
        this.activity = mixActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.checkPermissionsAndLoad();
    }
}
