package extractor;

/** Stand-in for ExoPlayer's BinarySearchSeeker, with its timestamp converter under the name the code implements. */
public final class BinarySeeker {
    public interface TimestampConverter {
        long toTargetTime(long timeUs);
    }
}
