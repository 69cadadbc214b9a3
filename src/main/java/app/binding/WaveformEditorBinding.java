/*
 * Keeps nineteen references exactly as passed, a nested TopBannerBinding and eighteen views: the
 * same kinds as TrimmerRowBinding without fadeCheckBox, with the back, title and subtitle views
 * under other names.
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
 * View references for the mute screen; nothing is looked up or checked here.
 */
public final class WaveformEditorBinding {
    public final ImageView albumArtView;
    public final databinding.TopBannerBinding container;
    /**
     * backImageView is an AppCompatImageView, which also fits any of the six ImageView parameters.
     */
    public final AppCompatImageView backImageView;
    public final TextView currentTimeView;
    public final TextView gapView;
    public final ImageView endDownView;
    public final TextView endPointView;
    public final ImageView endUpView;
    public final RangeProgressBar rangeProgressBar;
    public final ImageView startDownView;
    public final TextView startPointView;
    public final ImageView startUpView;
    public final ImageView playPauseView;
    /**
     * saveLayout shares the LinearLayout type with rootView, its neighbour in the parameter list,
     * so reversing the two compiles and stores the root here.
     */
    public final LinearLayout saveLayout;
    public final TextView subTitleView;
    public final TextView titleView;
    public final TextView totalTimeView;
    public final RangeView waveRangeView;
    public final WaveformSeekBar waveSeekBar;

    /**
     * Parameters are grouped by type, not in field order: six ImageViews, then two LinearLayouts,
     * then seven TextViews, so a swap within a group compiles and binds the wrong view.
     */
    public WaveformEditorBinding(ImageView albumArtView, ImageView endDownView, ImageView endUpView, ImageView startDownView, ImageView startUpView, ImageView playPauseView, LinearLayout rootView, LinearLayout saveLayout, TextView currentTimeView, TextView gapView, TextView endPointView, TextView startPointView, TextView subTitleView, TextView titleView, TextView totalTimeView, AppCompatImageView backImageView, databinding.TopBannerBinding container, WaveformSeekBar waveSeekBar, RangeProgressBar rangeProgressBar, RangeView waveRangeView) {
        // Each field is set from the parameter of the same name, so the grouped order matters only
        // to callers; rootView is not stored.
        this.albumArtView = albumArtView;
        this.container = container;
        this.backImageView = backImageView;
        this.currentTimeView = currentTimeView;
        this.gapView = gapView;
        this.endDownView = endDownView;
        this.endPointView = endPointView;
        this.endUpView = endUpView;
        this.rangeProgressBar = rangeProgressBar;
        this.startDownView = startDownView;
        this.startPointView = startPointView;
        this.startUpView = startUpView;
        this.playPauseView = playPauseView;
        this.saveLayout = saveLayout;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
        this.totalTimeView = totalTimeView;
        this.waveRangeView = waveRangeView;
        this.waveSeekBar = waveSeekBar;
    }
}
