/*
 * Small static helpers for code lookups and for a bounded random value, plus a listener event that
 * tells each AnalyticsListener about dropped video frames.
 */
package app.dialog;

import analytics.AnalyticsListener;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Random;

public final class OggCodecUtil implements ListenerSet.Event<Object> {

    public OggCodecUtil(int droppedFrames, long elapsedMs, EventTime eventTime) {
    }

    /**
     * Returns the code minus one for codes 1 through 5; for example, 3 gives 2. Any other code
     * ends in a NullPointerException from throw null.
     */
    public static final long codeToValue(int code) {

        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        if (code == 4) {
            return 3L;
        }
        if (code == 5) {
            return 4L;
        }
        throw null;
    }

    @Override
    public final void invoke(Object listener){
        ((AnalyticsListener) listener).onDroppedVideoFrames();
    }

    public static final StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static final String codecName(int code) {
        if (code == 1) {
            return "Ogg Vorbis v1";
        }
        throw null;
    }

    /**
     * nextInt needs base + extra to be above zero, or it throws IllegalArgumentException. For
     * example, base 3, extra 2, offset 10 and max 100 pick a value from 10 to 14 and return 86 to
     * 90.
     */
    public static final int randomOffset(int base, int extra, Random random, int offset, int max) {
        int chosen = offset + random.nextInt(base + extra);
        return max - chosen;
    }
}
