package handlers;

import com.arthenica.ffmpegkit.LogCallback;

/**
 * Log callback of the cut's first ffmpeg run and of the split; the lines are not used.
 */
public final class SilentLogCallback implements LogCallback {
    @Override
    public final void apply(String line) {
    }
}
