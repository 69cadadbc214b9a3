/*
 * Inflates activity_dashboard and holds direct references to its views, so the dashboard looks
 * each one up only once. inflate() looks up each child by id and passes them to the constructor,
 * which just stores them. The root and the banner layout come from the same inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * View binding of activity_dashboard: the banner, the grid of tool tiles and the premium, share and
 * settings buttons.
 */
public final class DashboardBinding {
    public final LinearLayout root;
    /**
     * Built from the single banner LinearLayout, which is passed in as both of its arguments.
     */
    public final TopBannerBinding banner;
    public final RecyclerView homeRecyclerView;
    public final TextView premiumButton;
    public final TextView shareButton;
    public final TextView settingsButton;

    public DashboardBinding(LinearLayout root, TopBannerBinding banner, RecyclerView homeRecyclerView, TextView premiumButton,
            TextView shareButton, TextView settingsButton) {
        this.root = root;
        this.banner = banner;
        this.homeRecyclerView = homeRecyclerView;
        this.premiumButton = premiumButton;
        this.shareButton = shareButton;
        this.settingsButton = settingsButton;
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must set root as
     * the activity's content view.
     */
    public static DashboardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dashboard, null, false);
        // findChildViewById returns null when the id is not in the layout, so a missing view shows
        // up later as a null field rather than an error here.
        LinearLayout bannerLayout = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
        // The cast requires the layout's top view to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DashboardBinding((LinearLayout) root, new TopBannerBinding(bannerLayout, bannerLayout),
                ViewBindings.findChildViewById(root, R.id.homeRecyclerView),
                ViewBindings.findChildViewById(root, R.id.premiumButton),
                ViewBindings.findChildViewById(root, R.id.shareButton),
                ViewBindings.findChildViewById(root, R.id.settingsButton));
    }
}
