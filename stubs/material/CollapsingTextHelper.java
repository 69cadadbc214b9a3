package material;

import android.graphics.Typeface;

/** Stand-in for material's CollapsingTextHelper (1.5+), with the two members TypefaceCallback calls. */
public final class CollapsingTextHelper {
    public Typeface collapsedTypeface;

    /** Takes the typeface for the collapsed title; true when it changed. */
    public boolean setCollapsedTypefaceInternal(Typeface typeface) {
        if (typeface == null || typeface.equals(collapsedTypeface)) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /** Lays the title out again; this stand-in draws no title, so there is nothing to lay out. */
    public void recalculate(boolean forceRecalculate) {
    }
}
