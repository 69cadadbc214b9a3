package metadata;

/** Stand-in for ExoPlayer's Id3Decoder, with its frame predicate under the name the code implements. */
public final class FrameDecoder {
    public interface FramePredicate {
        boolean isTagHeader(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
