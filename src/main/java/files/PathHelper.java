package files;

/**
 * The file browser's path helper.
 */
public final class PathHelper {
    /** The path without its last segment: "/storage/music/a" gives "/storage/music". */
    public static String parentPath(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }
}
