/*
 * Holds fifteen references, a nested TopBannerBinding and fourteen views for waveform, range bar,
 * playback controls and time labels, exactly as the caller passes them; no view is looked up here.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.masoudss.lib.WaveformSeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

/**
 * Views of OmitActivity; none are checked for null here.
 */
public final class DetailBinding {
    public final ImageView albumArtView;
    public final AppCompatImageView toolbarBackImageView;
    /**
     * A nested binding object, not a View.
     */
    public final databinding.TopBannerBinding container;
    public final TextView currentTimeView;
    public final TextView endPointView;
    public final TextView gapView;
    public final TextView startPointView;
    public final ImageView playPauseView;
    public final RangeProgressBar rangeProgressBar;
    /**
     * saveLayout shares the LinearLayout type with rootView, the parameter just before it, so
     * passing the root here still compiles.
     */
    public final LinearLayout saveLayout;
    public final TextView songNameView;
    public final TextView songSubTitleView;
    public final TextView totalTimeView;
    /**
     * waveRangeView, waveSeekBar and rangeProgressBar each have a distinct type, so these three
     * cannot be swapped by mistake.
     */
    public final RangeView waveRangeView;
    public final WaveformSeekBar waveSeekBar;

    /**
     * Parameters are grouped by type, not in field order: the two ImageViews come first, and
     * the seven TextViews are adjacent, so a swapped argument compiles silently. rootView is not
     * kept.
     */
    public DetailBinding(ImageView albumArtView, ImageView playPauseView, LinearLayout rootView, LinearLayout saveLayout, TextView currentTimeView, TextView endPointView, TextView gapView, TextView startPointView, TextView songNameView, TextView songSubTitleView, TextView totalTimeView, AppCompatImageView toolbarBackImageView, databinding.TopBannerBinding container, WaveformSeekBar waveSeekBar, RangeProgressBar rangeProgressBar, RangeView waveRangeView) {
        // Each field is set from the parameter of the same name, so the grouped parameter order
        // does not change which view a field gets; only the caller's argument order does.
        this.albumArtView = albumArtView;
        this.toolbarBackImageView = toolbarBackImageView;
        this.container = container;
        this.currentTimeView = currentTimeView;
        this.endPointView = endPointView;
        this.gapView = gapView;
        this.startPointView = startPointView;
        this.playPauseView = playPauseView;
        this.rangeProgressBar = rangeProgressBar;
        this.saveLayout = saveLayout;
        this.songNameView = songNameView;
        this.songSubTitleView = songSubTitleView;
        this.totalTimeView = totalTimeView;
        this.waveRangeView = waveRangeView;
        this.waveSeekBar = waveSeekBar;
    }
}
