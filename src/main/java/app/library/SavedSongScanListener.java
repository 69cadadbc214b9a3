package app.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class SavedSongScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SavedSongListAdapter owner;

    public SavedSongScanListener(
        SavedSongListAdapter adapter
    ) {
        this.owner = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // owner.context must be an AppCompatActivity, or this cast throws. The refresh is
        // posted through its runOnUiThread.
        ((androidx.appcompat.app.AppCompatActivity) owner.context).runOnUiThread(new RefreshRunnable(owner));
    }
}
