/*
 * Receives the media scanner's result for a finished cut file and carries the dialog and export
 * settings forward (title, file name, album, artist, bitrate, sample rate). When the scan
 * completes, it posts a CutExportRunnable with the scanned path to the UI thread. Connecting to
 * the scanner does nothing.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.dialog.LoadingDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public final CutActivity activity;
    public final LoadingDialog dialog;
    public final String title;
    public final String fileName;
    public final String album;
    public final String artist;
    public final String bitrate;
    public final String sampleRate;

    public MediaScanListener(CutActivity activity, LoadingDialog loadingDialog, String title, String fileName, String album, String artist, String bitrate, String sampleRate) {
        this.activity = activity;
        this.dialog = loadingDialog;
        this.title = title;
        this.fileName = fileName;
        this.album = album;
        this.artist = artist;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;

    }

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Scanner callbacks can arrive off the main thread. The follow-up dismisses a dialog and
        // starts an activity, so it is posted with runOnUiThread.
        this.activity.runOnUiThread(new CutExportRunnable(this, dialog, path, title, fileName, album, artist, bitrate, sampleRate));
    }
}
