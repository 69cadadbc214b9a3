/*
 * Draws a track with a highlighted span and two round thumbs, and turns touches into long values.
 * toX and toValue map values to pixels and back, leaving a thumbRadius margin at each end so the
 * thumbs are not clipped. On ACTION_DOWN the nearer thumb is grabbed and later moves follow the
 * finger. The setters clamp every value so min <= left <= right <= max holds. The listener fires
 * on each move only when notifyWhileDragging is set, and once more on release or cancel.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Two-thumb range bar over [min, max]: the left and right thumbs stay inside the range and
 * left never passes right. Dragging reports both values to the listener.
 */
public class RangeProgressBar extends View {

    /** Told the selected values when a thumb is dragged. */
    public interface OnRangeChangeListener {
        /**
         * Both values arrive boxed as Long, already clamped to the range.
         */
        void onRangeChanged(Number left, Number right);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten dp in pixels; it sets the thumb size and the track margins, and three times this is the
     * measured height.
     */
    private final float thumbRadius;
    private long min = 0;
    private long max = 100;
    private long left = 0;
    private long right = 100;
    private boolean notifyWhileDragging;
    private OnRangeChangeListener listener;
    /** 0 none, 1 the left thumb, 2 the right thumb. */
    private int pressedThumb;

    public RangeProgressBar(Context context) {
        this(context, null);
    }

    public RangeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    /** Sets the range and selects all of it. */
    public void setRange(Number minValue, Number maxValue) {
        min = minValue.longValue();
        // A max below min is raised to min, so max - min is never negative; for example,
        // setRange(50, 10) leaves the single value 50.
        max = Math.max(min, maxValue.longValue());
        left = min;
        right = max;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public Number getSelectedLeftValue() {
        return left;
    }

    public Number getSelectedRightValue() {
        return right;
    }

    public void setSelectedLeftValue(Number value) {
        // Clamped to [min, right]; with min 32 and right 128, a value of 200 lands on 128 and a
        // value of 10 on 32.
        left = Math.max(min, Math.min(value.longValue(), right));
        invalidate();
    }

    public void setSelectedRightValue(Number value) {
        // Clamped to [left, max]; neither setter notifies the listener, only touches do.
        right = Math.min(max, Math.max(value.longValue(), left));
        invalidate();
    }

    private float toX(long value) {
        float width = getWidth() - 2 * thumbRadius;
        // Maps min to the left margin and max to the right margin. For example, with min 32, max
        // 320, a view width of 308 and a radius of 10, the track is 288 px and 176 lands at 10 +
        // 288 * 144 / 288 = 154. When max equals min, both thumbs sit at the left margin.
        return thumbRadius + (max == min ? 0 : width * (value - min) / (max - min));
    }

    private long toValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // Touches beyond the track ends clamp to 0 or 1, and a view no wider than two radii always
        // yields min. The fraction is rounded to a whole value; for example, x = 154 on the track
        // above gives 0.5, and 32 + round(144) = 176.
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - thumbRadius) / width));
        return min + Math.round(fraction * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for one and a half thumb diameters plus vertical padding; the width
        // takes what the width spec offers.
        int height = (int) (3 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float leftX = toX(left);
        float rightX = toX(right);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        // Draws the full grey track, then the accent span between the thumbs, then both thumbs
        // last so they cover the ends of the span.
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawLine(leftX, y, rightX, y, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawCircle(leftX, y, thumbRadius, paint);
        canvas.drawCircle(rightX, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pixel distance from the touch to each thumb's centre decides which thumb is
                // grabbed.
                float toLeft = Math.abs(x - toX(left));
                float toRight = Math.abs(x - toX(right));
                // On a tie (thumbs together) the side of the touch picks the thumb.
                pressedThumb = toLeft < toRight || (toLeft == toRight && x < toX(left)) ? 1 : 2;
                if (getParent() != null) {
                    // Once a thumb is grabbed, this keeps a scrolling parent from taking over the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A tap jumps the chosen thumb straight to the finger instead of waiting for a
                // move.
                moveThumb(x, notifyWhileDragging);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x, notifyWhileDragging);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release always notifies, if a listener is set, so a bar without
                // notifyWhileDragging still reports the final values.
                moveThumb(x, true);
                pressedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x, boolean notify) {
        if (pressedThumb == 1) {
            setSelectedLeftValue(toValue(x));
        } else if (pressedThumb == 2) {
            setSelectedRightValue(toValue(x));
        } else {
            // With no thumb pressed nothing moves and no callback fires.
            return;
        }
        if (notify && listener != null) {
            listener.onRangeChanged(left, right);
        }
    }
}
