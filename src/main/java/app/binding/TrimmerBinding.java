package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Holds the bitrate screen's views, including a nested PlayerBinding for the player controls.
 */
public final class TrimmerBinding {
    public final TextView bitrateTextView;
    public final TextView titleTextView;
    public final databinding.TopBannerBinding container;
    public final RangeProgressBar bitrateSeekbar;
    public final LinearLayout saveLayout;
    public final PlayerBinding songPreview;

    /**
     * Both text views share a type, so swapping them still compiles. rootView is not
     * kept.
     */
    public TrimmerBinding(LinearLayout rootView, TextView bitrateTextView, TextView titleTextView, databinding.TopBannerBinding container, RangeProgressBar bitrateSeekbar, LinearLayout saveLayout, PlayerBinding songPreview) {
        this.bitrateTextView = bitrateTextView;
        this.titleTextView = titleTextView;
        this.container = container;
        this.bitrateSeekbar = bitrateSeekbar;
        this.saveLayout = saveLayout;
        this.songPreview = songPreview;
    }
}
