/*
 * Pauses the speed screen's playback when audio focus is lost, whether for a short time or for
 * good.
 */
package app.listeners;

import android.media.AudioManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;

public final class SpeedAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final SpeedActivity activity;

    public SpeedAudioFocusListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        SpeedActivity speedActivity = this.activity;
        // Focus loss that allows ducking, and any focus gain, fall through. This listener neither
        // pauses nor resumes playback for them.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            speedActivity.pausePlayback();
        }
    }
}
