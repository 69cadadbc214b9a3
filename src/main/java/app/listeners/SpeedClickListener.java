/*
 * Click handler for two screens. Action 0 sends the mixing preview back, and any other action
 * raises the speed screen's speed by one.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;

public final class SpeedClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public SpeedClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PreviewMixing previewMixing = (PreviewMixing) activity;
                previewMixing.onBackPressed();
                break;
            default:
                SpeedActivity speedActivity = (SpeedActivity) activity;
                long speed = speedActivity.binding.speedSeekbar.getSelectedRightValue().longValue();
                // Speed rises only while it is below 200. For example, 199 becomes 200, and a
                // press at 200 does nothing. Together with the step-down in
                // MixBackShareOrSpeedDownClickListener, the buttons never push the value above 200
                // or below 50.
                if (speed < 200) {
                    long newSpeed = speed + 1;
                    speedActivity.onSpeedChanged(newSpeed);
                    speedActivity.binding.speedSeekbar.setSelectedRightValue(newSpeed);
                    return;
                }
                return;
        }
    }
}
