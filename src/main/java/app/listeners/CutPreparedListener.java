/*
 * Starts playback once the cut screen's MediaPlayer is ready. One millisecond later it runs the
 * activity's progress runnable on the waveform bar's queue, so that updater begins only after
 * playback has started.
 */
package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

public final class CutPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CutActivity activity;

    public CutPreparedListener(CutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        CutActivity cutActivity = this.activity;
        mediaPlayer.start();
        cutActivity.binding.waveSeekBar.postDelayed(cutActivity.playbackProgressRunnable, 1L);
    }
}
