package files;

import android.app.Activity;
import android.content.Intent;

import filters.FileFilterList;
import filters.PatternFileFilter;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Opens the file browser (SoundPickerActivity) for a result: the caller, the request code, the file
 * name pattern, whether hidden files show, and the title.
 */
public final class FileBrowserLauncher {
    public Activity activity;
    public int requestCode;
    public Pattern pattern;
    public Boolean showHidden;
    public CharSequence title;

    public final void launch() {
        ArrayList<FileFilter> filters = new ArrayList<>();
        if (pattern != null) {
            filters.add(new PatternFileFilter(pattern, false));
        }
        if (!Boolean.TRUE.equals(showHidden)) {
            filters.add(new PatternFileFilter(Pattern.compile("[^.].*"), true));
        }
        Intent intent = new Intent(activity, SoundPickerActivity.class);
        intent.putExtra("arg_filter", new FileFilterList(filters));
        intent.putExtra("arg_title", title);
        activity.startActivityForResult(intent, requestCode);
    }
}
