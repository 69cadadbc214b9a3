package app.callback;

/**
 * Reloads a song list after one of its rows changed.
 */
public interface ActionCallback {
    void execute();
}
