/*
 * Carries out a confirmed deletion of one song for SavedSongListAdapter, run through onFinished
 * once the confirming command completes. On API 30 and above the song goes to the adapter's
 * deleter. Below that, AppUtils deletes it here and the row is then dropped from the adapter's
 * list.
 */
package app.library;

import android.content.Context;
import android.os.Build;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callback.CommandCallback;
import callback.MediaStoreDeleter;
import app.util.AppUtils;

/**
 * Runs a confirmed delete of one song from SavedSongListAdapter.
 */
public final class DeleteSongTask implements CommandCallback {

    public final SavedSongListAdapter adapter;
    public final SongModel song;
    public final int position;
    public final Context context;

    public DeleteSongTask(SavedSongListAdapter adapter, SongModel song, int position, Context context) {
        this.adapter = adapter;
        this.song = song;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onFinished() {
        if (Build.VERSION.SDK_INT >= 30) {
            // API 30+ hands the deletion to the adapter's delete requester
            MediaStoreDeleter deleter = adapter.deleter;
            deleter.delete(song);
        } else {
            AppUtils.deleteSong(context, song);

            // position is the index captured when the row was bound. It only matches this song
            // while adapter.songs has not changed since that bind, and notifyDataSetChanged
            // rebinds every row so the captured indexes match again.
            adapter.songs.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
