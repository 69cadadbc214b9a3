package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of home_list_item (a dashboard tile): root j, icon k, label l. Not an ads class; the
 * name is the one HomeListAdapter uses.
 */
public final class ni0 {
    public final ConstraintLayout j;
    public final ImageView k;
    public final TextView l;

    public ni0(ConstraintLayout root, ImageView moduleImageView, TextView moduleTextView) {
        this.j = root;
        this.k = moduleImageView;
        this.l = moduleTextView;
    }
}
