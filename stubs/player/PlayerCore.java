package player;

/** Stand-in for ExoPlayerImpl, of which the copied listener lambda reads only this static value. */
public final class PlayerCore {
    public static int defaultValue;
}
