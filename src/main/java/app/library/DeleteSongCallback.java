/*
 * Deletes a song once the confirmation dialog it is attached to calls onFinished, choosing the
 * path by Android version.
 */
package app.library;

import android.content.Context;
import android.os.Build;

import app.callback.CommandCallback;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class DeleteSongCallback implements CommandCallback
{
    public final SongListAdapter adapter;

    public final SongModel song;

    public final Context context;

    /**
     * Index of the song in adapter.songs at the time its row was bound.
     */
    public final int position;

    public DeleteSongCallback(SongListAdapter adapter, SongModel song,
        int position, Context context) {
      this.adapter = adapter;
      this.song = song;
      this.position = position;
      this.context = context;
    }

    @Override
    public void onFinished() {
      // From Android 11 the deletion goes through the adapter's deleter.
      if (Build.VERSION.SDK_INT >= 30) {
        // Neither the list nor the view is touched by this callback here; that is left to the
        // deleter.
        this.adapter.deleter.delete(this.song);
      } else {
        AppUtils.deleteSong(this.context, this.song);
        // notifyDataSetChanged rebinds every row, so the click listeners, which hold positions,
        // are rebuilt with indices that match the shortened list.
        this.adapter.songs.remove(this.position);
        this.adapter.notifyDataSetChanged();
      }
    }
}
