/*
 * When the preview player finishes, the song preview screen goes back to its start state: the
 * progress updater stops, the playing and paused flags clear, the time shows zero and the seek bar
 * is at 0.
 */
package app.listeners;

import android.media.MediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

import app.util.AppUtils;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongPreviewProActivity activity;

    public PlayerCompletionListener(SongPreviewProActivity songPreviewProActivity) {
        this.activity = songPreviewProActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SongPreviewProActivity songPreviewProActivity = this.activity;
        // Callbacks are removed before the reset, so a pending progressUpdater run cannot move the
        // bar or time away from 0 afterwards.
        songPreviewProActivity.binding.songPlaySeekBar.removeCallbacks(songPreviewProActivity.progressUpdater);
        songPreviewProActivity.playing = false;
        songPreviewProActivity.paused = false;
        songPreviewProActivity.binding.currentTimeTextView.setText(AppUtils.formatTime(0));
        songPreviewProActivity.binding.songPlaySeekBar.setProgress(0);
    }
}
