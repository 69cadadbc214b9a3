/*
 * One handler whose source type depends on the interface called. As a loader task it resets the
 * health store, and as a listener event its id picks a device-info or playback event. As a range
 * listener it syncs the omit screen's labels, waveform, player and bar to a new range. Finishing a
 * command returns from the split screen to the dashboard, and deleting a song asks the user
 * through MediaStore.
 */
package app.task;

import analytics.AnalyticsListener;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.callback.CommandCallback;
import callback.MediaStoreDeleter;

import com.google.android.exoplayer2.util.ListenerSet;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;

import synchronization.Loader;

import app.util.AppUtils;

public final class UiActionHandler implements Loader.Task, ListenerSet.Event, RangeProgressBar.OnRangeChangeListener, MediaStoreDeleter, CommandCallback {
    /** Selects which wrapped action {@link #invoke(Object)} performs. */
    public final int id;
    /**
     * A retry owner, device info, omit screen, split screen or song loader, matching the method
     * that reads it.
     */
    public final Object source;

    public UiActionHandler(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object execute() {
        RetryOwner retryOwner = (RetryOwner) this.source;
        // Clears the health store's recorded state and returns null.
        retryOwner.healthStore.reset();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Id 1 reports the device info; any other id sends a playback event and ignores the
        // source.
        switch (this.id) {
            case 1:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.source);
                return;
            default:
                ((AnalyticsListener) obj).onPlaybackEvent();
                return;
        }
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        OmitActivity omitActivity = (OmitActivity) this.source;
        // Both ends are in milliseconds, shown as start and end labels; the current time shows the
        // left end in a second format.
        omitActivity.binding.startPointView.setText(AppUtils.formatMillis(left.longValue()));
        omitActivity.binding.endPointView.setText(AppUtils.formatMillis(right.longValue()));
        omitActivity.showMarker(left.intValue());
        omitActivity.binding.waveRangeView.setRange(left.floatValue(), right.floatValue());
        omitActivity.binding.currentTimeView.setText(AppUtils.formatTime(left.longValue()));
        MediaPlayer mediaPlayer = omitActivity.mediaPlayer;
        if (mediaPlayer != null) {
            // Playback jumps to the new start; if it was playing, it is paused and the button
            // shows the play icon again.
            mediaPlayer.seekTo(left.intValue());
            if (omitActivity.mediaPlayer.isPlaying()) {
                omitActivity.pausePlayback();
                omitActivity.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
            }
        }
        // The chosen values are written back to the bar itself, so the bar matches the labels and
        // waveform.
        omitActivity.binding.rangeProgressBar.setSelectedLeftValue(left);
        omitActivity.binding.rangeProgressBar.setSelectedRightValue(right);
    }

    @Override
    public final void onFinished() {
        Context context = (SplitActivity) this.source;
        Intent intent = new Intent(context, DashboardActivity.class);
        // With clear-top, an existing dashboard in the task is brought forward and the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final void delete(Serializable song) {
        SongSelector.SongLoader songLoader = (SongSelector.SongLoader) this.source;
        SongModel songModel = (SongModel) song;
        ArrayList<Uri> uris = new ArrayList<>();
        // The URI is built on the external_primary audio collection, with the song's albumId
        // appended as the row id.
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), songModel.albumId));
        int sdkInt = Build.VERSION.SDK_INT;
        SongSelector songSelector = songLoader.selector;
        // Deletion requests through MediaStore need user consent from API 30 on
        if (sdkInt >= 30) {
            // The system returns a pending intent that asks the user; it is started for a result
            // under request code 589, and on lower API levels this method does nothing.
            PendingIntent deleteRequest = MediaStore.createDeleteRequest(songSelector.getContentResolver(), uris);
            try {
                songSelector.startIntentSenderForResult(deleteRequest.getIntentSender(), 589, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
