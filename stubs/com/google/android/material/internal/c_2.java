package com.google.android.material.internal;

import android.graphics.Typeface;

/** Stand-in for material's CollapsingTextHelper, with the two members TypefaceCallback calls. */
public final class c_2 {
    public Typeface collapsedTypeface;

    /** Takes the typeface for the collapsed title; true when it changed. */
    public boolean j(Typeface typeface) {
        if (typeface == null || typeface.equals(collapsedTypeface)) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /** Lays the title out again; this stand-in draws no title, so there is nothing to lay out. */
    public void h(boolean force) {
    }
}
