/*
 * Receives MediaScannerConnection's scan-finished callback, which may arrive off the main thread,
 * and posts a JobDoneRunnable built with 3 and the adapter onto the UI thread. adapter.context
 * must be an AppCompatActivity, or the cast throws.
 */
package app.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import tasks.JobDoneRunnable;

public final class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SongListAdapter adapter;

    public ScanCompleteListener(SongListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        AppCompatActivity activity = (AppCompatActivity) adapter.context;
        activity.runOnUiThread(new JobDoneRunnable(3, adapter));
    }
}
