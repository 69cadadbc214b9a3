/*
 * When the attached dialog is dismissed, however that happens, the video to audio screen runs its
 * onBackPressed, so closing the dialog follows the screen's own back handling.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

public final class VideoToAudioBackListener implements DialogInterface.OnDismissListener {
    public final VideoToAudioActivity activity;

    public VideoToAudioBackListener(VideoToAudioActivity videoToAudioActivity) {
        this.activity = videoToAudioActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
