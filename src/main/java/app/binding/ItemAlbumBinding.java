package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the child views of one layout; nothing here checks them for null.
 */
public final class ItemAlbumBinding {
    public final com.android.billingclient.api.l container;
    public final AppCompatImageView backButton;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final LinearLayout footerLayout;

    /**
     * rootView is accepted but not stored.
     */
    public ItemAlbumBinding(LinearLayout rootView, com.android.billingclient.api.l container, AppCompatImageView backButton, LinearLayout contentLayout, TextView titleView, LinearLayout footerLayout) {
        this.container = container;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
    }
}
