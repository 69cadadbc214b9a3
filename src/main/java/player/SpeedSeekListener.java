package player;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * The speed bar's listener: its right value (50 to 200) becomes the preview's speed.
 */
public final class SpeedSeekListener implements RangeProgressBar.OnRangeChangeListener {
    public final SpeedActivity activity;

    public SpeedSeekListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        activity.onSpeedChanged(right);
    }
}
