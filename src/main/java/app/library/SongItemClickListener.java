package app.library;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Hands the tapped song to the adapter's selectionListener, with the position captured when the
 * row was bound.
 */
public final class SongItemClickListener implements View.OnClickListener {

    public final SongListAdapter adapter;
    public final SongModel song;
    public final int position;

    public SongItemClickListener(SongListAdapter adapter, SongModel songModel, int position) {
        this.adapter = adapter;
        this.song = songModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectionListener.onSongSelected(position, song);
    }
}
