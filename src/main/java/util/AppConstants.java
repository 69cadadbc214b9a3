package util;

import android.os.Environment;

/**
 * The output folder of each tool, relative to the external storage root (also usable as a
 * MediaStore relative_path).
 */
public class AppConstants {
    private static final String ROOT = Environment.DIRECTORY_MUSIC + "/MP3 Editor/";

    public static final String CUT = ROOT + "Cut";
    public static final String MIX = ROOT + "Mix";
    public static final String MERGE = ROOT + "Merge";
    public static final String CONVERT = ROOT + "Convert";
    public static final String MUTE = ROOT + "Mute";
    public static final String OMIT = ROOT + "Omit";
    public static final String SPLIT = ROOT + "Split";
    public static final String REVERSE = ROOT + "Reverse";
    public static final String SPEED = ROOT + "Speed";
    public static final String VIDEO_AUDIO = ROOT + "Video to Audio";
    public static final String BITRATE = ROOT + "Bitrate";
    public static final String VOLUME = ROOT + "Volume";
}
