package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;

// When the dialog is dismissed, the omit screen goes back as well.
public final class OmitDismissListener implements DialogInterface.OnDismissListener {
    public final OmitActivity activity;

    public OmitDismissListener(OmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // However the dialog is dismissed, the omit screen also goes back.
        this.activity.onBackPressed();
    }
}
