package androidx.activity;

/**
 * The file browser's path helper.
 */
public final class m_2 {
    /** The path without its last segment: "/storage/music/a" gives "/storage/music". */
    public static String d(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }
}
