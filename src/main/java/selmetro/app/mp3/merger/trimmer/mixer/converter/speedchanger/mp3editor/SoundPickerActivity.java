/*
 * A folder browser that lets the user pick a file below a start folder, with one list fragment per
 * folder on the fragment back stack. onCreate checks the layout and scans the output of the mount
 * command for writable external volumes, which decides whether the storage button shows. It then
 * reads the filter, paths and title from the intent, or restores the paths from saved state, and
 * for a fresh start pushes one fragment for each folder from the start path down to the current
 * path. currentPath and startPath are shared state: each back press pops a fragment and moves
 * currentPath to its parent until it equals startPath, and then the activity finishes as
 * cancelled. A chosen file is handed on through a delayed runnable.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import filters.FileFilterList;
import filters.PatternFileFilter;

import fragments.FileListFragment;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

import tasks.FileChosenRunnable;

import app.listeners.ActivityClickListener;
import app.listeners.BaseActivity;
import app.listeners.DialogActionClickListener;
import app.listeners.MenuClickListener;

import androidx.viewbinding.ViewBindings;
import files.PathHelper;

public class SoundPickerActivity extends BaseActivity implements FileListFragment.OnFileChosenListener {
    /**
     * Key under which every list fragment receives the folder it should list.
     */
    private static final String ARG_DIRECTORY = "arg_file_path";
    private static final String STATE_CURRENT_PATH = "state_current_path";
    private static final String STATE_START_PATH = "state_start_path";
    
    public TextView pathTextView;
    public String startPath;
    /**
     * The chained assignment gives both paths the external storage root, so without intent extras
     * the picker opens there and a back press at that level finishes at once.
     */
    public String currentPath = startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public CharSequence title;
    /**
     * Stays null when the intent carries no "arg_filter" extra, and that null is passed to each
     * fragment.
     */
    public FileFilterList fileFilter;
    public ImageView storageSettingImageView;
    public ImageView backImageView;
    public ImageView cancelImageView;

    @Override
    public final void onFileChosen(final File file) {
        // The Handler is bound to the calling thread's looper, and the chosen file reaches
        // FileChosenRunnable 150 ms later rather than at once.
        final Handler handler = new Handler();
        handler.postDelayed(new FileChosenRunnable(this, 1, file), 150L);
    }

    @Override
    public final void onBackPressed() {
        final FragmentManager fm = getFragmentManager();

        // Each back press while deeper than the start path pops one fragment and moves currentPath
        // up one level, so the path stays matched to the visible list. This works because onCreate
        // pushed exactly one fragment per folder level.
        if (!currentPath.equals(startPath)) {
            fm.popBackStack();
            currentPath = PathHelper.parentPath(currentPath);
            updatePathText();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = LayoutInflater.from(this).inflate(R.layout.activity_file_picker, null, false);

        // the layout must contain every view this screen works with
        int missingId = 0;
        if (ViewBindings.findChildViewById(view, R.id.ActivityTitleTextview) == null) {
            missingId = R.id.ActivityTitleTextview;
        } else if (ViewBindings.findChildViewById(view, R.id.CancelImageView) == null) {
            missingId = R.id.CancelImageView;
        } else if (ViewBindings.findChildViewById(view, R.id.ToolbarBackImageView) == null) {
            missingId = R.id.ToolbarBackImageView;
        } else if (ViewBindings.findChildViewById(view, R.id.container) == null) {
            missingId = R.id.container;
        } else if (ViewBindings.findChildViewById(view, R.id.storageSettingImageView) == null) {
            missingId = R.id.storageSettingImageView;
        } else if (ViewBindings.findChildViewById(view, R.id.subtitleTextView) == null) {
            missingId = R.id.subtitleTextView;
        }
        // The checks stop at the first absent view, so only that view's resource name is reported.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        setContentView((LinearLayout) view);

        backImageView = findViewById(R.id.ToolbarBackImageView);
        pathTextView = findViewById(R.id.subtitleTextView);
        cancelImageView = findViewById(R.id.CancelImageView);
        storageSettingImageView = findViewById(R.id.storageSettingImageView);

        // collect the mount points of writable external volumes
        final HashSet<String> storageRoots = new HashSet<>();
        String mountOutput = "";
        // If the command fails, mountOutput keeps whatever was read before the failure. With
        // nothing read, no root is found and the storage button stays hidden.
        try {
            final Process process = new ProcessBuilder().command("mount").redirectErrorStream(true).start();
            final InputStream inputStream = process.getInputStream();
            final byte[] buffer = new byte[1024];
            int read;
            // read to the end before waiting, so a long output never fills the pipe and blocks it.
            while ((read = inputStream.read(buffer)) != -1) {
                mountOutput = mountOutput + new String(buffer, 0, read);
            }
            inputStream.close();
            process.waitFor();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // A line counts only if it mentions vold, one of the listed file systems and rw, and does
        // not mention asec. From such a line, each space-separated token that starts with "/" and
        // lacks "vold" is kept. For example, "/dev/block/vold/x /mnt/media vfat rw" adds only
        // /mnt/media.
        for (final String line : mountOutput.split("\n")) {
            if (!line.toLowerCase(Locale.US).contains("asec")
                    && line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                for (final String part : line.split(" ")) {
                    if (part.startsWith("/") && !part.toLowerCase(Locale.US).contains("vold")) {
                        storageRoots.add(part);
                    }
                }
            }
        }
        // Because the roots are collected in a set, a mount point listed twice is counted once;
        // any root at all shows the button.
        storageSettingImageView.setVisibility(storageRoots.size() > 0 ? View.VISIBLE : View.GONE);

        storageSettingImageView.setOnClickListener(new DialogActionClickListener(4, this));

        cancelImageView.setOnClickListener(new ActivityClickListener(4, this));

        backImageView.setOnClickListener(new MenuClickListener(3, this));


        if (getIntent().hasExtra("arg_filter")) {
            // get the FileFilter object from the intent.
            Serializable filterSerializable = getIntent().getSerializableExtra("arg_filter");
            // A Pattern is wrapped into a one-element FileFilterList. Any other value is cast
            // directly, so a different Serializable type throws ClassCastException.
            if (filterSerializable instanceof Pattern) {
                // if a pattern is provided, we convert it to a FileFilterList.
                ArrayList<FileFilter> filterList = new ArrayList<>();
                filterList.add(new PatternFileFilter((Pattern) filterSerializable, false));
                fileFilter = new FileFilterList(filterList);
            } else {
                fileFilter = (FileFilterList) filterSerializable;
            }
        }

        if (savedInstanceState != null) {
            // we're recreating this activity, so let's restore its state.
            startPath = savedInstanceState.getString(STATE_START_PATH);
            currentPath = savedInstanceState.getString(STATE_CURRENT_PATH);
            updatePathText();

        } else {
            // we're starting this activity with a new file access session.
            // parse default values out of the intent extras.
            if (getIntent().hasExtra("arg_start_path")) {
                // a new start path also resets currentPath, so a current path outside it cannot
                // survive. A trailing slash is dropped, as the parent walk below never yields one.
                startPath = new File(getIntent().getStringExtra("arg_start_path")).getPath();
                currentPath = startPath;
            }
            if (getIntent().hasExtra("arg_current_path")) {
                final String path = new File(getIntent().getStringExtra("arg_current_path")).getPath();
                // the current path is only taken if it lies within the start path folder.
                if ((path + "/").startsWith(startPath + "/")) {
                    currentPath = path;

                }
            }
        }

        final boolean hasTitle = getIntent().hasExtra("arg_title");

        if (hasTitle) {
            title = getIntent().getCharSequenceExtra("arg_title");
        }

        // The path text is set here for a fresh start as well, before any fragment exists.
        updatePathText();

        // a recreated activity gets its directory fragments back from the restored back stack.
        if (savedInstanceState != null) {
            return;
        }

        // ensure the intermediate fragments exist.
        String path = currentPath;
        // The loop collects each ancestor of currentPath up to and including startPath. With start
        // /s and current /s/a/b it adds /s/a and then /s, and the reverse turns this into /s,
        // /s/a. When currentPath equals startPath the list is empty, and only the final fragment
        // below is added.
        final ArrayList<String> fragPaths = new ArrayList<>();

        // repeated PathHelper.parentPath calls on currentPath reach startPath exactly, since currentPath lies in
        // its folder.
        while (!path.equals(startPath)) {
            path = PathHelper.parentPath(path);
            fragPaths.add(path);
        }

        Collections.reverse(fragPaths);

        for (String fragPath : fragPaths) {
            showDirectory(fragPath);
        }

        // The fragment for currentPath goes on top of the ancestors. With three levels this gives
        // three back stack entries, one for each back press.
        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction fragTransaction = fm.beginTransaction();
        final Fragment fragment = new FileListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_DIRECTORY, currentPath);
        args.putSerializable("arg_filter", fileFilter);
        fragment.setArguments(args);
        fragTransaction.replace(R.id.container, fragment).addToBackStack(null).commit();

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home button acts as a back press, and the call still falls through to super,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // we need to know both the current path and the start path to determine
        // when the user can navigate
        // upwards.
        outState.putString(STATE_CURRENT_PATH, currentPath);
        outState.putString(STATE_START_PATH, startPath);
    }


    /**
     * Replaces the container with a new list for the path and adds it to the back stack so back
     * can pop it. currentPath is left alone, so callers must keep it in step.
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    public final void showDirectory(final String path) {
        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction fragTransaction = fm.beginTransaction();
        final Fragment fragment = new FileListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_DIRECTORY, path);
        args.putSerializable("arg_filter", fileFilter);
        fragment.setArguments(args);
        fragTransaction.replace(R.id.container, fragment).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public final void updatePathText() {
        // An empty path is shown as the root "/".
        final String pathString = currentPath.isEmpty() ? "/" : currentPath;

        if (pathTextView != null) {
            // Both branches set the same text, so the subtitle shows the path whether or not a
            // title was given.
            if (TextUtils.isEmpty(title)) {
                pathTextView.setText(pathString);
            } else {
                pathTextView.setText(pathString);
            }
        }
    }
}
