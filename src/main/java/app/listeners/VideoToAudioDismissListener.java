/*
 * Any dismissal of the attached dialog makes the video to audio screen run onBackPressed, so
 * closing the dialog goes through that screen's own back handling.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioDismissListener implements DialogInterface.OnDismissListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioDismissListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
