package app.library;

import app.callback.ActionCallback;

/**
 * Runs the owner's reloadCallback when one is set; with none set, it does nothing.
 */
public final class RefreshRunnable implements Runnable {

    public final SavedSongListAdapter owner;

    public RefreshRunnable(
        SavedSongListAdapter adapter
    ) {
        this.owner = adapter;
    }

    @Override
    public void run() {
        ActionCallback callback = this.owner.reloadCallback;

        if(callback != null) {
            callback.execute();
        }
    }
}
