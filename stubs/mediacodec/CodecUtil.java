package mediacodec;

/** Stand-in for ExoPlayer's MediaCodecUtil internals: its decoder score provider, which the served class keeps private. */
public final class CodecUtil {
    public interface ScoreProvider {
        int getScore(Object codec);
    }
}
