package app.library;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Closes the song menu, then shows song info. The key passed for the lookup is the song's albumId.
 */
public final class SongInfoClickListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final SongModel song;

    public SongInfoClickListener(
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
        AppUtils.applySong(owner.context, albumID);
    }
}
