/*
 * Pauses VolumeActivity's playback when audio focus is lost, briefly or for good; a loss that
 * allows ducking and any focus gain leave playback alone, and nothing here resumes it.
 */
package app.listeners;

import android.media.AudioManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;

public final class VolumeFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VolumeActivity activity;

    public VolumeFocusListener(VolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            activity.pausePlayback();
        }
    }
}
