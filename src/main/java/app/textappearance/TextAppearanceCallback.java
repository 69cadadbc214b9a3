package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a fetched typeface to the paint, then passes it on. Failures are forwarded unchanged.
 */
public final class TextAppearanceCallback extends androidx.activity.result.b_2
{
  public final Context context;
  public final TextPaint paint;
  public final TextAppearance appearance;
  public final androidx.activity.result.b_2 callback;

  public TextAppearanceCallback(TextAppearance textApperance, Context context,
      TextPaint tp, androidx.activity.result.b_2 _callback) {
    this.appearance = textApperance;
    this.context = context;
    this.paint = tp;
    this.callback = _callback;
  }

  @Override
  public final void h(int reason) {
    this.callback.h(reason);
  }

  @Override
  public final void i(Typeface typeface, boolean cached) {
    // The paint is updated before the wrapped callback sees the typeface.
    this.appearance.applyToPaint(this.context, this.paint, typeface);
    this.callback.i(typeface, cached);
  }
}
