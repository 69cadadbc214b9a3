package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for androidx.core ResourcesCompat's font loading, under the name the copied material text code calls.
 * It lives in this package, not in `fonts`: a fonts/ folder on the class path hides Robolectric's native fonts.
 */
public final class FontResources {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With a callback the font is fetched and handed to it, and null is returned. Without one the
     * font is returned, only from the cache when cachedOnly is set.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean fromLayout, boolean cachedOnly) {
        if (callback != null) {
            ResourcesCompat.getFont(context, id, callback, null);
            return null;
        }
        return cachedOnly ? ResourcesCompat.getCachedFont(context, id) : ResourcesCompat.getFont(context, id);
    }

    /** Receives a fetched font or the failure reason, on the main thread. */
    public abstract static class FontCallback extends ResourcesCompat.FontCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onFailed(int reason);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        public final void fail(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
