package app.library;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Opens the song menu for one row. This is the same action as RowMenuClickListener with kind 0.
 */
public final class SongClickListener implements View.OnClickListener {
    
    public final SavedSongListAdapter owner;
    public final SongModel song;
    public final int position;

    public SongClickListener(
        SavedSongListAdapter adapter,
        SongModel song,
        int position
    ) {
        this.owner = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.showSongMenu(this.position, view.getContext(), this.song);
    }
}
