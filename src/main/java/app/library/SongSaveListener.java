/*
 * Receives the rename result through ProcessCallback.onExport; ItemOptionClickListener installs it
 * as the RenameDialog callback. Only the title and the song's albumId and path are used. The
 * bitrate, sample rate, format, artist and album arguments are ignored.
 */
package app.library;

import android.content.Context;

import app.callback.ActionCallback;

import app.callback.ProcessCallback;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongSaveListener implements ProcessCallback {

    public final SavedSongListAdapter owner;
    public final Context context;

    public SongSaveListener(
        SavedSongListAdapter adapter,
        Context context
    ) {
        this.owner = adapter;
        this.context = context;
    }

    @Override
    public void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        try {
            // updateSong runs first; if it throws, renameSong is skipped and the catch block runs.
            AppUtils.updateSong(context, title, song.albumId, song.getPath());
            owner.renameSong(title, song.getPath());
        } catch(Exception e) {
            // On failure the error is printed, and the adapter's reloadCallback runs in place of
            // the local rename when one is set.
            e.printStackTrace();

            ActionCallback callback = owner.reloadCallback;
            if(callback != null) {
                callback.execute();
            }
        }
    }
}
