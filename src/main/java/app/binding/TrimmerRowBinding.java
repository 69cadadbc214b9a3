/*
 * Keeps twenty references exactly as passed, a nested TopBannerBinding and nineteen views. The set
 * equals DetailBinding's fifteen plus fadeCheckBox and the four start and end step buttons, and
 * field declarations follow parameter order here.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.masoudss.lib.WaveformSeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

/**
 * View references for the cut screen; none are checked for null here.
 */
public final class TrimmerRowBinding {
    public final ImageView albumArtView;
    /**
     * fadeCheckBox is the only CheckBox, so its position rejects any other view type.
     */
    public final CheckBox fadeCheckBox;
    /**
     * An AppCompatImageView is also an ImageView, so the back button would fit any of the
     * ImageView slots as well.
     */
    public final AppCompatImageView toolbarBackImageView;
    public final databinding.TopBannerBinding container;
    /**
     * Counting currentTimeView, the point and gap labels, the two song labels and totalTimeView,
     * seven parameters are TextViews.
     */
    public final TextView currentTimeView;
    public final ImageView endDownView;
    public final TextView endPointView;
    public final ImageView endUpView;
    public final TextView gapView;
    /**
     * saveLayout is a LinearLayout like rootView, so the root passed here still compiles.
     */
    public final LinearLayout saveLayout;
    public final ImageView startDownView;
    public final TextView startPointView;
    public final ImageView startUpView;
    public final ImageView playPauseView;
    public final RangeProgressBar rangeProgressBar;
    public final TextView songNameView;
    public final TextView songSubTitleView;
    public final TextView totalTimeView;
    /**
     * waveRangeView, waveSeekBar and rangeProgressBar each have a distinct type, so those three
     * cannot be swapped.
     */
    public final RangeView waveRangeView;
    public final WaveformSeekBar waveSeekBar;

    /**
     * Many parameters share a type: six ImageViews, six TextViews and the two title views side by
     * side. A swapped argument compiles and binds the wrong view. rootView is not stored.
     */
    public TrimmerRowBinding(LinearLayout rootView, ImageView albumArtView, CheckBox fadeCheckBox, AppCompatImageView toolbarBackImageView, databinding.TopBannerBinding container, TextView currentTimeView, ImageView endDownView, TextView endPointView, ImageView endUpView, TextView gapView, LinearLayout saveLayout, ImageView startDownView, TextView startPointView, ImageView startUpView, ImageView playPauseView, RangeProgressBar rangeProgressBar, TextView songNameView, TextView songSubTitleView, TextView totalTimeView, RangeView waveRangeView, WaveformSeekBar waveSeekBar) {
        // Each field is set from the parameter of the same name.
        this.albumArtView = albumArtView;
        this.fadeCheckBox = fadeCheckBox;
        this.toolbarBackImageView = toolbarBackImageView;
        this.container = container;
        this.currentTimeView = currentTimeView;
        this.endDownView = endDownView;
        this.endPointView = endPointView;
        this.endUpView = endUpView;
        this.gapView = gapView;
        this.saveLayout = saveLayout;
        this.startDownView = startDownView;
        this.startPointView = startPointView;
        this.startUpView = startUpView;
        this.playPauseView = playPauseView;
        this.rangeProgressBar = rangeProgressBar;
        this.songNameView = songNameView;
        this.songSubTitleView = songSubTitleView;
        this.totalTimeView = totalTimeView;
        this.waveRangeView = waveRangeView;
        this.waveSeekBar = waveSeekBar;
    }
}
