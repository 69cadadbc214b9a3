package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Theme option views: four radio buttons, a PlayerView and playback controls.
 */
public final class ThemeOptionsBinding {
    public final RadioButton radioOne;
    public final com.android.billingclient.api.l container;
    public final RadioButton radioTwo;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RadioButton radioThree;
    public final PlayerView playerView;
    public final LinearLayout contentLayout;
    public final TextView timeView;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final RangeProgressBar rangeBar;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final RadioButton radioFour;

    /**
     * radioOne through radioFour are not adjacent in the parameter list; their positions alone
     * decide which field each button lands in. rootView is not stored.
     */
    public ThemeOptionsBinding(LinearLayout rootView, RadioButton radioOne, com.android.billingclient.api.l container, RadioButton radioTwo, AppCompatImageView iconView, TextView titleView, TextView subtitleView, RadioButton radioThree, PlayerView playerView, LinearLayout contentLayout, TextView timeView, ImageView leftButton, ImageView rightButton, RangeProgressBar progressBar, ImageView prevButton, ImageView nextButton, RadioButton radioFour) {
        this.radioOne = radioOne;
        this.container = container;
        this.radioTwo = radioTwo;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.radioThree = radioThree;
        this.playerView = playerView;
        this.contentLayout = contentLayout;
        this.timeView = timeView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rangeBar = progressBar;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.radioFour = radioFour;
    }
}
