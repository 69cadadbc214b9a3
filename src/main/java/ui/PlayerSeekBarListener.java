package ui;

import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;

/**
 * The speed screen's preview seek bar: a drag by the user seeks the player (ms).
 */
public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedActivity activity;

    public PlayerSeekBarListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
