/*
 * Keeps sixteen references exactly as passed, a nested TopBannerBinding and fifteen views; nothing
 * is looked up, checked or grouped here, so how the radio buttons interact is left to other code.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Views of VideoToAudioActivity: four radio buttons, a PlayerView and playback controls.
 */
public final class ThemeOptionsBinding {
    public final RadioButton flacRadioButton;
    public final databinding.TopBannerBinding container;
    public final RadioButton aacRadioButton;
    public final AppCompatImageView backImageView;
    /**
     * gapView, endPointView and startPointView are all TextViews, so swapping them compiles.
     */
    public final TextView gapView;
    public final TextView endPointView;
    public final RadioButton mp3RadioButton;
    /**
     * playerView is the only PlayerView and rangeBar the only RangeProgressBar, so these two
     * positions reject a misplaced argument.
     */
    public final PlayerView playerView;
    /**
     * saveLayout is a LinearLayout like rootView, so passing the root here compiles.
     */
    public final LinearLayout saveLayout;
    public final TextView startPointView;
    /**
     * endDownView, endUpView, startDownView and startUpView are all ImageViews, and an
     * AppCompatImageView such as the back button also fits each slot.
     */
    public final ImageView endDownView;
    public final ImageView endUpView;
    public final RangeProgressBar rangeBar;
    public final ImageView startDownView;
    public final ImageView startUpView;
    public final RadioButton wavRadioButton;

    /**
     * The format buttons are not adjacent in the parameter list; their positions alone
     * decide which field each button lands in. rootView is not stored.
     */
    public ThemeOptionsBinding(LinearLayout rootView, RadioButton flacRadioButton, databinding.TopBannerBinding container, RadioButton aacRadioButton, AppCompatImageView backImageView, TextView gapView, TextView endPointView, RadioButton mp3RadioButton, PlayerView playerView, LinearLayout saveLayout, TextView startPointView, ImageView endDownView, ImageView endUpView, RangeProgressBar rangeBar, ImageView startDownView, ImageView startUpView, RadioButton wavRadioButton) {
        // Field declarations follow parameter order, and each field is set from the parameter of
        // the same name.
        this.flacRadioButton = flacRadioButton;
        this.container = container;
        this.aacRadioButton = aacRadioButton;
        this.backImageView = backImageView;
        this.gapView = gapView;
        this.endPointView = endPointView;
        this.mp3RadioButton = mp3RadioButton;
        this.playerView = playerView;
        this.saveLayout = saveLayout;
        this.startPointView = startPointView;
        this.endDownView = endDownView;
        this.endUpView = endUpView;
        this.rangeBar = rangeBar;
        this.startDownView = startDownView;
        this.startUpView = startUpView;
        this.wavRadioButton = wavRadioButton;
    }
}
