package app.library;

import app.callback.ActionCallback;

/**
 * Runs the owner's deleteCallback when one is set; with none set, it does nothing.
 */
public final class RefreshRunnable implements Runnable {

    public final SongListAdapter2 owner;

    public RefreshRunnable(
        SongListAdapter2 adapter
    ) {
        this.owner = adapter;
    }

    @Override
    public void run() {
        ActionCallback callback = this.owner.deleteCallback;

        if(callback != null) {
            callback.execute();
        }
    }
}
