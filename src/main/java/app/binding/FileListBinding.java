/*
 * Keeps a nested TopBannerBinding and four views handed in by the caller; the root parameter is
 * dropped.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Views of the video list screen: search field, sort button and fast-scroll list.
 */
public final class FileListBinding {
    public final databinding.TopBannerBinding container;
    public final AppCompatImageView backButton;
    public final EditText searchField;
    public final ImageView sortByImageView;
    public final FastScrollRecyclerView recyclerView;

    /**
     * Most arguments differ in type, but AppCompatImageView extends ImageView, so a back button
     * would also fit the sortByImageView slot and compile.
     */
    public FileListBinding(LinearLayout rootView, databinding.TopBannerBinding container, AppCompatImageView backButton, EditText searchField, ImageView sortByImageView, FastScrollRecyclerView recyclerView) {
        this.container = container;
        this.backButton = backButton;
        this.searchField = searchField;
        this.sortByImageView = sortByImageView;
        this.recyclerView = recyclerView;
    }
}
