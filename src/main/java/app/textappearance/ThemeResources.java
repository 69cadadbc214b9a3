/*
 * Static helpers that resolve colors and drawables from styled attributes. They prefer to load the
 * referenced resource through the compat loaders and fall back to the array's own value. They also
 * tell whether the font scale counts as large.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

public final class ThemeResources
{
  public static ColorStateList resolveColorStateList(Context context,
      TypedArray tintTypedArray, int index) {
    // An absent attribute, a 0 resource id or a null loaded list each fall back to
    // getColorStateList on the array, which can still hold a literal color.
    if (tintTypedArray.hasValue(index)) {
      int resId = tintTypedArray.getResourceId(index, 0);
      if (resId != 0) {
        ColorStateList tint = ContextCompat.getColorStateList(context, resId);
        if (tint != null) {
          return tint;
        }
      }
    }
    return tintTypedArray.getColorStateList(index);
  }

  /**
   * Same steps as resolveColorStateList, for a TintTypedArray.
   */
  public static ColorStateList resolveToolbarColorStateList(Context context,
      TintTypedArray tintTypedArray, int index) {
    if (tintTypedArray.hasValue(index)) {
      int resId = tintTypedArray.getResourceId(index, 0);
      if (resId != 0) {
        ColorStateList tint = ContextCompat.getColorStateList(context, resId);
        if (tint != null) {
          return tint;
        }
      }
    }
    return tintTypedArray.getColorStateList(index);
  }

  /**
   * Same fallback order for drawables, loading the id through AppCompatResources first.
   */
  public static Drawable resolveDrawable(Context context, TypedArray tintTypedArray, int index) {
    if (tintTypedArray.hasValue(index)) {
      int resId = tintTypedArray.getResourceId(index, 0);
      if (resId != 0) {
        Drawable drawableContainer = AppCompatResources.getDrawable(context, resId);
        if (drawableContainer != null) {
          return drawableContainer;
        }
      }
    }
    return tintTypedArray.getDrawable(index);
  }
  public static boolean isLargeFontScale(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    // Large means 1.3 or more: a scale of 1.3 counts, 1.15 does not.
    return configuration.fontScale >= 1.3f;
  }
}
