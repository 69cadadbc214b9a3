/*
 * Holds the perform-command screen's views in final fields that the constructor fills once. There
 * is no logic, so the caller decides which view lands in each field.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of activity_perform_command: progressText is percentageTextView, timeText is progressTextView.
 */
public final class PerformBinding {
    public final LinearLayout root;
    public final databinding.TopBannerBinding container;
    public final AppCompatImageView backButton;
    public final TextView progressText;
    public final TextView timeText;
    public final TextView totalTextView;

    /**
     * Arguments are stored in order with no null checks. progressText, timeText and totalTextView
     * are all TextView, so passing them in the wrong order still compiles.
     */
    public PerformBinding(LinearLayout root, databinding.TopBannerBinding container, AppCompatImageView backButton,
                          TextView progressText, TextView timeText, TextView totalTextView) {
        this.root = root;
        this.container = container;
        this.backButton = backButton;
        this.progressText = progressText;
        this.timeText = timeText;
        this.totalTextView = totalTextView;
    }
}
