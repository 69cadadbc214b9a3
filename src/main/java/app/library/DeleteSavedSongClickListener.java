/*
 * Turns the delete entry of a saved song's menu into a confirmation step. It closes the menu
 * dialog, then opens a CancelableDialog whose listener is a DeleteSongTask bound to the adapter,
 * song, row position and context. Every text field is filled before show(), so the dialog already
 * has them when it appears.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import app.dialog.CancelableDialog;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class DeleteSavedSongClickListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final int position;
    public final SongModel song;

    public DeleteSavedSongClickListener(
        SavedSongListAdapter adapter,
        Dialog dialog,
        int position,
        SongModel song
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        CancelableDialog cancelableDialog = new CancelableDialog(owner.context);
        // The row position is captured here, so DeleteSongTask acts on the index the menu was
        // opened for.
        cancelableDialog.listener = new DeleteSongTask(owner, song, this.position, owner.context);
        cancelableDialog.title = owner.context.getResources().getString(R.string.delete_song);
        // The message is the delete prompt string, a space, the song title and " ?".
        cancelableDialog.message = owner.context.getResources().getString(R.string.delete_song_message)
                + " " + song.getTitle() + " ?";
        cancelableDialog.negativeText = owner.context.getResources().getString(R.string.progress_dialog_cancel);
        cancelableDialog.positiveText = owner.context.getResources().getString(R.string.delete_label);
        
        // Being cancelable, the dialog can also be dismissed with back or an outside tap, without
        // deleting.
        cancelableDialog.setCancelable(true);

        cancelableDialog.show();
    }
}
