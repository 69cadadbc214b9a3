/*
 * Opens a dialog that starts playing one saved song at once and lets the user pause and resume it;
 * the player lives in a field so onDestroy can release it.
 */
package playback;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Plays the song passed under "recording_item" while the dialog is open: its title and a
 * pause/play button. Closing the dialog stops it.
 */
public class PlaybackDialogFragment extends DialogFragment {
    public MediaPlayer player;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The song must be passed as a parcelable under this key; a missing one makes the title
        // line fail.
        SongModel song = requireArguments().getParcelable("recording_item");
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_playback, null, false);
        ((TextView) view.findViewById(R.id.playbackTitleTextView)).setText(song.getTitle());
        Button toggle = view.findViewById(R.id.playbackToggleButton);
        try {
            player = AppUtils.createMediaPlayer(requireContext());
            player.setDataSource(song.getPath());
            // prepare() is synchronous, so the dialog is built only after the file is ready or has
            // failed.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the player is dropped, and the button then does nothing.
            player = null;
        }
        toggle.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                // The label names the next action: after a pause it offers play.
                toggle.setText(R.string.play_text);
            } else {
                player.start();
                toggle.setText(R.string.pause_text);
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because a failed setup leaves player null.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
