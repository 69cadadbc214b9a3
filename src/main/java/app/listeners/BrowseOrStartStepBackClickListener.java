package app.listeners;

import android.view.View;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import files.FileBrowserLauncher;

import java.util.regex.Pattern;

/**
 * Mode 0 is the mix screen's file button, which opens the file browser for an audio file (978);
 * any other mode is the video to audio screen's arrow that moves the start back one seek step.
 * Mode 0 requires a MixActivity target. Any other mode requires a VideoToAudioActivity, or the
 * cast throws.
 */
public final class BrowseOrStartStepBackClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;

    public BrowseOrStartStepBackClickListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MixActivity mixActivity = (MixActivity) target;
                FileBrowserLauncher filePicker = new FileBrowserLauncher();
                filePicker.activity = mixActivity;
                // Matches the listed audio extensions case-insensitively at the end of the name.
                filePicker.pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
                filePicker.requestCode = 978;
                filePicker.showHidden = Boolean.FALSE;
                filePicker.title = mixActivity.getString(R.string.app_name);
                filePicker.launch();
                break;
            default:
                VideoToAudioActivity videoActivity = (VideoToAudioActivity) target;
                long currentStart = videoActivity.binding.rangeBar.getSelectedLeftValue().longValue();
                long currentEnd = videoActivity.binding.rangeBar.getSelectedRightValue().longValue();
                // Moves the left handle back one seek step. The result must stay above 0, so a
                // start of 3000 with a step of 5000 is rejected.
                long newStart = currentStart - AppUtils.getSeekStep(videoActivity);
                if (newStart > 0) {
                    videoActivity.updateTimeLabels(newStart, currentEnd);
                    videoActivity.binding.rangeBar.setSelectedLeftValue(newStart);
                }
                break;
        }
    }
}
