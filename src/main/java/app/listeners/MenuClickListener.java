/*
 * Casts the stored target to the type its level expects, so level and target must agree. The range
 * case reads both selected edges, reports the new pair to onRangeChanged and then moves the bar's
 * left thumb. The playback case mirrors the cut screen's toggle, using wasPaused and
 * progressRunnable. The share case builds a SEND intent whose stream is a FileProvider URI for the
 * song's path, with read permission granted.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.FileProvider;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

import app.util.AppUtils;
import app.dialog.RenameDialog;

// One click listener shared by several screens; `level` picks the behaviour.
// 0 moves the left edge of the cut selection back by one seek step, 1 toggles playback
// in the omit screen, 2 shares the previewed song, 3 goes back from the sound picker and
// the rest dismiss the rename dialog.
public final class MenuClickListener implements View.OnClickListener {
    public final int level;
    public final Object target;

    public MenuClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                long left = cutActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                long right = cutActivity.binding.rangeProgressBar.getSelectedRightValue().longValue();
                // Example: left 5000 and step 1000 give 4000, and the edge moves; left 800 gives
                // -200 and nothing changes. A result of exactly 0 is also refused, so this button
                // never sets the left edge to the very start.
                long newLeft = left - AppUtils.getSeekStep(cutActivity);
                if (newLeft > 0) {
                    cutActivity.onRangeChanged(newLeft, right);
                    cutActivity.binding.rangeProgressBar.setSelectedLeftValue(newLeft);
                    return;
                }
                return;
            case 1:
                OmitActivity omitActivity = (OmitActivity) target;
                // With wasPaused set, the press resumes the existing player directly; otherwise it
                // starts or pauses through the activity's own methods.
                if (!omitActivity.wasPaused) {
                    MediaPlayer mediaPlayer = omitActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            omitActivity.startPlayback();
                            return;
                        } else {
                            omitActivity.pausePlayback();
                            // Focus is requested after pausing here and also before resuming
                            // below, both times with the activity's focus listener.
                            omitActivity.audioManager.requestAudioFocus(omitActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            return;
                        }
                    }
                    // A null player falls through to startPlayback, the same as a player that is
                    // not playing.
                    omitActivity.startPlayback();
                    return;
                } else if (omitActivity.mediaPlayer != null) {
                    omitActivity.audioManager.requestAudioFocus(omitActivity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    omitActivity.mediaPlayer.start();
                    omitActivity.wasPaused = false;
                    // Resuming restarts progressRunnable on the wave seek bar and switches to the
                    // pause drawable; this path does not go through startPlayback.
                    omitActivity.binding.waveSeekBar.postDelayed(omitActivity.progressRunnable, 1L);
                    omitActivity.binding.playPauseView.setImageResource(R.drawable.ic_paus_player);
                    return;
                } else {
                    return;
                }
            case 2:
                SongPreviewActivity songPreviewActivity = (SongPreviewActivity) target;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("audio/*");
                File file = new File(songPreviewActivity.songModel.getPath());
                // The authority is the package name plus ".fileprovider", so it must match the
                // provider declared for the app; getUriForFile throws IllegalArgumentException for
                // a path outside the provider's configured roots.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(songPreviewActivity, songPreviewActivity.getApplicationContext().getPackageName() + ".fileprovider", file));
                // Without this flag the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                songPreviewActivity.startActivity(Intent.createChooser(intent, songPreviewActivity.getResources().getString(R.string.share_audio)));
                return;
            case 3:
                SoundPickerActivity soundPickerActivity = (SoundPickerActivity) target;
                soundPickerActivity.onBackPressed();
                return;
            default:
                RenameDialog renameDialog = (RenameDialog) target;
                renameDialog.dismiss();
                return;
        }
    }
}
