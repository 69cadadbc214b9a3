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
 * View references for one trimmer row; none are checked for null here.
 */
public final class TrimmerRowBinding {
    public final ImageView thumbnail;
    public final CheckBox checkBox;
    public final AppCompatImageView menuButton;
    public final com.android.billingclient.api.l container;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final ImageView playButton;
    public final TextView durationView;
    public final LinearLayout contentLayout;
    public final ImageView deleteButton;
    public final TextView infoView;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final RangeProgressBar rangeSeekBar;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final TextView statusView;
    public final RangeView rangeView;
    public final WaveformSeekBar waveformBar;

    /**
     * Many parameters share a type: six ImageViews, six TextViews and the two time views side by
     * side. A swapped argument compiles and binds the wrong view. rootView is not stored.
     */
    public TrimmerRowBinding(LinearLayout rootView, ImageView thumbnail, CheckBox checkBox, AppCompatImageView menuButton, com.android.billingclient.api.l container, TextView titleView, ImageView iconView, TextView subtitleView, ImageView playButton, TextView durationView, LinearLayout contentLayout, ImageView deleteButton, TextView infoView, ImageView shareButton, ImageView moreButton, RangeProgressBar rangeSeekBar, TextView startTimeView, TextView endTimeView, TextView statusView, RangeView rangeView, WaveformSeekBar waveformBar) {
        this.thumbnail = thumbnail;
        this.checkBox = checkBox;
        this.menuButton = menuButton;
        this.container = container;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.playButton = playButton;
        this.durationView = durationView;
        this.contentLayout = contentLayout;
        this.deleteButton = deleteButton;
        this.infoView = infoView;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.rangeSeekBar = rangeSeekBar;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.statusView = statusView;
        this.rangeView = rangeView;
        this.waveformBar = waveformBar;
    }
}
