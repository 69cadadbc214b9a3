/*
 * Keeps twelve references as passed, a nested TopBannerBinding, a nested PlayerBinding and ten
 * views; nothing is looked up or null-checked.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Speed screen views, including a nested PlayerBinding.
 */
public final class PlaybackBinding {
    public final databinding.TopBannerBinding container;
    /**
     * outputDurationTextView, pitchValueTextView and speedValueTextView are all TextViews, so
     * those three can also be swapped without a compile error.
     */
    public final TextView outputDurationTextView;
    public final ImageView pitchDownImageView;
    public final RangeProgressBar pitchSeekbar;
    public final ImageView pitchUpImageView;
    public final TextView pitchValueTextView;
    /**
     * saveLayout is a LinearLayout like rootView, so the root could be passed here and still
     * compile.
     */
    public final LinearLayout saveLayout;
    /**
     * songPreview is a binding object, not a view; its player controls are read through its own
     * fields.
     */
    public final PlayerBinding songPreview;
    public final ImageView speedDownImageView;
    public final RangeProgressBar speedSeekbar;
    public final ImageView speedUpImageView;
    public final TextView speedValueTextView;

    /**
     * pitchSeekbar and speedSeekbar are both RangeProgressBar, and the four step buttons
     * share a type, so swaps still compile. rootView is not stored.
     */
    public PlaybackBinding(LinearLayout rootView, databinding.TopBannerBinding container, TextView outputDurationTextView, ImageView pitchDownImageView, RangeProgressBar pitchSeekbar, ImageView pitchUpImageView, TextView pitchValueTextView, LinearLayout saveLayout, PlayerBinding songPreview, ImageView speedDownImageView, RangeProgressBar speedSeekbar, ImageView speedUpImageView, TextView speedValueTextView) {
        // Each field comes from the parameter of the same name, and field order follows parameter
        // order.
        this.container = container;
        this.outputDurationTextView = outputDurationTextView;
        this.pitchDownImageView = pitchDownImageView;
        this.pitchSeekbar = pitchSeekbar;
        this.pitchUpImageView = pitchUpImageView;
        this.pitchValueTextView = pitchValueTextView;
        this.saveLayout = saveLayout;
        this.songPreview = songPreview;
        this.speedDownImageView = speedDownImageView;
        this.speedSeekbar = speedSeekbar;
        this.speedUpImageView = speedUpImageView;
        this.speedValueTextView = speedValueTextView;
    }
}
