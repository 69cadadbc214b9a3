package com.android.billingclient.api;

import android.widget.LinearLayout;

/**
 * Binding of the top banner include (layout top_banner_ad_layout): its root, which is also the
 * ad container b. Not a billing class; the name is the one the screens use.
 */
public final class l {
    public final LinearLayout a;
    public final LinearLayout b;

    public l(LinearLayout root, LinearLayout container) {
        this.a = root;
        this.b = container;
    }
}
