package fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import app.callback.ActionCallback;
import app.library.SavedSongListAdapter;
import app.listeners.SongActionListener;
import app.media.SongLibrary;

/**
 * One My Collection tab: the songs saved in one tool's output folder, in a SavedSongListAdapter whose
 * row actions reload it here.
 */
public class ToolFragment extends Fragment implements ActionCallback {
    public SavedSongListAdapter adapter;

    public static ToolFragment create(String folder) {
        ToolFragment fragment = new ToolFragment();
        Bundle args = new Bundle();
        args.putString("folder", folder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SavedSongListAdapter(requireActivity(), new ArrayList<>());
        adapter.reloadCallback = this;
        adapter.deleter = new SongActionListener(new DeleteRequestHandler(this));
        FastScrollRecyclerView list = new FastScrollRecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        execute();
        return list;
    }

    /** Reads the folder's songs again (after a rename, or a delete the user allowed). */
    @Override
    public void execute() {
        adapter.songs = SongLibrary.getSongsInFolder(adapter.context, requireArguments().getString("folder"));
        adapter.notifyDataSetChanged();
    }

    /** MyCollectionActivity hands every result on; an allowed delete (590) reloads the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DeleteRequestHandler.REQUEST_CODE && resultCode == Activity.RESULT_OK && adapter != null) {
            execute();
        }
    }

    /** The host of SongActionListener's delete: its request (API 30+) goes through this fragment's activity. */
    public static final class DeleteRequestHandler {
        public static final int REQUEST_CODE = 590;
        public final Fragment fragment;

        public DeleteRequestHandler(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
