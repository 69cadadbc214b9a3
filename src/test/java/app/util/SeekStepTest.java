/*
 * Walks the stored seek step count from 0 to 4 and reads AppUtils.getSeekStep at each count: the
 * steps in milliseconds are 500, 1000, 5000 and 10000, and count 4 wraps back to 500.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekStepTest {
    @Test
    public void eachPressMovesToTheNextStepAndTheLastWrapsToTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
        List<Long> steps = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            steps.add(AppUtils.getSeekStep(context));
            AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
        }
        assertEquals("[500, 1000, 5000, 10000, 500]", steps.toString());
        // The loop leaves the count at 5, which wraps to the second step, 1000 ms, shown as "1
        // sec".
        assertEquals("1 sec", AppUtils.getSeekStepLabel(context));
    }
}
