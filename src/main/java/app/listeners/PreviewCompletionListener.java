/*
 * When the preview track finishes, stops the preview screen's progress updates and resets it to
 * the start. Both playing flags are cleared, the time label shows zero and the seek bar goes back
 * to 0.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongPreviewActivity activity;

    public PreviewCompletionListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SongPreviewActivity songPreviewActivity = this.activity;
        // Pending updates are removed first, so one cannot move the bar away from zero after the
        // reset.
        songPreviewActivity.binding.seekBar.removeCallbacks(songPreviewActivity.progressUpdater);
        songPreviewActivity.isPlaying = false;
        songPreviewActivity.wasPlaying = false;
        songPreviewActivity.binding.currentTimeText.setText(AppUtils.formatTime(0));
        songPreviewActivity.binding.seekBar.setProgress(0);
    }
}
