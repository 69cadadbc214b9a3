package player;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * The pitch bar's listener: its right value (50 to 200) becomes the preview's pitch.
 */
public final class PitchSeekListener implements RangeProgressBar.OnRangeChangeListener {
    public final SpeedActivity activity;

    public PitchSeekListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        activity.onPitchChanged(right);
    }
}
