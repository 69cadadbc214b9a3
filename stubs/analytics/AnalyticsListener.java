package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

/** Stand-in for ExoPlayer's AnalyticsListener in the form the copied lambdas call it (their event-time arguments are lost). */
public interface AnalyticsListener {
    default void onPlayerReleased() {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onLegacyVideoSizeChanged() {
    }

    default void onPlaybackEvent() {
    }

    default void onEvents(Player player, Events events) {
    }

    default void onDroppedVideoFrames() {
    }

    default void onDeviceInfoChanged() {
    }

    /** The events of one iteration, as ExoPlayer's own AnalyticsListener.Events. */
    final class Events {
        public final com.google.android.exoplayer2.analytics.AnalyticsListener.Events events;

        public Events(FlagSet flags,
                SparseArray<com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime> eventTimes) {
            this.events = new com.google.android.exoplayer2.analytics.AnalyticsListener.Events(flags, eventTimes);
        }
    }
}
