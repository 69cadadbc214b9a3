package app.callback;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * What the save and rename dialogs hand their typed values to: the song and the title, artist,
 * album, bitrate, sample rate and format chosen.
 */
public interface ProcessCallback {
    void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format);
}
