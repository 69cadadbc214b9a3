/*
 * Opens the per-row menu for both lists. For songs it defers to the adapter's showSongMenu. For
 * videos it builds a bottom dialog from video_action_dialog and checks that its three text views
 * exist. It then wires them to ItemOptionClickListener (view), VideoDeleteClickListener (delete)
 * and MediaActionClickListener (share). All three share the one dialog, so each can dismiss it.
 */
package app.library;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.VideoModel;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;

/**
 * Handler for a row's menu button. Kind 0 opens the song menu of a SavedSongListAdapter; any other
 * kind opens the video action dialog. target and payload must match the kind, or the casts throw
 * ClassCastException.
 */
public final class RowMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter target;
    public final Serializable payload;
    /**
     * The adapter position at bind time. It is handed to the delete listener, which removes that
     * index from the list.
     */
    public final int position;

    public RowMenuClickListener(
        RecyclerView.Adapter adapter,
        Serializable model,
        int index,
        int type
    ) {
        this.kind = type;
        this.target = adapter;
        this.payload = model;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind) {
            case 0: {
                SavedSongListAdapter owner = (SavedSongListAdapter) this.target;
                SongModel song = (SongModel) this.payload;
                // The menu is built with the clicked view's context, not the adapter's stored
                // context.
                owner.showSongMenu(this.position, view.getContext(), song);
            } break;
            default: {
                VideoListAdapter owner = (VideoListAdapter) this.target;
                VideoModel video = (VideoModel) this.payload;
                Dialog dialog = new Dialog(owner.context, R.style.AppDialogTheme);
                // Gravity 80 is Gravity.BOTTOM, so the dialog sits at the bottom edge of the
                // screen.
                dialog.getWindow().setGravity(80);

                // Inflated with a null parent; the dialog window becomes its parent in
                // setContentView.
                View contentView = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.video_action_dialog, null, false);

                // missingId follows the order of the lookups, so the exception names the first
                // view that is missing.
                int missingId = R.id.deleteTextView;
                TextView deleteTextView = (TextView) ViewBindings.findChildViewById(contentView, R.id.deleteTextView);
                if (deleteTextView != null) {
                    missingId = R.id.playSongTextView;
                    TextView playSongTextView = (TextView) ViewBindings.findChildViewById(contentView, R.id.playSongTextView);
                    if (playSongTextView != null) {
                        missingId = R.id.shareTextView;
                        TextView shareTextView = (TextView) ViewBindings.findChildViewById(contentView, R.id.shareTextView);
                        if (shareTextView != null) {
                            // The layout root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            dialog.setContentView((RelativeLayout) contentView);
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are
                            // set after setContentView, so the window spans the full width.
                            dialog.getWindow().setLayout(-1, -2);

                            // Kind 1 steers ItemOptionClickListener and MediaActionClickListener
                            // into their video branches.
                            ItemOptionClickListener clickListener = new ItemOptionClickListener(
                                owner,
                                dialog,
                                video,
                                1
                            );
                            playSongTextView.setOnClickListener(clickListener);

                            VideoDeleteClickListener deleteClickListener = new VideoDeleteClickListener(
                                owner,
                                dialog,
                                this.position,
                                video
                            );
                            deleteTextView.setOnClickListener(deleteClickListener);

                            MediaActionClickListener shareClickListener = new MediaActionClickListener(
                                owner,
                                dialog,
                                video,
                                1
                            );
                            shareTextView.setOnClickListener(shareClickListener);

                            dialog.show();
                            return;
                        }
                    }
                }

                // Reached only when deleteTextView, playSongTextView or shareTextView is absent
                // from video_action_dialog.
                String resources = contentView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resources));
            }
        }
    }
}
