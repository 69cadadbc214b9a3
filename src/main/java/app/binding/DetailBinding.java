package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.masoudss.lib.WaveformSeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

/**
 * Detail screen views; none are checked for null here.
 */
public final class DetailBinding {
    public final ImageView iconView;
    public final AppCompatImageView backButton;
    public final com.android.billingclient.api.l container;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView albumView;
    public final TextView genreView;
    public final ImageView coverView;
    public final RangeProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final TextView yearView;
    public final TextView trackView;
    public final TextView durationView;
    public final RangeView rangeView;
    public final WaveformSeekBar waveformBar;

    /**
     * Parameters are grouped by type, not in field order: iconView and coverView come first, and
     * the seven TextViews are adjacent, so a swapped argument compiles silently. rootView is not
     * kept.
     */
    public DetailBinding(ImageView iconView, ImageView coverView, LinearLayout rootView, LinearLayout contentLayout, TextView titleView, TextView artistView, TextView albumView, TextView genreView, TextView yearView, TextView trackView, TextView durationView, AppCompatImageView backButton, com.android.billingclient.api.l container, WaveformSeekBar waveformBar, RangeProgressBar progressBar, RangeView rangeView) {
        this.iconView = iconView;
        this.backButton = backButton;
        this.container = container;
        this.titleView = titleView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.genreView = genreView;
        this.coverView = coverView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.yearView = yearView;
        this.trackView = trackView;
        this.durationView = durationView;
        this.rangeView = rangeView;
        this.waveformBar = waveformBar;
    }
}
