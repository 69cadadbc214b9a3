package app.library;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.fragment.PlaybackDialogFragment;

/**
 * Opens the playback dialog fragment for a song chosen from the song menu.
 */
public final class PlaybackDialogListener implements View.OnClickListener {

    public final SongListAdapter2 owner;
    public final Dialog dialog;
    public final SongModel song;

    public PlaybackDialogListener(
        SongListAdapter2 adapter,
        Dialog dialog,
        SongModel song
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        SongModel song = this.song;
        SongListAdapter2 owner = this.owner;
        owner.getClass();
        // The menu dialog closes before the fragment is shown.
        this.dialog.dismiss();

        // owner.context must be an androidx.fragment.app.o_2. If it is not, or anything else here
        // throws, the exception is only logged and the user sees no message.
        try {
            new PlaybackDialogFragment();
            PlaybackDialogFragment fragment = new PlaybackDialogFragment();
            Bundle bundle = new Bundle();
            // The song goes into the bundle under the key "recording_item".
            bundle.putParcelable("recording_item", song);
            selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R(bundle);

            // Shows the dialog fragment through a committed transaction
            androidx.fragment.app.o_2 activity = (androidx.fragment.app.o_2) owner.context;
            androidx.fragment.app.w_2 fragmentManager = activity.r();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            fragment.o0 = false;
            fragment.p0 = true;
            // The fragment is added under the tag "dialog_playback".
            transaction.e(0, fragment, "dialog_playback", 1);
            fragment.n0 = false;
            fragment.j0 = transaction.d(false);
        } catch(Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }
}
