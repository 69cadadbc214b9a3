package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Header views plus the list below them.
 */
public final class ListHeaderBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final EditText searchField;
    public final TextView countView;
    public final ImageView sortButton;
    public final ImageView filterButton;
    public final AppCompatImageView closeButton;
    public final com.android.billingclient.api.l container;
    public final FastScrollRecyclerView recyclerView;

    /**
     * leftButton, rightButton, sortButton and filterButton are all ImageViews, so their order must
     * match the field meaning; a swap still compiles. rootView is not stored.
     */
    public ListHeaderBinding(LinearLayout rootView, ImageView iconView, TextView titleView, ImageView leftButton, ImageView rightButton, EditText searchField, TextView countView, ImageView sortButton, ImageView filterButton, AppCompatImageView closeButton, com.android.billingclient.api.l container, FastScrollRecyclerView recyclerView) {
        this.iconView = iconView;
        this.titleView = titleView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.searchField = searchField;
        this.countView = countView;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.closeButton = closeButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
