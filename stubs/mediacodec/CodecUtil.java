package mediacodec;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's MediaCodecUtil internals: its decoder score provider, profile pattern and query error. */
public final class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider {
        int getScore(Object codec);
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
