/*
 * Handles a click on whichever screen built it, chosen by the action fixed at construction. The
 * branches share a promotional text with the app's store link, step the mute range's end or the
 * split point by the app's seek step, open the store page, or lower the volume by one. The step
 * branches check their bound before moving and otherwise ignore the click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Action 0 shares the app from the dashboard, 1 moves the mute range's end forward, 2 opens the
 * app's store page from the settings, 3 moves the split point back and any other steps the volume
 * down.
 * Click handler shared by several screens. The action selects the branch, and the activity must be
 * the type that branch casts to.
 */
public final class ShareRateOrStepClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public ShareRateOrStepClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DashboardActivity dashboardActivity = (DashboardActivity) activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The store link is completed with the package name at runtime, so it points at
                // whatever application id is installed.
                intent.putExtra("android.intent.extra.TEXT", "Cut the best Part,Create  mashups , Merge unlimited tracks, Change Formats & Bitrate of audio,Change Speed of audio sound .Download amazing Best mp3 editor.  https://play.google.com/store/apps/details?id=" + dashboardActivity.getApplicationContext().getPackageName());
                dashboardActivity.startActivity(Intent.createChooser(intent, dashboardActivity.getResources().getString(R.string.app_name)));
                return;
            case 1:
                MuteActivity muteActivity = (MuteActivity) activity;
                long left = muteActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                // The end moves by the seek step and is applied only if it stays within the song's
                // duration. For example, with a 60000 ms song, an end at 58000 and a step of 5000,
                // the result 63000 is rejected. Nothing changes and the end is not clamped to the
                // duration.
                long newRight = muteActivity.binding.rangeProgressBar.getSelectedRightValue().longValue() + AppUtils.getSeekStep(muteActivity);
                if (newRight <= muteActivity.songModel.duration) {
                    muteActivity.onRangeChanged(left, newRight);
                    muteActivity.binding.rangeProgressBar.setSelectedRightValue(newRight);
                    return;
                }
                return;
            case 2:
                SettingActivity settingActivity = (SettingActivity) activity;
                AppUtils.openStorePage(settingActivity);
                return;
            case 3:
                SplitActivity splitActivity = (SplitActivity) activity;
                // The split view is held as a general type and cast to RangeProgressBar, whose
                // right value is read as the split point.
                long splitPoint = ((RangeProgressBar) splitActivity.binding.totalTimeView).getSelectedRightValue().longValue();
                // A step that would reach 0 or below does nothing.
                if (splitPoint - AppUtils.getSeekStep(splitActivity) > 0) {
                    // The step is fetched again here. The activity seeks first, then the bar is
                    // moved to the same position.
                    long position = splitPoint - AppUtils.getSeekStep(splitActivity);
                    splitActivity.seekToPosition(position);
                    ((RangeProgressBar) splitActivity.binding.totalTimeView).setSelectedRightValue(position);
                    return;
                }
                return;
            default:
                VolumeActivity volumeActivity = (VolumeActivity) activity;
                long volume = volumeActivity.binding.volumeSeekbar.getSelectedRightValue().longValue();
                // Volume only goes down while it is above 50. For example, 51 becomes 50, and a
                // press at 50 is ignored. setVolume runs before the bar is updated.
                if (volume > 50) {
                    long newVolume = volume - 1;
                    volumeActivity.setVolume(newVolume);
                    volumeActivity.binding.volumeSeekbar.setSelectedRightValue(newVolume);
                    return;
                }
                return;
        }
    }
}
