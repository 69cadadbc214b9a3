/*
 * Runs one click handler on several editor screens, and the mode fixed at construction picks the
 * action. Modes 0 and 2, and any value not matched, act as back buttons on the bitrate, settings
 * and volume screens. Mode 1 moves the mute range's left handle forward by one seek step. Mode 3
 * raises the stored seek-step count and refreshes the label. The activity passed in must match the
 * mode, because each case casts it to one concrete screen.
 */
package app.listeners;

import android.view.View;

import app.util.AppPreferences;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes for this listener.
     */
    public final int mode;
    public final BaseActivity activity;

    public ActivityNavClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BitrateActivity bitrateActivity = (BitrateActivity) activity;
                bitrateActivity.onBackPressed();
                return;
            case 1:
                MuteActivity muteActivity = (MuteActivity) activity;
                // The left handle moves right by one seek step only while it stays strictly left
                // of the right handle. For example, left 1000, step 500 and right 1400 give 1500,
                // which is refused, so nothing changes.
                long left = muteActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                long right = muteActivity.binding.rangeProgressBar.getSelectedRightValue().longValue();
                long newLeft = left + AppUtils.getSeekStep(muteActivity);
                if (newLeft < right) {
                    muteActivity.onRangeChanged(newLeft, right);
                    muteActivity.binding.rangeProgressBar.setSelectedLeftValue(newLeft);
                    return;
                }
                return;
            case 2:
                SettingActivity settingActivity = (SettingActivity) activity;
                settingActivity.onBackPressed();
                return;
            case 3:
                SplitActivity splitActivity = (SplitActivity) activity;
                // AppPreferences is initialised before the counter is read and written.
                AppPreferences.init(splitActivity);
                // The label is rewritten only after the increased count has been stored.
                AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
                splitActivity.binding.currentTimeView.setText(AppUtils.getSeekStepLabel(splitActivity));
                return;
            default:
                // Any mode other than 0 to 3 ends up here, so the activity must be a
                // VolumeActivity or the cast throws.
                VolumeActivity volumeActivity = (VolumeActivity) activity;
                volumeActivity.onBackPressed();
                return;
        }
    }
}
