package a6;

/** Stand-in for ExoPlayer's ListenerSet under its obfuscated name. */
public final class p_2 {
    /** ListenerSet.Event: one call made on each listener. */
    public interface a_2 {
        void b(Object listener);
    }
}
