package app.listeners;

import android.net.Uri;

import com.google.android.gms.internal.ads.ph;

import app.dialog.LoadingDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import handlers.ErrorCallback;
import app.util.AppUtils;

/**
 * Runs the cut command held in the CmdModel and passes every export setting on to
 * CutResultHandler.
 */
public final class CutCommandRunnable implements Runnable {
    public final CutActivity activity;
    public final CmdModel model;
    public final LoadingDialog dialog;
    public final Uri uri;
    public final String title;
    public final String album;
    public final String artistName;
    public final String sampleRate;
    public final String bitRate;
    public final String formatLabel;
    public final String audioFormat;

    public CutCommandRunnable(CutActivity activity, CmdModel model, LoadingDialog dialog, Uri uri, String title, String album, String artistName, String sampleRate, String bitRate, String formatLabel, String audioFormat) {
        this.activity = activity;
        this.model = model;
        this.dialog = dialog;
        this.uri = uri;
        this.title = title;
        this.album = album;
        this.artistName = artistName;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
        this.formatLabel = formatLabel;
        this.audioFormat = audioFormat;
    }

    @Override
    public final void run() {
        CutActivity cutActivity = this.activity;
        CmdModel cmdModel = this.model;
        LoadingDialog loadingDialog = this.dialog;
        Uri uri = this.uri;
        String str = this.title;
        String str2 = this.album;
        String str3 = this.artistName;
        String str4 = this.sampleRate;
        String str5 = this.bitRate;
        String str6 = this.formatLabel;
        String str7 = this.audioFormat;
        try {
            // The model's lines are turned into a String array before the call.
            ph.b(cmdModel.splitLines().toArray(new String[0]), new CutResultHandler(cutActivity, loadingDialog, uri, str, str2, str3, str4, str5, str6, str7), new ErrorCallback());
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            AppUtils.showMessage(cutActivity, "" + cutActivity.getResources().getString(R.string.wrong_warning), new CutCommandErrorDismissListener(cutActivity));
        }
    }
}
