package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Playback screen views, including a nested PlayerBinding.
 */
public final class PlaybackBinding {
    public final com.android.billingclient.api.l container;
    public final TextView outputDurationTextView;
    public final ImageView iconView;
    public final RangeProgressBar pitchSeekbar;
    public final ImageView prevButton;
    public final TextView timeView;
    public final LinearLayout contentLayout;
    public final PlayerBinding playerView;
    public final ImageView nextButton;
    public final RangeProgressBar speedSeekbar;
    public final ImageView closeButton;
    public final TextView infoView;

    /**
     * progressBar and rangeBar are both RangeProgressBar, and prevButton, nextButton and
     * closeButton share a type, so swaps still compile. rootView is not stored.
     */
    public PlaybackBinding(LinearLayout rootView, com.android.billingclient.api.l container, TextView titleView, ImageView iconView, RangeProgressBar progressBar, ImageView prevButton, TextView timeView, LinearLayout contentLayout, PlayerBinding playerView, ImageView nextButton, RangeProgressBar rangeBar, ImageView closeButton, TextView infoView) {
        this.container = container;
        this.outputDurationTextView = titleView;
        this.iconView = iconView;
        this.pitchSeekbar = progressBar;
        this.prevButton = prevButton;
        this.timeView = timeView;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.nextButton = nextButton;
        this.speedSeekbar = rangeBar;
        this.closeButton = closeButton;
        this.infoView = infoView;
    }
}
