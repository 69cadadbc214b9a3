/*
 * Seeks the bitrate screen's MediaPlayer to the seek bar position whenever the user drags the bar.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;

public final class BitrateSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BitrateActivity activity;

    public BitrateSeekListener(BitrateActivity bitrateActivity) {
        this.activity = bitrateActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mediaPlayer;
        // Only user changes seek, so progress set from code does not call seekTo. With no player
        // nothing happens. progress goes straight to seekTo as milliseconds.
        if (fromUser && (mediaPlayer = this.activity.mediaPlayer) != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Start and stop of a touch need no action, because each drag step already seeks.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
