/*
 * Toggles playback for several editor screens, or moves a range handle, depending on the mode
 * fixed at construction. Modes 0 and 3 drive a MediaPlayer on the bitrate and split screens. A
 * paused player resumes in place, a playing one pauses, and otherwise playback starts again. Mode
 * 1 pulls the mute range's right handle back by one seek step. Any other mode, 2 included, toggles
 * the volume screen's player. Resuming restarts the progress updater and switches the button icon
 * to the pause image.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import app.binding.PlayerBinding;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public PlayPauseClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BitrateActivity bitrateActivity = (BitrateActivity) activity;
                // When the screen is not marked paused, a playing player is paused, and an idle or
                // missing one is started.
                if (!bitrateActivity.isPaused) {
                    MediaPlayer mediaPlayer = bitrateActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            bitrateActivity.startPlayback();
                            return;
                        } else {
                            bitrateActivity.pausePlayback();
                            // Transient audio focus is requested straight after the pause, with
                            // the same request the resume path makes.
                            bitrateActivity.audioManager.requestAudioFocus(bitrateActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            return;
                        }
                    }
                    bitrateActivity.startPlayback();
                    return;
                } else if (bitrateActivity.mediaPlayer != null) {
                    // Resume a paused player
                    bitrateActivity.audioManager.requestAudioFocus(bitrateActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    bitrateActivity.mediaPlayer.start();
                    bitrateActivity.isPaused = false;
                    // Progress updates are restarted 1 ms later on the seek bar.
                    bitrateActivity.binding.bitrateSeekbar.postDelayed(bitrateActivity.progressUpdater, 1L);
                    bitrateActivity.binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
                    return;
                } else {
                    // If the screen is marked paused but has no player, the click does nothing.
                    return;
                }
            case 1:
                MuteActivity muteActivity = (MuteActivity) activity;
                long left = muteActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                // The right handle moves left by one seek step only while it stays strictly right
                // of the left handle. For example, right 3000, step 1000 and left 2500 give 2000,
                // which is refused.
                long newRight = muteActivity.binding.rangeProgressBar.getSelectedRightValue().longValue() - AppUtils.getSeekStep(muteActivity);
                if (newRight > left) {
                    muteActivity.onRangeChanged(left, newRight);
                    muteActivity.binding.rangeProgressBar.setSelectedRightValue(newRight);
                    return;
                }
                return;
            case 3:
                SplitActivity splitActivity = (SplitActivity) activity;
                // A paused player resumes in place, a playing one pauses, and a missing or idle
                // one starts again.
                if (splitActivity.paused && splitActivity.mediaPlayer != null) {
                    splitActivity.audioManager.requestAudioFocus(splitActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    splitActivity.mediaPlayer.start();
                    splitActivity.paused = false;
                    ((RangeProgressBar) splitActivity.binding.totalTimeView).postDelayed(splitActivity.progressUpdater, 1L);
                    ((PlayerBinding) splitActivity.binding.titleView).playPauseView.setImageResource(R.drawable.ic_paus_player);
                } else if (splitActivity.mediaPlayer != null && splitActivity.mediaPlayer.isPlaying()) {
                    splitActivity.pausePlayback();
                } else {
                    splitActivity.startPlayback();
                }
                return;
            default:
                VolumeActivity volumeActivity = (VolumeActivity) activity;
                // With no player the volume screen always starts fresh. With a player, the paused
                // flag picks resume or pause.
                if (volumeActivity.player != null) {
                    if (volumeActivity.paused) {
                        volumeActivity.binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
                        // Resuming here sets play-when-ready rather than calling start, makes no
                        // focus request, and restarts the progress updater after 10 ms.
                        volumeActivity.player.setPlayWhenReady(true);
                        volumeActivity.paused = false;
                        ((SeekBar) volumeActivity.binding.songPreview.progressSeekBar).postDelayed(volumeActivity.progressUpdater, 10L);
                        return;
                    }
                    volumeActivity.pausePlayback();
                    return;
                }
                volumeActivity.startPlayback();
                return;
        }
    }
}
