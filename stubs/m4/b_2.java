package m4;

/** Stand-in for ExoPlayer's AnalyticsListener under its obfuscated name, with the two calls the copied lambdas make. */
public interface b_2 {
    default void k() {
    }

    default void Z() {
    }

    /** AnalyticsListener.EventTime; nothing reads a member. */
    final class a_2 {
    }
}
