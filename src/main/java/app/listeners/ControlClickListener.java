/*
 * Handles a second button for the same four screens, with the mode choosing the action. Mode 0
 * merges both mix slots into the track list and opens the mix preview once it holds at least two
 * tracks. Mode 1 requests ringtone permission with request 1, and mode 2 resumes, pauses or starts
 * playback on the speed screen. Any other mode moves the video range start forward one seek step.
 * The target is cast in each branch, so the mode must match the activity type.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public ControlClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MixActivity mixActivity = (MixActivity) target;
                // A null track list gets the same minimum-track message as a list that is too
                // short.
                if (mixActivity.selectedTracks != null) {
                    ArrayList<SongModel> firstSelection = mixActivity.firstTrackSelection;
                    if (firstSelection != null && firstSelection.size() != 0) {
                        // Slot songs are appended after any tracks already in selectedTracks, so
                        // the size check below counts both.
                        mixActivity.selectedTracks.addAll(firstSelection);
                    }
                    ArrayList<SongModel> secondSelection = mixActivity.secondTrackSelection;
                    if (secondSelection != null && secondSelection.size() != 0) {
                        mixActivity.selectedTracks.addAll(secondSelection);
                    }
                    // Two is the minimum: one song in each slot passes, and a single filled slot
                    // with an empty list shows the error.
                    if (mixActivity.selectedTracks.size() >= 2) {
                        Intent intent = new Intent(mixActivity, PreviewMixing.class);
                        intent.putParcelableArrayListExtra("MixerList", mixActivity.selectedTracks);
                        mixActivity.startActivity(intent);
                        // After the launch, both name labels, the combined list and both slots are
                        // reset, so the next mix starts from empty slots.
                        mixActivity.binding.firstAudioNameView.setText("");
                        mixActivity.binding.secondAudioNameView.setText("");
                        mixActivity.selectedTracks.clear();
                        if (firstSelection != null) {
                            firstSelection.clear();
                        }
                        if (secondSelection != null) {
                            secondSelection.clear();
                        }
                    } else {
                        // A failed tap leaves no slot song behind, so the next tap starts from the slots again.
                        mixActivity.selectedTracks.clear();
                        AppUtils.showMessage(mixActivity, mixActivity.getResources().getString(R.string.minimum_track_error_mix), null);
                    }
                } else {
                    AppUtils.showMessage(mixActivity, mixActivity.getResources().getString(R.string.minimum_track_error_mix), null);
                }
                break;
            case 1:
                SongPreviewProActivity songActivity = (SongPreviewProActivity) target;
                songActivity.checkRingtonePermission(1);
                break;
            case 2:
                SpeedActivity speedActivity = (SpeedActivity) target;
                // With no player the tap goes to startPlayback; with a player, the paused flag
                // chooses between resuming here and pausePlayback.
                if (speedActivity.player != null) {
                    if (speedActivity.paused) {
                        speedActivity.binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
                        speedActivity.player.setPlayWhenReady(true);
                        speedActivity.paused = false;
                        ((SeekBar) speedActivity.binding.songPreview.progressSeekBar).postDelayed(speedActivity.progressUpdater, 10);
                    } else {
                        speedActivity.pausePlayback();
                    }
                } else {
                    speedActivity.startPlayback();
                }
                break;
            default:
                VideoToAudioActivity videoActivity = (VideoToAudioActivity) target;
                long currentStart = videoActivity.binding.rangeBar.getSelectedLeftValue().longValue();
                long currentEnd = videoActivity.binding.rangeBar.getSelectedRightValue().longValue();
                long newStart = currentStart + AppUtils.getSeekStep(videoActivity);
                // The start must stay strictly before the end: with start 5000, end 6000 and a
                // step of 1000, the new start equals the end and the tap is ignored.
                if (newStart < currentEnd) {
                    videoActivity.updateTimeLabels(newStart, currentEnd);
                    videoActivity.binding.rangeBar.setSelectedLeftValue(newStart);
                }
                break;
        }
    }
}
