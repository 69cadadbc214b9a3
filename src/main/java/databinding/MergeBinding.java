/*
 * Gathers the Join screen's views into final fields that the constructor fills once, so a screen
 * can reach each button, the song list and the banner directly; the banner arrives as a nested
 * binding rather than as a view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * View binding of activity_merge_mp3 (the Join screen): add, file, merge and back buttons, the song
 * rows, the total duration and the banner.
 */
public final class MergeBinding {
    public final LinearLayout root;
    public final LinearLayout addAudioLayout;
    public final ImageView appSettingView;
    /**
     * A FastScrollRecyclerView, so the song rows scroll with a fast-scroll thumb.
     */
    public final FastScrollRecyclerView audioContainerRecyclerView;
    public final LinearLayout mergeAudioLayout;
    public final LinearLayout outputDurationLayout;
    public final TextView outputDurationTextView;
    public final AppCompatImageView toolbarBackView;
    /**
     * The included banner layout's own binding; its ad container is reached as
     * topBannerAdLayout.adContainer.
     */
    public final TopBannerBinding topBannerAdLayout;

    public MergeBinding(LinearLayout root, LinearLayout addAudioLayout, ImageView appSettingView,
            FastScrollRecyclerView audioContainerRecyclerView, LinearLayout mergeAudioLayout, LinearLayout outputDurationLayout,
            TextView outputDurationTextView, AppCompatImageView toolbarBackView, TopBannerBinding topBannerAdLayout) {
        // Each argument is stored as given; nothing here checks for null.
        this.root = root;
        this.addAudioLayout = addAudioLayout;
        this.appSettingView = appSettingView;
        this.audioContainerRecyclerView = audioContainerRecyclerView;
        this.mergeAudioLayout = mergeAudioLayout;
        this.outputDurationLayout = outputDurationLayout;
        this.outputDurationTextView = outputDurationTextView;
        this.toolbarBackView = toolbarBackView;
        this.topBannerAdLayout = topBannerAdLayout;
    }
}
