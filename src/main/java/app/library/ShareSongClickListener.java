/*
 * Menu handler that closes the song's option dialog and then asks AppUtils.shareSong to share,
 * using the adapter's context and an id read from the song.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Share option of the song menu: it passes the song's albumId, not its songId.
 */
public final class ShareSongClickListener implements View.OnClickListener {
  public final SongListAdapter adapter;
  public final Dialog dialog;
  public final SongModel song;
  public ShareSongClickListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
    this.adapter = adapter;
    this.dialog = dialog;
    this.song = song;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    // Read from the song captured when the menu was built.
    long id = song.albumId;
    AppUtils.shareSong(adapter.context, id);
  }
}
