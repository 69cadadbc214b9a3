/*
 * Holds the My Collection screen's views in final fields set once by the constructor, so the
 * screen can reach the title, back arrow, tabs and pager without further lookups; the banner comes
 * as its own nested binding.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_my_collection: the title, the banner include, the back arrow, the tabs
 * and the pager.
 */
public final class MyCollectionBinding {
    public final LinearLayout root;
    public final TextView activityTitleTextview;
    public final TopBannerBinding topBannerAdLayout;
    public final AppCompatImageView backImageView;
    public final TabLayout collectionTabLayout;
    /**
     * Holds the collection pages; collectionTabLayout is the tab strip that goes with them.
     */
    public final ViewPager collectionViewPager;

    public MyCollectionBinding(LinearLayout root, TextView activityTitleTextview, TopBannerBinding topBannerAdLayout,
            AppCompatImageView backImageView, TabLayout collectionTabLayout, ViewPager collectionViewPager) {
        this.root = root;
        this.activityTitleTextview = activityTitleTextview;
        this.topBannerAdLayout = topBannerAdLayout;
        this.backImageView = backImageView;
        this.collectionTabLayout = collectionTabLayout;
        this.collectionViewPager = collectionViewPager;
    }
}
