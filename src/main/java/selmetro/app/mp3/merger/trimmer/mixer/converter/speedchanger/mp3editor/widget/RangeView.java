/*
 * Draws one translucent accent rectangle from start to end, scaled from the 0..maxValue scale to
 * the view's width. The setters store their values and redraw, and nothing is drawn until maxValue
 * is positive.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Shades the selected part [start, end] of 0..max over the waveform.
 */
public class RangeView extends View {
    private final Paint paint = new Paint();
    private float start;
    private float end;
    private float maxValue;

    public RangeView(Context context) {
        this(context, null);
    }

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        // An alpha of 70 out of 255 keeps the waveform visible underneath.
        paint.setAlpha(70);
    }

    public void setRange(float start, float end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxValue > 0) {
            // For example, width 400, max 200 and a range of 50..100 shade x from 100 to 200;
            // start and end are not clamped here.
            canvas.drawRect(getWidth() * start / maxValue, 0, getWidth() * end / maxValue, getHeight(), paint);
        }
    }
}
