/*
 * Handles a tap for one of four screens, with the mode choosing both which activity the target
 * must be and what the tap does. Mode 0 empties the mix screen's second slot, mode 1 asks the
 * preview screen for ringtone permission with request 2, mode 2 raises the speed screen's pitch by
 * one, and any other mode pushes the video range end forward one seek step. Each branch casts the
 * target, so a mode paired with the wrong activity throws ClassCastException on the first tap.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class AdjustClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public AdjustClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MixActivity mixActivity = (MixActivity) target;
                ArrayList<SongModel> secondSelection = mixActivity.secondTrackSelection;
                if (secondSelection.size() != 0) {
                    for (int i = 0; i < mixActivity.selectedTracks.size(); i++) {
                        // Tracks match the slot's song by albumId alone, so every selected track
                        // sharing that albumId is removed, not just one.
                        if (secondSelection.get(0).albumId == mixActivity.selectedTracks.get(i).albumId) {
                            // i-- makes the loop check the same index again, because it now holds
                            // the next element; with matches at 1 and 2, the old index 2 shifts to
                            // 1 and is not skipped.
                            mixActivity.selectedTracks.remove(i--);
                        }
                    }
                    secondSelection.clear();
                    mixActivity.binding.secondAudioNameView.setText(null);
                }
                break;
            case 1:
                SongPreviewProActivity songActivity = (SongPreviewProActivity) target;
                songActivity.checkRingtonePermission(2);
                break;
            case 2:
                SpeedActivity speedActivity = (SpeedActivity) target;
                long currentPitch = speedActivity.binding.pitchSeekbar.getSelectedRightValue().longValue();
                // The pitch stops at 200: 199 becomes 200, and at 200 the tap changes nothing and
                // no callback runs.
                if (currentPitch < 200) {
                    currentPitch++;
                    speedActivity.onPitchChanged(currentPitch);
                    speedActivity.binding.pitchSeekbar.setSelectedRightValue(currentPitch);
                }
                break;
            default:
                VideoToAudioActivity videoActivity = (VideoToAudioActivity) target;
                long currentStart = videoActivity.binding.rangeBar.getSelectedLeftValue().longValue();
                long currentEnd = videoActivity.binding.rangeBar.getSelectedRightValue().longValue();
                long duration = videoActivity.videoModel.duration;
                long newEnd = currentEnd + AppUtils.getSeekStep(videoActivity);
                // The end may land exactly on the duration but not past it; a step that would
                // overshoot is dropped, not clamped to the duration.
                if (newEnd <= duration) {
                    videoActivity.updateTimeLabels(currentStart, newEnd);
                    videoActivity.binding.rangeBar.setSelectedRightValue(newEnd);
                }
                break;
        }
    }
}
