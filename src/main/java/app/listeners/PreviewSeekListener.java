/*
 * Seeks the song preview's MediaPlayer to the seek bar position whenever the user drags the bar.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class PreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SongPreviewActivity activity;

    public PreviewSeekListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mediaPlayer;
        // Only user changes seek, so progress set from code does not call seekTo. A null player
        // means nothing happens. progress is used directly as the seek position in milliseconds.
        if (fromUser && (mediaPlayer = this.activity.player) != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Touch start and stop are left empty, because each drag step already seeks.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
