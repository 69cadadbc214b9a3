/*
 * Keeps a nested TopBannerBinding and four views handed in by the caller; the root layout
 * parameter is not stored.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the child views of the settings screen; nothing here checks them for null.
 */
public final class ItemAlbumBinding {
    public final databinding.TopBannerBinding container;
    public final AppCompatImageView backButton;
    public final LinearLayout changeLanguageLayout;
    public final TextView currentLangTextView;
    public final LinearLayout rateUsLayout;

    /**
     * rootView, changeLanguageLayout and rateUsLayout are all LinearLayouts, so those three
     * positions accept each other's argument without a compile error.
     */
    public ItemAlbumBinding(LinearLayout rootView, databinding.TopBannerBinding container, AppCompatImageView backButton, LinearLayout changeLanguageLayout, TextView currentLangTextView, LinearLayout rateUsLayout) {
        this.container = container;
        this.backButton = backButton;
        this.changeLanguageLayout = changeLanguageLayout;
        this.currentLangTextView = currentLangTextView;
        this.rateUsLayout = rateUsLayout;
    }
}
