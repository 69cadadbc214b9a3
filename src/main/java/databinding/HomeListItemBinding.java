/*
 * Holds the views of one dashboard tile so an adapter can set its icon and label without looking
 * them up again; each field is set once, in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of home_list_item (a dashboard tile): its icon and label.
 */
public final class HomeListItemBinding {
    public final ConstraintLayout root;
    public final ImageView moduleImageView;
    public final TextView moduleTextView;

    public HomeListItemBinding(ConstraintLayout root, ImageView moduleImageView, TextView moduleTextView) {
        this.root = root;
        this.moduleImageView = moduleImageView;
        this.moduleTextView = moduleTextView;
    }
}
