/*
 * Reads a text appearance style into fields and applies it to a TextPaint: size, color, shadow,
 * letter spacing and a typeface. The typeface is resolved lazily. A font resource is used when it
 * can be loaded right away; otherwise a fallback from the family name or the generic typeface
 * index is applied at once, and the font is fetched asynchronously with callbacks that reapply it.
 * fontResolved marks the font field as settled, so later calls reuse it.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;


import styles.Styleables;

public final class TextAppearance
{
	public final String fontFamily;

	public final int fontId;

	public float textSize;

	public ColorStateList textColor;

	public final ColorStateList textColorHint;

	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;

	public final float letterSpacing;
	public final boolean hasLetterSpacing;

	public final int textStyle;
	public final int typefaceIndex;

	public boolean fontResolved = false;
	public Typeface font;

	/**
	 * Each index reads from the Styleables.TEXT_APPEARANCE array; the first array is recycled
	 * before the letter-spacing array is obtained.
	 */
	public TextAppearance(Context context, int id) {
    TypedArray appearance =
        context.obtainStyledAttributes(id,
            Styleables.TEXT_APPEARANCE);
		this.textSize = appearance.getDimension(0, 0.0F);
		this.textColor = ThemeResources.resolveColorStateList(context, appearance, 3);
    ThemeResources.resolveColorStateList(context, appearance, 4);
    ThemeResources.resolveColorStateList(context, appearance, 5);
		this.textStyle = appearance.getInt(2, 0);
		this.typefaceIndex = appearance.getInt(1, 1);
		// Index 12 is preferred when it holds a value, else 10. Both fontId and fontFamily come
		// from the chosen index, so fontId is 0 when the entry is not a resource.
		final int fontIndex = 
    appearance.hasValue(12) ? 12 : 10; 
		this.fontId = appearance.getResourceId(fontIndex, 0);
		this.fontFamily = appearance.getString(fontIndex);
		appearance.getBoolean(14, false);
		this.textColorHint = ThemeResources.resolveColorStateList(context, appearance, 6);
		this.shadowDx = appearance.getFloat(7, 0.0F);
		this.shadowDy = appearance.getFloat(8, 0.0F);
		this.shadowRadius = appearance.getFloat(9, 0.0F);
		appearance.recycle();
    TypedArray letterSpacing = context.obtainStyledAttributes(id, Styleables.LETTER_SPACING);
		// hasLetterSpacing separates an unset value from an explicit 0, so applyToPaint leaves the
		// paint's spacing alone when it is unset.
		this.hasLetterSpacing = letterSpacing.hasValue(0);
		this.letterSpacing = letterSpacing.getFloat(0, 0.0F);
		letterSpacing.recycle();
	}

	/**
	 * Fills font only while it is still null. A family name is tried first; if that gives nothing,
	 * typefaceIndex picks a generic face, which is then given textStyle. For example, no family,
	 * index 2 and textStyle 1 give a bold serif.
	 */
	public void createTypeface() {
    if ((this.font == null) && (this.fontFamily != null)) {
      this.font = Typeface.create(this.fontFamily, this.textStyle);
    }
    if (this.font != null) return;
    switch (this.typefaceIndex) {
      case 1: this.font = Typeface.SANS_SERIF; break;
      case 2: this.font = Typeface.SERIF; break;
      case 3: this.font = Typeface.MONOSPACE; break;
      default: this.font = Typeface.DEFAULT; break;
    }
    this.font = Typeface.create(this.font, this.textStyle);
  }

	public Typeface getFontTypeface(Context context) {
		// Once the font is resolved, the stored font is returned without touching resources again,
		// even if it is a fallback.
		if (this.fontResolved) {
			return this.font;
		}

		if (!context.isRestricted()) {
			try {
				// A missing resource or an unsupported operation is ignored quietly, while other
				// exceptions are logged; each one leads to the fallback below.
				this.font = FontResources.getFont(context, this.fontId);
				if (this.font != null) {
					this.font = Typeface.create(this.font, this.textStyle);
				}
      }
      catch (Resources.NotFoundException e) {
      }
      catch (UnsupportedOperationException e) {
      } catch (Exception e) {
        Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
      }
    }
    // Fills font only if the resource load left it null.
    this.createTypeface();
    this.fontResolved = true;
    return this.font;
  }

	/**
	 * Delivers a typeface to callback synchronously, with cached true, when the font is already
	 * settled or fontId is 0. Otherwise it delivers through an async load whose handlers set font
	 * and fontResolved before forwarding.
	 */
	public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
    if (this.isFontResourceAvailable(context)) {
      this.getFontTypeface(context);
    } else {
      this.createTypeface();
    }
    // With no font resource there is nothing to fetch, so the fallback from createTypeface is
    // kept.
    if (fontId == 0) {
      this.fontResolved = true;
    }
    if (this.fontResolved) {
      callback.onFontRetrieved(this.font, true);
      return;
    }
    try {
      FontResources.FontCallback fontCallback = new FontResources.FontCallback() {
        @Override
        public final void onFailed(int i) {
          TextAppearance.this.fontResolved = true;
          callback.onFontRetrievalFailed(i);
        }

        @Override
        public final void onLoaded(Typeface typeface) {
          TextAppearance textAppearance = TextAppearance.this;
          textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
          textAppearance.fontResolved = true;
          callback.onFontRetrieved(textAppearance.font, false);
        }
      };
      if (context.isRestricted()) {
        // A restricted context fails at once, without any load.
        fontCallback.fail(-4);
      } else {
        FontResources.loadFont(context, fontId, new TypedValue(), 0, fontCallback, false, false);
      }
    } catch (Resources.NotFoundException e) {
      // A failure to start the load still marks the font resolved, so later calls keep the
      // fallback instead of retrying.
      this.fontResolved = true;
      callback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
      this.fontResolved = true;
      callback.onFontRetrievalFailed(-3);
    }
  }

	/**
	 * True only when fontId is set, the context is not restricted, and the load with no callback
	 * returns a typeface.
	 */
	public boolean isFontResourceAvailable(Context context) {
		if (this.fontId != 0) {
			Typeface tf = null;
			if (!context.isRestricted()) {
				tf = FontResources.loadFont(context, this.fontId, new TypedValue(), 0,
						null, false, true);
			}
			return tf != null;
		}
		return false;
	}

	/**
	 * The text color defaults to opaque black. The shadow color comes from textColorHint, or is 0
	 * (transparent) when that is null.
	 */
	public void updateDrawState(Context context, TextPaint drawState, TextAppearanceFontCallback callback) {
		this.applyFontAndFetch(context, drawState, callback);
		int color = 0xFF000000;
    if (this.textColor != null) {
      // Picks the color for the paint's current drawableState, falling back to the list's default
      // color.
      color = this.textColor.getColorForState(drawState.drawableState, this.textColor.getDefaultColor());
    }
    drawState.setColor(color);

    color = 0;
    if (this.textColorHint != null) {
      color = this.textColorHint.getColorForState(drawState.drawableState, this.textColorHint.getDefaultColor());
    }
    drawState.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
  }

	/**
	 * When the resource can be loaded now it is applied directly. Otherwise the fallback is
	 * applied at once, and a TextAppearanceCallback reapplies the fetched font to the same paint.
	 */
	public void applyFontAndFetch(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
		if (isFontResourceAvailable(context)) {
			this.applyToPaint(context, paint, this.getFontTypeface(context));
		} else {
			this.createTypeface();
			this.applyToPaint(context, paint, this.font);
			fetchFont(context, new TextAppearanceCallback(this, context, paint, callback));
		}
	}

  public void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
    // The typeface from TypefaceAdjuster replaces the given one only when it is not null.
    Typeface returned = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), typeface);
    if (returned != null) {
      typeface = returned;
    }
    paint.setTypeface(typeface);

    // Styles the typeface lacks are faked on the paint.
    final int fakeStyle = ~typeface.getStyle() & this.textStyle;
    paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);

    paint.setTextSize(this.textSize);

    if (this.hasLetterSpacing) {
      paint.setLetterSpacing(this.letterSpacing);
    }
  }
}
