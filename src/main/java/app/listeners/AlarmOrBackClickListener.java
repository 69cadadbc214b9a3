package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * Kind 0 is the song preview's set-as-alarm button; 1 and any other kind are the back buttons of
 * the speed and video to audio screens.
 * kind chooses how owner is cast: 0 is SongPreviewProActivity, 1 is SpeedActivity, and anything
 * else is VideoToAudioActivity. A mismatch throws ClassCastException.
 */
public final class AlarmOrBackClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity owner;

    public AlarmOrBackClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SongPreviewProActivity songPreviewProActivity = (SongPreviewProActivity) owner;
                songPreviewProActivity.checkRingtonePermission(4);
                return;
            case 1:
                SpeedActivity speedActivity = (SpeedActivity) owner;
                speedActivity.onBackPressed();
                return;
            // Every kind except 0 and 1 ends here, so an unexpected kind fails on the
            // VideoToAudioActivity cast.
            default:
                VideoToAudioActivity videoToAudioActivity = (VideoToAudioActivity) owner;
                videoToAudioActivity.onBackPressed();
                return;
        }
    }
}
