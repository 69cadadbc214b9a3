/*
 * Bundles five unrelated callbacks, each casting target to the type its role needs: a video delete
 * request, a dropped-event recorder, a queued listener notice chosen by kind, a split-range update
 * and a song-list reload. Only accept reads kind.
 */
package app.audio.callbacks;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import analytics.PlaybackListener;

import app.library.SongListAdapter;

import common.ListenerQueue;

import app.data.VideoModel;

import app.callback.ActionCallback;
import callback.MediaStoreDeleter;

import metrics.DroppedEvent;

import app.media.SongLibrary;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import player.PlayerApi;

public final class MultiCallback implements EventDatabase.Operation, ListenerQueue.Action, MediaStoreDeleter, ActionCallback, RangeProgressBar.OnRangeChangeListener {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // listener.MediaStoreDeleter
    public final void delete(Serializable serializable) {
        ChooseVideoActivity.LoadVideosTask task = (ChooseVideoActivity.LoadVideosTask) this.target;
        VideoModel videoModel = (VideoModel) serializable;
        ArrayList<Uri> uris = new ArrayList<>();
        // Builds the video's content Uri on the primary external volume from its MediaStore id.
        uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), videoModel.id));
        int sdkVersion = Build.VERSION.SDK_INT;
        ChooseVideoActivity activity = task.activity;
        // MediaStore.createDeleteRequest exists only from Android 11, so on older versions this
        // method does nothing.
        if (sdkVersion >= 30) {
            // The system shows its own confirmation, and the result returns to the activity under
            // the request code below.
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
            try {
                // 765 is the request code of the delete confirmation
                activity.startIntentSenderForResult(deleteRequest.getIntentSender(), 765, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // app.audio.callbacks.EventDatabase.Operation
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            // Each row carries a count and an event name, which are recorded as dropped for
            // reaching the retry limit.
            eventDatabase.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override // common.ListenerQueue.Action
    public final void accept(Object obj) {
        // Kind 1 passes the target as the new item list; every other kind resets the listener.
        switch (this.kind) {
            case 1:
                ((PlayerApi.StateListener) obj).onItemsChanged((List) this.target);
                return;
            default:
                ((PlaybackListener) obj).onReset();
                return;
        }
    }

    @Override // RangeProgressBar.OnRangeChangeListener
    public final void onRangeChanged(Number left, Number right) {
        SplitActivity splitActivity = (SplitActivity) this.target;
        // Seeks to the right edge, then copies both handle values to the total-time bar.
        splitActivity.seekToPosition(right);
        ((RangeProgressBar) splitActivity.binding.totalTimeView).setSelectedLeftValue(left);
        ((RangeProgressBar) splitActivity.binding.totalTimeView).setSelectedRightValue(right);
    }

    @Override // listener.ActionCallback
    public final void execute() {
        SongSelector.SongLoader songLoader = (SongSelector.SongLoader) this.target;
        SongSelector songSelector = songLoader.selector;
        ArrayList<SongModel> songs = SongLibrary.getAllSongs(songSelector);
        SongListAdapter adapter = songSelector.adapter;
        if (adapter != null) {
            // The adapter and the selector share the same freshly loaded list before the view
            // refreshes.
            adapter.songs = songs;
            songSelector.songs = songs;
            adapter.notifyDataSetChanged();
        } else {
            // With no adapter yet, a new loader task is started instead of updating in place.
            songSelector.new SongLoader().execute("");
        }
    }

}
