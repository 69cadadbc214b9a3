package app.library;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Closes the song menu, then shares the song. The id passed to the share is the song's albumId.
 */
public final class ShareSavedSongClickListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final SongModel song;

    public ShareSavedSongClickListener(
        SavedSongListAdapter adapter,
        Dialog dialog,
        SongModel song
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        long albumID = this.song.albumId;
        AppUtils.shareSong(owner.context, albumID);
    }
}
