/*
 * Holds the mixing preview's views as final fields, set once in the constructor and never changed.
 * There is no logic here, so the screen that builds it decides which inflated view goes into each
 * field, and every later read returns that same reference.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.WaveAnimation;

/**
 * View binding of activity_preview_mixing: each song's art, title, duration and volume bar, the
 * longest/shortest choice, mix, cancel, back and the wave animation.
 */
public final class PreviewMixingViews {
    public final LinearLayout root;
    public final LinearLayout cancelLayout;
    public final TextView firstDurationText;
    public final TextView firstTitleText;
    public final SeekBar firstVolumeSeekBar;
    public final RadioButton longestOption;
    public final ImageView secondImageView;
    public final TextView secondDurationText;
    public final TextView secondTitleText;
    public final SeekBar secondVolumeSeekBar;
    public final RadioButton shortestOption;
    public final AppCompatImageView backImageView;
    public final LinearLayout mixLayout;
    public final ImageView firstImageView;
    /**
     * visualizer is the only field typed with a view class from this app, WaveAnimation; all the
     * others are framework or AppCompat widgets.
     */
    public final WaveAnimation visualizer;

    /**
     * Parameters follow the field order, so firstImageView comes after mixLayout rather than
     * beside the other first-song views. Several adjacent parameters share a type, such as the
     * duration and title TextViews or the two SeekBars. Swapping them compiles and only shows up
     * at runtime as the wrong view being updated. Nothing is checked for null.
     */
    public PreviewMixingViews(LinearLayout root, LinearLayout cancelLayout, TextView firstDurationText, TextView firstTitleText,
            SeekBar firstVolumeSeekBar, RadioButton longestOption, ImageView secondImageView, TextView secondDurationText,
            TextView secondTitleText, SeekBar secondVolumeSeekBar, RadioButton shortestOption, AppCompatImageView backImageView,
            LinearLayout mixLayout, ImageView firstImageView, WaveAnimation visualizer) {
        this.root = root;
        this.cancelLayout = cancelLayout;
        this.firstDurationText = firstDurationText;
        this.firstTitleText = firstTitleText;
        this.firstVolumeSeekBar = firstVolumeSeekBar;
        this.longestOption = longestOption;
        this.secondImageView = secondImageView;
        this.secondDurationText = secondDurationText;
        this.secondTitleText = secondTitleText;
        this.secondVolumeSeekBar = secondVolumeSeekBar;
        this.shortestOption = shortestOption;
        this.backImageView = backImageView;
        this.mixLayout = mixLayout;
        this.firstImageView = firstImageView;
        this.visualizer = visualizer;
    }
}
