/*
 * Lets the user scrub the split screen's player. Only moves made by the user seek the MediaPlayer,
 * so progress set by code does not trigger a seek back into the player.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;

public final class SplitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SplitActivity activity;

    public SplitSeekBarListener(SplitActivity splitActivity) {
        this.activity = splitActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            MediaPlayer mediaPlayer = this.activity.mediaPlayer;
            // Without a player, the move is ignored.
            if (mediaPlayer != null) {
                // The progress value goes straight to seekTo, which takes milliseconds, so the
                // bar's range must be in milliseconds of the track.
                mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
