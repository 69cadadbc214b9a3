/*
 * Forwards the cut screen's range-bar changes to the screen, with the left and right values passed
 * through unchanged, so all range handling stays in CutActivity.
 */
package callbacks;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * The cut screen's range bar listener: hands each change to CutActivity.onRangeChanged.
 */
public final class CutRangeListener implements RangeProgressBar.OnRangeChangeListener {
    public final CutActivity activity;

    public CutRangeListener(CutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        // Called for every change the bar reports, in the same order.
        activity.onRangeChanged(left, right);
    }
}
