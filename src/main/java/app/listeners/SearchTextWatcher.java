/*
 * Filters the choose video list as the search text changes. After each edit it rebuilds
 * filteredVideos from videos with a case-insensitive title match and points the adapter at that
 * list. When the text is empty it points the adapter back at the full list. The activity's videos,
 * filteredVideos and adapter are shared state that is read and replaced here.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

import java.util.ArrayList;

import app.library.VideoListAdapter;
import app.data.VideoModel;

public final class SearchTextWatcher implements TextWatcher {
    public final ChooseVideoActivity activity;

    public SearchTextWatcher(ChooseVideoActivity chooseVideoActivity) {
        this.activity = chooseVideoActivity;
    }

    @Override // android.text.TextWatcher
    @SuppressLint({"NotifyDataSetChanged"})
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString();
        ChooseVideoActivity chooseVideoActivity = this.activity;
        chooseVideoActivity.filteredVideos.clear();
        // Empty text restores the full list instead of matching every title.
        if (query.isEmpty()) {
            VideoListAdapter videoAdapter = chooseVideoActivity.adapter;
            if (videoAdapter != null) {
                videoAdapter.videos = chooseVideoActivity.videos;
                videoAdapter.notifyDataSetChanged();
            }
        } else {
            if (chooseVideoActivity.filteredVideos == null) {
                chooseVideoActivity.filteredVideos = new ArrayList<>();
            }
            if (chooseVideoActivity.videos != null) {
                for (int index = 0; index < chooseVideoActivity.videos.size(); index++) {
                    VideoModel videoModel = chooseVideoActivity.videos.get(index);
                    // Both sides are lowercased for each video, so the query "Cat" matches a title
                    // such as "my CAT clip".
                    if (videoModel.title.toLowerCase().contains(query.toLowerCase())) {
                        chooseVideoActivity.filteredVideos.add(videoModel);
                    }
                }
            }
            // The adapter shows the matches, none when no video matches.
            VideoListAdapter videoAdapter = chooseVideoActivity.adapter;
            if (videoAdapter != null) {
                videoAdapter.videos = chooseVideoActivity.filteredVideos;
            }
        }
        // Both branches reach this notify after the list swap, so the RecyclerView redraws from
        // the list now set. The empty-text branch has already notified once above.
        RecyclerView.Adapter adapter = chooseVideoActivity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
