package files;

import android.os.Environment;

import java.io.File;

/**
 * Builds an output file path: a folder relative to the external storage root, a title and an
 * extension (with its dot).
 */
public class FileNameHelper {
    public static String buildPath(String folder, String title, String extension) {
        return new File(new File(Environment.getExternalStorageDirectory(), folder), title + extension).getAbsolutePath();
    }
}
