/*
 * Connects the mixing preview's first seek bar to the first player only; each progress change sets
 * that player's gain at once, and touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

/**
 * The mixing preview's first volume bar: progress 0-100 is the first player's volume.
 */
public final class FirstVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewMixing activity;

    public FirstVolumeListener(PreviewMixing activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Moves made while firstPlayer is null are dropped, and this listener does not apply them
        // once a player exists.
        if (activity.firstPlayer != null) {
            // Both channels get the same gain: progress 40 gives 0.4f. Dividing by the float 100f
            // keeps the fraction, where integer division would give 0.
            activity.firstPlayer.setVolume(progress / 100f, progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
