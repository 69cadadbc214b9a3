/*
 * One click handler shared by several editor screens, and the mode chosen at construction decides
 * the action. Mode 0 pauses the bitrate screen's playback and opens a save dialog set up for a
 * bitrate export. Mode 1 moves the mute range's left handle back by one seek step. Any other mode
 * raises the volume screen's level by one. Each case casts the activity, so it must match the
 * mode.
 */
package app.listeners;

import android.view.View;

import app.dialog.SaveDialog;
import app.task.ConversionCallback;
import app.util.ActionType;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;

public final class EditorTabClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public EditorTabClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One listener class serves several editor screens; the mode selects the screen
        switch (mode) {
            case 0:
                BitrateActivity bitrateActivity = (BitrateActivity) activity;
                // Playback is paused before the save dialog appears.
                bitrateActivity.pausePlayback();
                // The dialog is given the song, the export kind and a ConversionCallback bound to
                // this activity, all before show() is called.
                SaveDialog saveDialog = new SaveDialog(bitrateActivity);
                saveDialog.song = bitrateActivity.song;
                saveDialog.saveMode = ActionType.BITRATE;
                saveDialog.callback = new ConversionCallback(bitrateActivity);
                saveDialog.show();
                return;
            case 1:
                MuteActivity muteActivity = (MuteActivity) activity;
                long left = muteActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                long right = muteActivity.binding.rangeProgressBar.getSelectedRightValue().longValue();
                // The new left edge must stay above zero. For example, left 800 and step 1000 give
                // -200, which is refused, so this button never sets the handle to exactly 0.
                long newLeft = left - AppUtils.getSeekStep(muteActivity);
                if (newLeft > 0) {
                    muteActivity.onRangeChanged(newLeft, right);
                    muteActivity.binding.rangeProgressBar.setSelectedLeftValue(newLeft);
                    return;
                }
                return;
            default:
                VolumeActivity volumeActivity = (VolumeActivity) activity;
                long volume = volumeActivity.binding.volumeSeekbar.getSelectedRightValue().longValue();
                // The volume rises one unit per click and stops at 200: 199 becomes 200, and 200
                // stays 200.
                if (volume < 200) {
                    long newVolume = 1 + volume;
                    volumeActivity.setVolume(newVolume);
                    volumeActivity.binding.volumeSeekbar.setSelectedRightValue(newVolume);
                    return;
                }
                return;
        }
    }
}
