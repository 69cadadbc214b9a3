/*
 * Closes the song menu and opens a RenameDialog for the chosen song, with a MediaActionHandler
 * built on the same adapter as the dialog's callback.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import app.dialog.RenameDialog;
import app.task.MediaActionHandler;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class RenameOptionListener implements View.OnClickListener {

    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public RenameOptionListener(SongListAdapter adapter, Dialog dialog, SongModel model) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = model;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // This local dialog shadows the field. The menu was already dismissed above, so from here
        // on dialog means the new RenameDialog.
        RenameDialog dialog = new RenameDialog(adapter.context);
        dialog.song = song;
        dialog.callback = new MediaActionHandler(adapter, adapter.context);
        dialog.show();
    }
}
