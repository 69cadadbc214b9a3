package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

/** Stand-in for material's TypefaceUtils.maybeCopyWithFontWeightAdjustment (material 1.5+; the served 1.2.1 lacks it). */
final class TypefaceAdjuster {
    /** The typeface made heavier or lighter by the system's font weight adjustment (API 31+), or null when none is set. */
    static Typeface adjust(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && typeface != null && configuration.fontWeightAdjustment != 0
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            int weight = Math.max(1, Math.min(1000, typeface.getWeight() + configuration.fontWeightAdjustment));
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
