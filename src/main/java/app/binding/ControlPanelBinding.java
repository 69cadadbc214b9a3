package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Views of VolumeActivity, with a nested PlayerBinding for the player part.
 */
public final class ControlPanelBinding {
    public final databinding.TopBannerBinding container;
    public final RangeProgressBar volumeSeekbar;
    public final LinearLayout saveLayout;
    public final PlayerBinding songPreview;
    public final ImageView volumeDownImageView;
    public final ImageView volumeUpImageView;
    public final TextView volumeValueTextView;

    /**
     * Both volume buttons share a type, so swapping them still compiles. rootView is not
     * stored.
     */
    public ControlPanelBinding(LinearLayout rootView, databinding.TopBannerBinding container, RangeProgressBar volumeSeekbar, LinearLayout saveLayout, PlayerBinding songPreview, ImageView volumeDownImageView, ImageView volumeUpImageView, TextView volumeValueTextView) {
        this.container = container;
        this.volumeSeekbar = volumeSeekbar;
        this.saveLayout = saveLayout;
        this.songPreview = songPreview;
        this.volumeDownImageView = volumeDownImageView;
        this.volumeUpImageView = volumeUpImageView;
        this.volumeValueTextView = volumeValueTextView;
    }
}
