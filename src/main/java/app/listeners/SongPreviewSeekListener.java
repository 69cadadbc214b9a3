package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

// Keeps the player in step with the seek bar: on a real drag, jump the player to that
// position; starting and stopping the touch need no action.
public final class SongPreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SongPreviewProActivity activity;

    public SongPreviewSeekListener(SongPreviewProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Progress set from code, such as playback updates, must not move
        // the player.
        if (fromUser) {
            MediaPlayer mediaPlayer = this.activity.mediaPlayer;
            if (mediaPlayer != null) {
                // The progress is passed to seekTo, so the bar's values are treated as
                // milliseconds.
                mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
