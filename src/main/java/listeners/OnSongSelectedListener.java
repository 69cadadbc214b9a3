package listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Told which song row (position and song) a list's click or menu is about.
 */
public interface OnSongSelectedListener {
    void onSongSelected(int position, SongModel song);
}
