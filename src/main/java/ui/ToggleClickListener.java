package ui;

import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Play/pause button shared by screens; kind picks the screen (1 the mute screen): a paused player
 * resumes in place, a playing one pauses, and a missing or idle one starts again.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                MuteActivity muteActivity = (MuteActivity) target;
                MediaPlayer mediaPlayer = muteActivity.mediaPlayer;
                if (muteActivity.paused && mediaPlayer != null) {
                    // Stream 3 is STREAM_MUSIC and 2 AUDIOFOCUS_GAIN_TRANSIENT.
                    muteActivity.audioManager.requestAudioFocus(muteActivity.audioFocusListener, 3, 2);
                    mediaPlayer.start();
                    muteActivity.paused = false;
                    muteActivity.binding.rangeProgressBar.postDelayed(muteActivity.progressRunnable, 1L);
                    muteActivity.binding.playPauseView.setImageResource(R.drawable.ic_paus_player);
                } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    muteActivity.pausePlayback();
                } else {
                    muteActivity.startPlayback();
                }
                return;
        }
    }
}
