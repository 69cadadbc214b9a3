package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.l;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_my_collection: root a, title b, banner include c, back arrow d, tabs e,
 * pager f. Not an ads class; the name is the one MyCollectionActivity uses.
 */
public final class ek2 {
    public final LinearLayout a;
    public final TextView b;
    public final l c;
    public final AppCompatImageView d;
    public final TabLayout e;
    public final ViewPager f;

    public ek2(LinearLayout root, TextView activityTitleTextview, l topBannerAdLayout, AppCompatImageView backImageView,
            TabLayout collectionTabLayout, ViewPager collectionViewPager) {
        this.a = root;
        this.b = activityTitleTextview;
        this.c = topBannerAdLayout;
        this.d = backImageView;
        this.e = collectionTabLayout;
        this.f = collectionViewPager;
    }
}
