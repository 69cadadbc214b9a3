/*
 * Dialog button listener for the song preview screen that passes the current song to
 * AppUtils.setAs, together with a position chosen when the listener is made.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.util.AppUtils;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final SongPreviewActivity activity;
    /**
     * position goes unchanged to setAs as its first argument. The which argument is ignored, so
     * every button wired to this listener does the same thing.
     */
    public final int position;

    public DeleteDialogClickListener(SongPreviewActivity songPreviewActivity, int position) {
        this.activity = songPreviewActivity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SongPreviewActivity songPreviewActivity = this.activity;
        // The dialog closes first. The position fixed at construction then goes with the
        // activity's current song to AppUtils.setAs.
        dialogInterface.dismiss();
        SongModel songModel = songPreviewActivity.songModel;
        AppUtils.setAs(this.position, songPreviewActivity, songModel);
    }
}
