/*
 * Handles a third button for the same screens, with the mode choosing the action. Mode 0 starts,
 * pauses or resumes the preview MediaPlayer, mode 1 lowers the speed screen's pitch by one, and
 * other modes open a SaveDialog for the video screen. The preview branch keeps four things in step
 * with the player: the playing and paused flags, the progress updater posted on the seek bar, and
 * the play button icon.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SaveDialog;
import callbacks.VideoToAudioSaveCallback;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public PlaybackClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SongPreviewProActivity songActivity = (SongPreviewProActivity) target;
                // Transient focus is requested on every tap, pauses included, with no focus-change
                // listener passed.
                songActivity.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // A fresh start happens only when nothing is playing and nothing is paused;
                // otherwise the branch below toggles the state.
                if (!songActivity.playing && !songActivity.paused) {
                    if (songActivity.mediaPlayer != null) {
                        try {
                            // The flags change only once start() has not thrown.
                            songActivity.mediaPlayer.start();
                            songActivity.playing = true;
                            songActivity.paused = false;
                            songActivity.binding.songPlaySeekBar.postDelayed(songActivity.progressUpdater, 1L);
                            songActivity.updatePlayButtonIcon();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // The toggle holds the activity's monitor, so it cannot interleave with other
                    // code that locks the same activity.
                    synchronized (songActivity) {
                        if (songActivity.mediaPlayer != null) {
                            if (songActivity.mediaPlayer.isPlaying()) {
                                songActivity.mediaPlayer.pause();
                                songActivity.paused = true;
                                songActivity.playing = false;
                                // Removing the updater freezes the seek bar while paused; resuming
                                // posts it again after 1 ms.
                                songActivity.binding.songPlaySeekBar.removeCallbacks(songActivity.progressUpdater);
                            } else if (songActivity.paused) {
                                songActivity.mediaPlayer.start();
                                songActivity.playing = true;
                                songActivity.paused = false;
                                songActivity.binding.songPlaySeekBar.postDelayed(songActivity.progressUpdater, 1L);
                            }
                            // When the player is neither playing nor flagged paused, no flags
                            // change, but the icon is still refreshed.
                            songActivity.updatePlayButtonIcon();
                        }
                    }
                }
                break;
            case 1:
                SpeedActivity speedActivity = (SpeedActivity) target;
                long currentPitch = speedActivity.binding.pitchSeekbar.getSelectedRightValue().longValue();
                // Pitch stops at 50, the counterpart of the 200 cap in AdjustClickListener: 51
                // becomes 50, and at 50 neither the bar nor the callback is touched.
                if (currentPitch > 50) {
                    currentPitch--;
                    speedActivity.onPitchChanged(currentPitch);
                    speedActivity.binding.pitchSeekbar.setSelectedRightValue(currentPitch);
                }
                break;
            default:
                VideoToAudioActivity videoActivity = (VideoToAudioActivity) target;
                String defaultName = AppUtils.buildDefaultName(videoActivity.videoModel.title, "");
                SaveDialog saveDialog = new SaveDialog(videoActivity);
                // The name and the callback are set before show(), so the dialog has both when it
                // opens.
                saveDialog.defaultName = defaultName;
                saveDialog.callback = new VideoToAudioSaveCallback(videoActivity);
                saveDialog.show();
                break;
        }
    }
}
