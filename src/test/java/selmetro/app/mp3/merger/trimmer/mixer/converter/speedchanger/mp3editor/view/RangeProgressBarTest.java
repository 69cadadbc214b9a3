/*
 * Tests RangeProgressBar's clamping. Values set directly stay inside the range, and the left thumb
 * never passes the right one. A touch drag is clamped the same way, and each change is reported to
 * the listener while dragging.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeProgressBarTest {

    @Test
    public void thumbsStayInsideTheRangeAndInOrder() {
        RangeProgressBar bar = new RangeProgressBar(RuntimeEnvironment.getApplication());
        bar.setRange(0, 1000);
        // setRange puts the right thumb at the range's maximum.
        assertEquals(1000L, bar.getSelectedRightValue().longValue());
        bar.setSelectedRightValue(600);
        bar.setSelectedLeftValue(800);
        // Left 800 would pass right 600, so it is held at 600.
        assertEquals(600L, bar.getSelectedLeftValue().longValue());
        bar.setSelectedLeftValue(-5);
        bar.setSelectedRightValue(2000);
        // Values outside 0 to 1000 are clamped to the nearest end.
        assertEquals(0L, bar.getSelectedLeftValue().longValue());
        assertEquals(1000L, bar.getSelectedRightValue().longValue());
    }

    @Test
    public void draggingClampsAndNotifies() {
        RangeProgressBar bar = new RangeProgressBar(RuntimeEnvironment.getApplication());
        // The thumb radius (10 px at mdpi) is kept free at each end: x = 10 + value.
        bar.layout(0, 0, 1020, 30);
        bar.setRange(0, 1000);
        bar.setSelectedLeftValue(300);
        bar.setSelectedRightValue(700);
        bar.setNotifyWhileDragging(true);
        List<String> seen = new ArrayList<>();
        bar.setOnRangeSeekBarChangeListener((left, right) -> seen.add(left + "-" + right));

        // x 710 is value 700, which is where the right thumb sits, so this press picks it.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 710, 15, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 15, 0));
        // The move to x 110 asks for 100, which is below the left thumb's 300, so the right thumb
        // is held at 300.
        assertEquals(300L, bar.getSelectedRightValue().longValue());
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1500, 15, 0));
        // Releasing at x 1500, past the end, clamps to 1000, and the left thumb is untouched.
        assertEquals(1000L, bar.getSelectedRightValue().longValue());
        assertEquals(300L, bar.getSelectedLeftValue().longValue());
        // The second report carries the clamped move, and the last carries the released values.
        assertEquals("300-300", seen.get(1));
        assertEquals("300-1000", seen.get(seen.size() - 1));
    }
}
