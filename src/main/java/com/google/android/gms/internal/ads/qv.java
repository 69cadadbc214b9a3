package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of item_language (a language row): root j, clickable row k, name l. Not an ads
 * class; the name is the one LanguageActivity uses.
 */
public final class qv {
    public final RelativeLayout j;
    public final LinearLayout k;
    public final TextView l;

    public qv(RelativeLayout root, LinearLayout languageLinearLayout, TextView languageNameTextView) {
        this.j = root;
        this.k = languageLinearLayout;
        this.l = languageNameTextView;
    }
}
