/*
 * Routes each click to one screen or dialog by casting the stored target to the type its level
 * expects, so the level and target given to the constructor must agree or the cast throws
 * ClassCastException. The seek step cases write through AppPreferences and then rebuild the label
 * from AppUtils. The preview case keeps the screen's isPlaying and wasPlaying flags, its player,
 * the seek bar's progress callback and the play icon in step. The default case lets a dialog's
 * owner react once the dialog has closed.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.dialog.CancelableDialog;
import app.callback.CommandCallback;

// One click listener shared by several screens; `level` picks the behaviour.
// 0 and 2 advance the stored counter and refresh the seek step label, 1 and 4 close the
// screen, 3 toggles playback in the song preview, and the rest dismiss a dialog and
// notify its callback.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the dialog case.
     */
    public final int level;
    /**
     * Screen or dialog that the branch acts on; its runtime type must match the level, for example
     * level 3 needs a SongPreviewActivity.
     */
    public final Object target;

    public ActivityClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                // Cases 0 and 2 do the same on different screens. AppPreferences is set up with the
                // activity, the count is stored plus one, and only then is the label rebuilt.
                AppPreferences.init(cutActivity);
                AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
                cutActivity.binding.gapView.setText(AppUtils.getSeekStepLabel(cutActivity));
                return;
            case 1:
                JoinActivity joinActivity = (JoinActivity) target;
                joinActivity.finish();
                return;
            case 2:
                OmitActivity omitActivity = (OmitActivity) target;
                AppPreferences.init(omitActivity);
                AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
                omitActivity.binding.gapView.setText(AppUtils.getSeekStepLabel(omitActivity));
                return;
            case 3:
                SongPreviewActivity songPreviewActivity = (SongPreviewActivity) target;
                // Transient audio focus is requested on every press, whether the press starts,
                // pauses or resumes, and no focus listener is passed.
                songPreviewActivity.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Both flags false is treated as the not-yet-started state; with either flag set,
                // the press goes to the pause and resume branch below.
                if (!songPreviewActivity.isPlaying && !songPreviewActivity.wasPlaying) {
                    MediaPlayer mediaPlayer = songPreviewActivity.player;
                    if (mediaPlayer != null) {
                        try {
                            // The flags are set before start() is called, so if start() throws,
                            // the exception is only printed and the flags stay as set here.
                            songPreviewActivity.isPlaying = true;
                            songPreviewActivity.wasPlaying = false;
                            mediaPlayer.start();
                            // A 1 ms delayed post starts the seek bar updates; the pause branch
                            // removes this same progressUpdater instance, so both must use it.
                            songPreviewActivity.binding.seekBar.postDelayed(songPreviewActivity.progressUpdater, 1L);
                            songPreviewActivity.updatePlayIcon();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                // Locking on the activity stops this pause or resume step from interleaving with
                // other code that synchronizes on the same activity.
                synchronized (songPreviewActivity) {
                    MediaPlayer player = songPreviewActivity.player;
                    if (player != null) {
                        // There are three outcomes: a playing player pauses and sets wasPlaying; a
                        // stopped player with wasPlaying set resumes; otherwise, when isPlaying is
                        // set but the player is not running, only the icon is refreshed.
                        if (player.isPlaying()) {
                            songPreviewActivity.player.pause();
                            songPreviewActivity.wasPlaying = true;
                            songPreviewActivity.isPlaying = false;
                            songPreviewActivity.binding.seekBar.removeCallbacks(songPreviewActivity.progressUpdater);
                        } else if (songPreviewActivity.wasPlaying) {
                            songPreviewActivity.player.start();
                            songPreviewActivity.isPlaying = true;
                            songPreviewActivity.wasPlaying = false;
                            songPreviewActivity.binding.seekBar.postDelayed(songPreviewActivity.progressUpdater, 1L);
                        }
                        songPreviewActivity.updatePlayIcon();
                        return;
                    }
                    return;
                }
            case 4:
                SoundPickerActivity soundPickerActivity = (SoundPickerActivity) target;
                soundPickerActivity.finish();
                return;
            default:
                // The dialog is closed before the callback runs; with a null listener the press
                // only closes it.
                CancelableDialog cancelableDialog = (CancelableDialog) target;
                cancelableDialog.dismiss();
                CommandCallback commandCallback = cancelableDialog.listener;
                if (commandCallback != null) {
                    commandCallback.onFinished();
                    return;
                }
                return;
        }
    }
}
