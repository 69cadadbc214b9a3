/*
 * Holds two objects whose types depend on the interface being called. As a loader task it records
 * success for a set of items. As a listener event it reports a video size, and as an export
 * callback it renames a song through a list adapter. As a command callback it dismisses a dialog.
 */
package app.task;

import analytics.AnalyticsListener;

import android.content.Context;
import android.content.DialogInterface;

import app.callback.ProcessCallback;
import app.callback.CommandCallback;
import app.callback.ActionCallback;

import com.google.android.exoplayer2.util.ListenerSet;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.dialog.CancelableDialog;

import app.library.SongListAdapter;

import synchronization.Loader;

import app.util.AppUtils;

import com.google.android.exoplayer2.video.VideoSize;

public final class MediaActionHandler implements Loader.Task, ListenerSet.Event, ProcessCallback, CommandCallback {
    /**
     * A retry owner, song adapter or dismiss listener, depending on the method.
     */
    public final Object owner;
    /**
     * Items, a video size, a context or a dialog, paired with the owner in the same method.
     */
    public final Object source;

    public MediaActionHandler(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object execute() {
        RetryOwner retryOwner = (RetryOwner) this.owner;
        Iterable iterable = (Iterable) this.source;
        // Marks the given items as sent successfully on the owner's event store.
        retryOwner.client.recordSuccess(iterable);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        VideoSize videoSize = (VideoSize) this.source;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // The current size callback fires first, then the legacy one, both on the same listener.
        listener.onVideoSizeChanged(videoSize);
        listener.onLegacyVideoSizeChanged();
    }

    @Override
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        SongListAdapter adapter = (SongListAdapter) this.owner;
        Context context = (Context) this.source;
        try {
            // The stored song entry is updated before the adapter updates the tag; any exception
            // from either step is logged and triggers the adapter's reload callback, when one is
            // set.
            AppUtils.updateSong(context, title, songModel.albumId, songModel.getPath());
            adapter.runTagUpdate(title, songModel.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            ActionCallback listener = adapter.reloadCallback;
            if (listener != null) {
                listener.execute();
            }
        }
    }

    @Override
    public final void onFinished() {
        DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener) this.owner;
        CancelableDialog cancelableDialog = (CancelableDialog) this.source;
        // A null listener means nothing happens when the command finishes.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(cancelableDialog);
        }
    }
}
