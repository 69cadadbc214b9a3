package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;

// Once the omit preview player is prepared, start it and schedule the progress updates.
public final class OmitPreparedListener implements MediaPlayer.OnPreparedListener {
    public final OmitActivity activity;

    public OmitPreparedListener(OmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The prepared player is started here, then progress updates are posted for the next UI
        // pass.
        mediaPlayer.start();
        this.activity.binding.waveSeekBar.postDelayed(this.activity.progressRunnable, 1L);
    }
}
