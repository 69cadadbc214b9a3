/*
 * Casts the stored target to the type its level expects, so level and target must agree. The cut
 * screen toggle uses the paused flag to tell a user pause, which resumes in place, apart from an
 * idle or playing player, which goes through startPlayback or pausePlayback. The sort case passes
 * the Z-to-A text view and an order string to the dialog.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import app.dialog.SortByDialog;

// One click listener shared by several screens; `level` picks the behaviour.
// 0 toggles playback in the cut screen, 1 goes back from PerformCommand, and the rest
// pick descending title order in the sort dialog.
public final class PlayToggleClickListener implements View.OnClickListener {
    public final int level;
    public final Object target;

    public PlayToggleClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                // When paused is false, a null or idle player starts through startPlayback, and a
                // playing one is paused before audio focus is requested. When paused is true, an
                // existing player resumes directly with focus, the progress runnable and the pause
                // icon.
                if (!cutActivity.paused) {
                    MediaPlayer mediaPlayer = cutActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            cutActivity.startPlayback();
                            return;
                        } else {
                            cutActivity.pausePlayback();
                            cutActivity.audioManager.requestAudioFocus(cutActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            return;
                        }
                    }
                    cutActivity.startPlayback();
                    return;
                } else if (cutActivity.mediaPlayer != null) {
                    cutActivity.audioManager.requestAudioFocus(cutActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    cutActivity.mediaPlayer.start();
                    cutActivity.paused = false;
                    cutActivity.binding.rangeProgressBar.postDelayed(cutActivity.playbackProgressRunnable, 1L);
                    cutActivity.binding.playPauseView.setImageResource(R.drawable.ic_paus_player);
                    return;
                } else {
                    return;
                }
            case 1:
                PerformCommand performCommand = (PerformCommand) target;
                performCommand.onBackPressed();
                return;
            default:
                SortByDialog sortByDialog = (SortByDialog) target;
                // The string reads as an SQL ORDER BY clause on the title column, descending.
                sortByDialog.selectSortOrder(sortByDialog.binding.zaTextView, "title DESC");
                return;
        }
    }
}
