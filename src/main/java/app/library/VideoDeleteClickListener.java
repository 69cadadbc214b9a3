/*
 * Closes a video row's action dialog and asks for confirmation in a CancelableDialog. The
 * confirming listener, VideoDeleteConfirmListener, receives the adapter, video, row position and
 * the confirmation dialog itself. Holding the dialog lets it dismiss the dialog once deletion
 * ends.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import app.dialog.CancelableDialog;

import app.data.VideoModel;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class VideoDeleteClickListener implements View.OnClickListener {

    public final VideoListAdapter owner;
    public final Dialog dialog;
    public final int position;
    public final VideoModel video;

    public VideoDeleteClickListener(
        VideoListAdapter adapter,
        Dialog dialog,
        int position,
        VideoModel video
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        CancelableDialog cancelableDialog = new CancelableDialog(owner.context);
        // The dialog is handed to its own listener before show(), so the listener can dismiss it
        // later.
        cancelableDialog.listener = new VideoDeleteConfirmListener(owner, video, this.position, cancelableDialog);
        cancelableDialog.title = owner.context.getResources().getString(R.string.delete_song);
        // Joins the prompt string, a space, the video title and " ?". With an empty delimiter
        // String.join just concatenates, and a null title appears as "null".
        cancelableDialog.message = String.join("",
            new StringBuilder().append(owner.context.getResources().getString(R.string.delete_song_message))
                .append(" "),
            video.title,
            " ?"
        );
        cancelableDialog.negativeText = owner.context.getResources().getString(R.string.progress_dialog_cancel);
        cancelableDialog.positiveText = owner.context.getResources().getString(R.string.delete_label);
        
        // Being cancelable, the dialog can be closed with back or an outside tap, without
        // deleting.
        cancelableDialog.setCancelable(true);

        cancelableDialog.show();
    }
}
