package app.library;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import playback.PlaybackDialogFragment;

/**
 * Opens the playback dialog fragment for a song chosen from the song menu.
 */
public final class PlaybackDialogListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final SongModel song;

    public PlaybackDialogListener(
        SavedSongListAdapter adapter,
        Dialog dialog,
        SongModel song
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // The menu dialog closes before the fragment is shown.
        this.dialog.dismiss();

        // owner.context must be a FragmentActivity. If it is not, or anything else here
        // throws, the exception is only logged and the user sees no message.
        try {
            PlaybackDialogFragment fragment = new PlaybackDialogFragment();
            Bundle bundle = new Bundle();
            // The song goes into the bundle under the key "recording_item".
            bundle.putParcelable("recording_item", song);
            fragment.setArguments(bundle);

            // Shows the dialog fragment through a committed transaction
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) owner.context;
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The fragment is added under the tag "dialog_playback".
            fragment.show(fragmentManager, "dialog_playback");
        } catch(Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }
}
