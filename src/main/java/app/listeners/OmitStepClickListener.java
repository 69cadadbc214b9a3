package app.listeners;

import android.view.View;

import app.task.UiActionHandler;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;

/**
 * The omit screen's four step arrows, as on the cut screen: 0 moves the start back one seek step,
 * 1 the start forward, 2 the end back and 3 the end forward; a step that leaves the song or
 * crosses the other edge is dropped.
 */
public final class OmitStepClickListener implements View.OnClickListener {
    public final OmitActivity activity;
    public final int kind;

    public OmitStepClickListener(OmitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        long left = activity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
        long right = activity.binding.rangeProgressBar.getSelectedRightValue().longValue();
        long step = AppUtils.getSeekStep(activity);
        switch (kind) {
            case 0:
                left -= step;
                if (left <= 0) {
                    return;
                }
                break;
            case 1:
                left += step;
                if (left >= right) {
                    return;
                }
                break;
            case 2:
                right -= step;
                if (right <= left) {
                    return;
                }
                break;
            default:
                right += step;
                if (right > activity.songModel.duration) {
                    return;
                }
        }
        // The range handler relabels, seeks and moves the bar, as after a drag.
        new UiActionHandler(3, activity).onRangeChanged(left, right);
    }
}
