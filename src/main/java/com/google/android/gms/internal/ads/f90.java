package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of save_dialog (SaveDialog), fields in the layout's id order: a root, b/c album,
 * d/e artist, f/g bitrate, h marginView, i/j output format, k sample rate, l save, m/n title.
 */
public final class f90 {
    public final ConstraintLayout a;
    public final TextInputEditText b;
    public final TextInputLayout c;
    public final TextInputEditText d;
    public final TextInputLayout e;
    public final TextInputLayout f;
    public final MaterialAutoCompleteTextView g;
    public final View h;
    public final TextInputLayout i;
    public final MaterialAutoCompleteTextView j;
    public final MaterialAutoCompleteTextView k;
    public final TextView l;
    public final TextInputEditText m;
    public final TextInputLayout n;

    public f90(ConstraintLayout a, TextInputEditText b, TextInputLayout c, TextInputEditText d, TextInputLayout e,
               TextInputLayout f, MaterialAutoCompleteTextView g, View h, TextInputLayout i,
               MaterialAutoCompleteTextView j, MaterialAutoCompleteTextView k, TextView l, TextInputEditText m,
               TextInputLayout n) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
