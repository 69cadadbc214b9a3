package app.callback;

/**
 * A no-argument action run once something is confirmed or done (a dialog's positive button, a
 * new sort order, a finished ad).
 */
public interface CommandCallback {
    void onFinished();
}
