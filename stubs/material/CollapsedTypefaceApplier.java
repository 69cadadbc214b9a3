package material;

import app.textappearance.TypefaceCallback;

/** Stand-in for the collapsing title's font-applying callback (material 1.5+), which hands a font to its CollapsingTextHelper. */
public final class CollapsedTypefaceApplier implements TypefaceCallback.Host {
    public final CollapsingTextHelper helper;

    public CollapsedTypefaceApplier(CollapsingTextHelper helper) {
        this.helper = helper;
    }
}
