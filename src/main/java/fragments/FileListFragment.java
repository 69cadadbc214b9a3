/*
 * Shows one folder of the file browser as a fast-scroll list. The host activity must implement
 * OnFileChosenListener, since onAttach casts it. onCreateView reads folder and filter from the
 * arguments, sorts the entries and hands them to a FolderListAdapter whose listener is a
 * FolderSelectionHandler carrying an ItemClickBridge back here.
 */
package fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.library.FolderListAdapter;
import handlers.FolderSelectionHandler;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One folder level of the file browser: lists the entries of "arg_file_path" that pass
 * "arg_filter", folders first, by name. A tap hands the entry to the host activity.
 */
public class FileListFragment extends Fragment {
    public OnFileChosenListener fileListener;
    public FolderListAdapter folderAdapter;

    public interface OnFileChosenListener {
        void onFileChosen(File file);
    }

    /** What a row tap leads back to. */
    public final class ItemClickBridge {
        public final FileListFragment outer = FileListFragment.this;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the activity does not implement OnFileChosenListener.
        fileListener = (OnFileChosenListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        File[] entries = new File(getArguments().getString("arg_file_path")).listFiles((FileFilter) getArguments().getSerializable("arg_filter"));
        // listFiles gives null when the path is not a readable folder, so that case becomes an
        // empty list.
        ArrayList<File> files = new ArrayList<>(entries == null ? Collections.emptyList() : Arrays.asList(entries));
        // Folders sort before files, and within each group names compare ignoring case: folder
        // "Zed" precedes "a.mp3", and "b.mp3" precedes "C.wav".
        files.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        folderAdapter = new FolderListAdapter(files);
        folderAdapter.listener = new FolderSelectionHandler(new ItemClickBridge());
        FastScrollRecyclerView list = new FastScrollRecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(folderAdapter);
        return list;
    }
}
