/*
 * Keeps eleven references exactly as passed, a nested TopBannerBinding and ten views; nothing is
 * looked up or null-checked, and nothing of the root is kept.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Mix screen views: the two chosen songs, search and the song list.
 */
public final class ListHeaderBinding {
    /**
     * appSettingImageView is one more ImageView slot, and the AppCompatImageView passed as
     * toolbarBackImageView would also fit any ImageView slot.
     */
    public final ImageView appSettingImageView;
    /**
     * firstAudioNameView and secondAudioNameView are both TextViews, so swapping the two still
     * compiles.
     */
    public final TextView firstAudioNameView;
    public final ImageView firstCancelImageView;
    public final ImageView mixNowImageView;
    /**
     * An EditText is a TextView, so a search field passed into either audio-name slot compiles
     * too.
     */
    public final EditText searchEditText;
    public final TextView secondAudioNameView;
    public final ImageView secondCancelImageView;
    public final ImageView sortByImageView;
    public final AppCompatImageView toolbarBackImageView;
    public final databinding.TopBannerBinding container;
    public final FastScrollRecyclerView recyclerView;

    /**
     * The cancel buttons, mixNowImageView and sortByImageView are all ImageViews, so their order must
     * match the field meaning; a swap still compiles. rootView is not stored.
     */
    public ListHeaderBinding(LinearLayout rootView, ImageView appSettingImageView, TextView firstAudioNameView, ImageView firstCancelImageView, ImageView mixNowImageView, EditText searchEditText, TextView secondAudioNameView, ImageView secondCancelImageView, ImageView sortByImageView, AppCompatImageView toolbarBackImageView, databinding.TopBannerBinding container, FastScrollRecyclerView recyclerView) {
        // Each field is set from the parameter of the same name; declaration order and parameter
        // order match here.
        this.appSettingImageView = appSettingImageView;
        this.firstAudioNameView = firstAudioNameView;
        this.firstCancelImageView = firstCancelImageView;
        this.mixNowImageView = mixNowImageView;
        this.searchEditText = searchEditText;
        this.secondAudioNameView = secondAudioNameView;
        this.secondCancelImageView = secondCancelImageView;
        this.sortByImageView = sortByImageView;
        this.toolbarBackImageView = toolbarBackImageView;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
