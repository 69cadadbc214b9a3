/*
 * Handles the delete entry of a song's menu: it closes the menu dialog and opens a cancelable
 * confirmation whose listener is a DeleteSongCallback for the same song and position.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.dialog.CancelableDialog;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class DeleteSongClickListener implements View.OnClickListener {
  public final SongListAdapter adapter;
  public final Dialog dialog;
  public final int position;
  public final SongModel song;
  public DeleteSongClickListener(SongListAdapter adapter, Dialog dialog, int position, SongModel song) {
    this.adapter = adapter;
    this.dialog = dialog;
    this.position = position;
    this.song = song;
  }

  @Override
  public void onClick(View view) {
    // This still refers to the field; from the next line on, the local named dialog shadows it, so
    // the dismissal must stay first.
    dialog.dismiss();
    Context context = adapter.context;
    final CancelableDialog dialog = new CancelableDialog(context);
    dialog.listener = new DeleteSongCallback(adapter, song, position, context);
    dialog.title = context.getResources().getString(R.string.delete_song);
    // For a song titled "Intro" the text is the delete_song_message string, a space, "Intro", then
    // " ?".
    dialog.message = context.getResources().getString(R.string.delete_song_message) + " " + song.getTitle() + " ?";
    dialog.negativeText = context.getResources().getString(R.string.progress_dialog_cancel);
    dialog.positiveText = context.getResources().getString(R.string.delete_label);
    dialog.setCancelable(true);
    dialog.show();
  }
}
