/*
 * Opens a playback dialog for one song when its menu option is tapped. The menu dialog is closed
 * first, then a PlaybackDialogFragment gets the song in its arguments and is shown through the
 * hosting activity's fragment manager. Any exception on the way is logged, not thrown.
 */
package app.library;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import playback.PlaybackDialogFragment;

public final class PlaybackOptionListener implements View.OnClickListener {

    public final SongListAdapter adapter;

    public final Dialog dialog;

    public final SongModel song;

    public PlaybackOptionListener(SongListAdapter adapter, Dialog dialog, SongModel song) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            PlaybackDialogFragment playbackDialogFragment = new PlaybackDialogFragment();
            Bundle bundle = new Bundle();
            // putParcelable requires SongModel to be Parcelable, and the song travels under the
            // key recording_item.
            bundle.putParcelable("recording_item", song);
            playbackDialogFragment.setArguments(bundle);
            // adapter.context has to be a FragmentActivity; any other context throws
            // ClassCastException, which the catch below logs, so the dialog just does not appear.
            FragmentManager supportFragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // DialogFragment.show with a transaction adds the fragment under the tag
            // dialog_playback and commits the transaction itself.
            playbackDialogFragment.show(transaction, "dialog_playback");
        } catch (Exception e) {
            Log.e("LOG_TAG", "exception", e);
        }
    }
}
