/*
 * Wraps a caller's font callback so that a fetched typeface is first applied to the given paint
 * through the appearance's applyToPaint and then forwarded. Failures are forwarded with the paint
 * left as it was.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceCallback extends TextAppearanceFontCallback
{
  public final Context context;
  public final TextPaint paint;
  public final TextAppearance appearance;
  public final TextAppearanceFontCallback callback;

  public TextAppearanceCallback(TextAppearance appearance, Context context,
      TextPaint paint, TextAppearanceFontCallback callback) {
    this.appearance = appearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    this.callback.onFontRetrievalFailed(reason);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean cached) {
    // Applying before forwarding means the outer callback sees the paint already updated.
    this.appearance.applyToPaint(this.context, this.paint, typeface);
    this.callback.onFontRetrieved(typeface, cached);
  }
}
