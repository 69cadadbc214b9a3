package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * Only closes the dialog.
 */
public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int j = SongPreviewProActivity.initialPosition;
        dialogInterface.dismiss();
    }
}
