package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Unlike most bindings here, this one keeps its root.
 */
public final class RowBinding {
    public final RelativeLayout root;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    /**
     * Stores references only; nothing is checked for null.
     */
    public RowBinding(RelativeLayout root, TextView titleView, ImageView iconView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
