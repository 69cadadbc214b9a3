/*
 * Connects the mixing preview's second seek bar to the second player only; each progress change
 * sets that player's gain at once, and the touch callbacks are empty.
 */
package app.listeners;

import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

/**
 * The mixing preview's second volume bar: progress 0-100 is the second player's volume.
 */
public final class SecondVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewMixing activity;

    public SecondVolumeListener(PreviewMixing activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While secondPlayer is null the move is ignored, and the value is not stored to apply
        // once the player exists.
        if (activity.secondPlayer != null) {
            // The same gain goes to both channels: progress 75 gives 0.75f, because the float
            // divisor keeps the fraction.
            activity.secondPlayer.setVolume(progress / 100f, progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
