/*
 * Animates only while attached: step adds 0.3 to phase and reposts itself every 60 ms, and onDraw
 * turns phase into 24 bar heights. Attaching starts the loop and detaching removes it, so no
 * callback is left queued after the view leaves the window.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Decorative moving wave: a row of bars whose heights follow a sine that shifts while the view is
 * attached.
 */
public class WaveAnimation extends View {
    private static final int BARS = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            phase += 0.3f;
            invalidate();
            postDelayed(this, 60);
        }
    };

    public WaveAnimation(Context context) {
        this(context, null);
    }

    public WaveAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        float middle = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            // Each half-height lies between 20% and 100% of half the view height. Bar i samples
            // the sine 0.45 rad further along, so at phase 0 bar 0 is 0.2 * middle.
            float half = middle * (0.2f + 0.8f * Math.abs((float) Math.sin(phase + i * 0.45f)));
            // Each bar fills the middle half of its slot, leaving a quarter-slot gap on each side.
            canvas.drawRect(i * slot + slot / 4, middle - half, (i + 1) * slot - slot / 4, middle + half, paint);
        }
    }
}
