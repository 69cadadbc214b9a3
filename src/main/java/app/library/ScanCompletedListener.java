package app.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SongListAdapter2 owner;

    public ScanCompletedListener(
        SongListAdapter2 adapter
    ) {
        this.owner = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // owner.context must be an androidx.appcompat.app.j_2, or this cast throws. The refresh is
        // posted through its runOnUiThread.
        SongListAdapter2 owner = this.owner;
        ((androidx.appcompat.app.AppCompatActivity) owner.context).runOnUiThread(new RefreshRunnable(owner));
    }
}
