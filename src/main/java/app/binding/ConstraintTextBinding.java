/*
 * Holds four TextViews passed in by the caller, with no lookup or null check.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView footerView;

    /**
     * rootView is accepted but not stored; all four parameters are TextViews, so a swapped
     * argument still compiles.
     */
    public ConstraintTextBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView, TextView valueView, TextView footerView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
}
