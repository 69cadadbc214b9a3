package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.masoudss.lib.WaveformSeekBar;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

/**
 * View references for the waveform editor; nothing is looked up or checked here.
 */
public final class WaveformEditorBinding {
    public final ImageView leftIcon;
    public final com.android.billingclient.api.l container;
    public final AppCompatImageView editButton;
    public final TextView startLabel;
    public final TextView endLabel;
    public final ImageView zoomInIcon;
    public final TextView sizeLabel;
    public final ImageView zoomOutIcon;
    public final RangeProgressBar rangeBar;
    public final ImageView playIcon;
    public final TextView timeLabel;
    public final ImageView undoIcon;
    public final ImageView redoIcon;
    public final LinearLayout toolbarLayout;
    public final TextView durationLabel;
    public final TextView positionLabel;
    public final TextView infoLabel;
    public final RangeView rangeView;
    public final WaveformSeekBar waveformBar;

    /**
     * Parameters are grouped by type rather than in field order. Six ImageViews and seven
     * TextViews sit side by side, so a swapped argument compiles silently. rootView is not stored.
     */
    public WaveformEditorBinding(ImageView leftIcon, ImageView zoomInIcon, ImageView zoomOutIcon, ImageView playIcon, ImageView undoIcon, ImageView redoIcon, LinearLayout rootView, LinearLayout toolbarLayout, TextView startLabel, TextView endLabel, TextView sizeLabel, TextView timeLabel, TextView durationLabel, TextView positionLabel, TextView infoLabel, AppCompatImageView editButton, com.android.billingclient.api.l container, WaveformSeekBar waveformBar, RangeProgressBar rangeBar, RangeView rangeView) {
        this.leftIcon = leftIcon;
        this.container = container;
        this.editButton = editButton;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.zoomInIcon = zoomInIcon;
        this.sizeLabel = sizeLabel;
        this.zoomOutIcon = zoomOutIcon;
        this.rangeBar = rangeBar;
        this.playIcon = playIcon;
        this.timeLabel = timeLabel;
        this.undoIcon = undoIcon;
        this.redoIcon = redoIcon;
        this.toolbarLayout = toolbarLayout;
        this.durationLabel = durationLabel;
        this.positionLabel = positionLabel;
        this.infoLabel = infoLabel;
        this.rangeView = rangeView;
        this.waveformBar = waveformBar;
    }
}
