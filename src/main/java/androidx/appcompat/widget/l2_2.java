package androidx.appcompat.widget;

import app.callback.ActionCallback;
import app.library.SongListAdapter;

/**
 * A UI-thread step posted after a background job; kind picks the job's owner: 3 = the song list
 * after a rename, reloaded through its rowHandler.
 */
public final class l2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                ActionCallback rowHandler = ((SongListAdapter) target).rowHandler;
                if (rowHandler != null) {
                    rowHandler.execute();
                }
                break;
            }
        }
    }
}
