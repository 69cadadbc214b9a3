package extractor;

/** Stand-in for ExoPlayer's BinarySearchSeeker, whose SeekTimestampConverter the served class keeps protected. */
public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
