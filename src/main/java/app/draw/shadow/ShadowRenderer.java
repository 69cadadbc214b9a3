/*
 * Holds paints, a path and three alpha variants of one base color; the gradient color and position
 * arrays are static, so every instance shares them.
 */
package app.draw.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint ambientPaint = new Paint();
    public int ambientColor;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint clearPaint = new Paint();
    public int penumbraColor;
    public final Path shadowPath = new Path();
    public int umbraColor;

    public void setBaseColor(@ColorInt int color) {
        // Keeps the RGB and replaces the alpha: for black, ambient is 0x44000000 (68), penumbra
        // 0x14000000 (20), and umbra is fully transparent.
        ambientColor = ColorUtils.setAlphaComponent(color, 68);
        penumbraColor = ColorUtils.setAlphaComponent(color, 20);
        umbraColor = ColorUtils.setAlphaComponent(color, 0);
        ambientPaint.setColor(ambientColor);
    }

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // Copied after edgePaint's style is set, so cornerPaint starts with the dither flag and
        // FILL style.
        cornerPaint = new Paint(edgePaint);
    }
}
