package filters;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Accepts a file whose name matches the pattern. Directories always pass unless dirFilter is set,
 * so that the browser can still open them.
 */
public final class PatternFileFilter implements FileFilter, Serializable {
    public final Pattern pattern;
    public final boolean dirFilter;

    public PatternFileFilter(Pattern pattern, boolean dirFilter) {
        this.pattern = pattern;
        this.dirFilter = dirFilter;
    }

    @Override
    public boolean accept(File file) {
        return (file.isDirectory() && !dirFilter) || pattern.matcher(file.getName()).matches();
    }
}
