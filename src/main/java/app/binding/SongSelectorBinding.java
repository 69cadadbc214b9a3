/*
 * Holds the song picker's views as final fields, each assigned once in the constructor. There is
 * no behaviour here, so the search box, sort and settings icons and back button are wired up by
 * whoever reads these fields.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Views of the song picker screen (activity_song_selector).
 */
public final class SongSelectorBinding {
    /**
     * The root field is named rootView here, while the other binding classes in this package call
     * it root.
     */
    public final LinearLayout rootView;
    public final TextView activityTitleTextview;
    public final ImageView appSettingImageView;
    public final EditText searchEditText;
    /**
     * FastScrollRecyclerView draws a fast-scroll bar. SavedSongListAdapter implements its
     * SectionedAdapter, whose getSectionName supplies the bubble text.
     */
    public final FastScrollRecyclerView songRecyclerView;
    public final ImageView sortByImageView;
    public final AppCompatImageView toolbarBackImageView;
    /**
     * Same TopBannerBinding type as PerformBinding.container, held as a nested binding object
     * rather than a view.
     */
    public final TopBannerBinding topBannerAdLayout;

    public SongSelectorBinding(LinearLayout rootView, TextView activityTitleTextview, ImageView appSettingImageView, EditText searchEditText,
                               FastScrollRecyclerView songRecyclerView, ImageView sortByImageView, AppCompatImageView toolbarBackImageView, TopBannerBinding topBannerAdLayout) {
        this.rootView = rootView;
        this.activityTitleTextview = activityTitleTextview;
        this.appSettingImageView = appSettingImageView;
        this.searchEditText = searchEditText;
        this.songRecyclerView = songRecyclerView;
        this.sortByImageView = sortByImageView;
        this.toolbarBackImageView = toolbarBackImageView;
        this.topBannerAdLayout = topBannerAdLayout;
    }
}
