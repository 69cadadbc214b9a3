package app.util;

/**
 * The tools of the app; a song picker or save dialog is opened for one of them.
 */
public enum ActionType {
    CUT, MERGE, MIX, SPEED, OMIT, MUTE, VOLUME, SPLIT, BITRATE, CONVERT, REVERSE, VIDEO_TO_AUDIO, SAVED_COLLECTION
}
