package w9;

import android.app.Activity;
import android.content.Intent;

import filters.FileFilterList;
import filters.PatternFileFilter;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Opens the file browser (SoundPickerActivity) for a result: a is the caller, b the request
 * code, c the file name pattern, e whether hidden files show, g the title.
 */
public final class a_2 {
    public Activity a;
    public int b;
    public Pattern c;
    public Boolean e;
    public CharSequence g;

    public final void a() {
        ArrayList<FileFilter> filters = new ArrayList<>();
        if (c != null) {
            filters.add(new PatternFileFilter(c, false));
        }
        if (!Boolean.TRUE.equals(e)) {
            filters.add(new PatternFileFilter(Pattern.compile("[^.].*"), true));
        }
        Intent intent = new Intent(a, SoundPickerActivity.class);
        intent.putExtra("arg_filter", new FileFilterList(filters));
        intent.putExtra("arg_title", g);
        a.startActivityForResult(intent, b);
    }
}
