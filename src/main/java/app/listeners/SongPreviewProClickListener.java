/*
 * One instance is created per option, holding that option's index. The dialog's own which argument
 * is ignored and the stored index is passed on, so it must match the option the listener is
 * attached to. The dialog closes before AppUtils.setAs runs with the activity's current song.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.util.AppUtils;

// Clicking an option dismisses the dialog and hands the chosen option and the song to AppUtils.
public final class SongPreviewProClickListener implements DialogInterface.OnClickListener {
    public final SongPreviewProActivity activity;
    public final int index;

    public SongPreviewProClickListener(SongPreviewProActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SongPreviewProActivity songPreviewProActivity = this.activity;
        dialogInterface.dismiss();
        SongModel songModel = songPreviewProActivity.song;
        AppUtils.setAs(this.index, songPreviewProActivity, songModel);
    }
}
