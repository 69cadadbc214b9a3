package app.callback;

/**
 * Marks the screen that receives a picked video from the video list.
 */
public interface VideoSelectionListener {
}
