/*
 * Runs the prepared cut command through FFmpegKit without blocking and hands the result to
 * CutResultHandler, which gets the activity, dialog, source Uri, output name, metadata tags and
 * file path. If starting the job throws, the loading dialog is closed and an error message is
 * shown, and CutCommandErrorDismissListener handles its dismissal.
 */
package app.listeners;

import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKit;

import app.dialog.LoadingDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import handlers.SilentLogCallback;
import app.util.AppUtils;

public final class CutCommandRunnable implements Runnable {
    public final CutActivity activity;
    public final CmdModel model;
    public final LoadingDialog dialog;
    public final Uri uri;
    public final String fileName;
    public final String title;
    public final String album;
    public final String artist;
    public final String bitrate;
    public final String sampleRate;
    public final String filePath;

    public CutCommandRunnable(CutActivity activity, CmdModel model, LoadingDialog dialog, Uri uri, String fileName, String title, String album, String artist, String bitrate, String sampleRate, String filePath) {
        this.activity = activity;
        this.model = model;
        this.dialog = dialog;
        this.uri = uri;
        this.fileName = fileName;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        try {
            // The model's lines become the argument array. Log output goes to SilentLogCallback
            // and no statistics callback is passed, so CutResultHandler is the only listener that
            // sees the outcome.
            FFmpegKit.executeWithArgumentsAsync(model.splitLines().toArray(new String[0]), new CutResultHandler(activity, dialog, uri, fileName, title, album, artist, bitrate, sampleRate, filePath), new SilentLogCallback(), null);
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is closed before the message appears so the two are not on screen
            // together.
            dialog.dismiss();
            AppUtils.showMessage(activity, "" + activity.getResources().getString(R.string.wrong_warning), new CutCommandErrorDismissListener(activity));
        }
    }
}
