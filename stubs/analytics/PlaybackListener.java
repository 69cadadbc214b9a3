package analytics;

/** Stand-in for an ExoPlayer analytics listener as the copied lambdas call it (arguments lost). */
public interface PlaybackListener {
    default void onReset() {
    }

    default void onUpdate() {
    }

    default void onUpdateDone() {
    }
}
