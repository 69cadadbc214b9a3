package databinding;

import android.widget.LinearLayout;

/**
 * View binding of the top banner include (layout top_banner_ad_layout): its root, which is also the
 * ad container.
 */
public final class TopBannerBinding {
    public final LinearLayout root;
    public final LinearLayout adContainer;

    public TopBannerBinding(LinearLayout root, LinearLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }
}
