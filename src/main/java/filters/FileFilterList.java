package filters;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The file browser's filter: a file is listed when every filter of the list accepts it.
 */
public final class FileFilterList implements FileFilter, Serializable {
    public final ArrayList<FileFilter> filters;

    public FileFilterList(ArrayList<FileFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (FileFilter filter : filters) {
            if (!filter.accept(file)) {
                return false;
            }
        }
        return true;
    }
}
