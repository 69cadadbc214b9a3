package handlers;

import com.arthenica.ffmpegkit.LogCallback;

/**
 * Log callback of the cut's first ffmpeg run; the lines are not used.
 */
public final class ErrorCallback implements LogCallback {
    @Override
    public final void apply(String line) {
    }
}
