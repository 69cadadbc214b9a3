package app.task;

import android.app.Activity;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import app.callback.CommandCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * One listener class for three screens, target being the screen: "yes" on PerformCommand's cancel
 * dialog, LanguageActivity's adapter listener and VolumeActivity's volume bar.
 */
public final class CancelTaskDialogListener implements CommandCallback, LanguageActivity.OnLanguageChangedListener,
        RangeProgressBar.OnRangeChangeListener {
    public final Object target;

    public CancelTaskDialogListener(Object target) {
        this.target = target;
    }

    /** PerformCommand: ends the ffmpeg run and leaves the screen. */
    @Override
    public final void onFinished() {
        FFmpegKitConfig.nativeFFmpegCancel(0);
        ((Activity) target).finish();
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        ((VolumeActivity) target).setVolume(right);
    }
}
