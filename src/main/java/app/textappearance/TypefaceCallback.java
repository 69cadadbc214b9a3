/*
 * Applies a fetched or fallback typeface as the collapsed typeface of a CollapsingTextHelper,
 * reached through the CollapsedTypefaceApplier stored as owner. Setting cancelled makes both
 * callbacks do nothing.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import material.CollapsedTypefaceApplier;
import material.CollapsingTextHelper;

public final class TypefaceCallback extends TextAppearanceFontCallback
{
    public final Host owner;

    /**
     * The typeface applied when retrieval fails.
     */
    public final Typeface typeface;

    public boolean cancelled;

    public interface Host
    {}

    public TypefaceCallback(CollapsedTypefaceApplier owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (cancelled) return;
        CollapsingTextHelper owner = ((CollapsedTypefaceApplier)this.owner).helper;
        // Layout is recalculated only when setCollapsedTypefaceInternal returns true.
        if (owner.setCollapsedTypefaceInternal(typeface)) {
            owner.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cached) {
        if (cancelled) return;
        CollapsingTextHelper owner = ((CollapsedTypefaceApplier)this.owner).helper;
        // On success the retrieved typeface is used instead of the stored one.
        if (owner.setCollapsedTypefaceInternal(typeface)) {
            owner.recalculate(false);
        }
    }
}
