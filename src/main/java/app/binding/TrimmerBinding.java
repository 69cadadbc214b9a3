package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Holds the trimmer screen's views, including a nested PlayerBinding for the player controls.
 */
public final class TrimmerBinding {
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final com.android.billingclient.api.l container;
    public final RangeProgressBar rangeBar;
    public final LinearLayout footerLayout;
    public final PlayerBinding playerControls;

    /**
     * startTimeView and endTimeView share a type, so swapping them still compiles. rootView is not
     * kept.
     */
    public TrimmerBinding(LinearLayout rootView, TextView startTimeView, TextView endTimeView, com.android.billingclient.api.l container, RangeProgressBar rangeBar, LinearLayout footerLayout, PlayerBinding playerControls) {
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.container = container;
        this.rangeBar = rangeBar;
        this.footerLayout = footerLayout;
        this.playerControls = playerControls;
    }
}
