/*
 * Moves VolumeActivity's player to the seek bar position when the user drags the bar.
 */
package app.listeners;

import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeActivity activity;

    public VolumeSeekListener(VolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code has fromUser false and is skipped, so it never seeks; a null
        // player also skips.
        if (fromUser && activity.player != null) {
            activity.player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
