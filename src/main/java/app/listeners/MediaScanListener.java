package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.dialog.LoadingDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

/**
 * Waits for the scan of the exported file, then continues the cut export on the UI thread.
 */
public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public final CutActivity activity;
    public final LoadingDialog dialog;
    public final String title;
    public final String album;
    public final String artist;
    public final String samplerate;
    public final String bitrate;
    public final String outputPath;

    public MediaScanListener(CutActivity activity, LoadingDialog loadingDialog, String str, String str2, String str3, String str4, String str5, String str6) {
        this.activity = activity;
        this.dialog = loadingDialog;
        this.title = str;
        this.album = str2;
        this.artist = str3;
        this.samplerate = str4;
        this.bitrate = str5;
        this.outputPath = str6;

    }

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Scan callbacks can arrive off the main thread, so the dialog and activity work is posted
        // to it. The scanned path goes first, which moves every stored field one parameter along.
        this.activity.runOnUiThread(new CutExportRunnable(this, dialog, str, title, album, artist, samplerate, bitrate, outputPath));
    }
}
