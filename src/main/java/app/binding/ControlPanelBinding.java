package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Control panel views, with a nested PlayerBinding for the player part.
 */
public final class ControlPanelBinding {
    public final com.android.billingclient.api.l container;
    public final RangeProgressBar rangeBar;
    public final LinearLayout contentLayout;
    public final PlayerBinding playerPanel;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final TextView durationView;

    /**
     * prevButton and nextButton share a type, so swapping them still compiles. rootView is not
     * stored.
     */
    public ControlPanelBinding(LinearLayout rootView, com.android.billingclient.api.l container, RangeProgressBar rangeBar, LinearLayout contentLayout, PlayerBinding playerPanel, ImageView prevButton, ImageView nextButton, TextView durationView) {
        this.container = container;
        this.rangeBar = rangeBar;
        this.contentLayout = contentLayout;
        this.playerPanel = playerPanel;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.durationView = durationView;
    }
}
