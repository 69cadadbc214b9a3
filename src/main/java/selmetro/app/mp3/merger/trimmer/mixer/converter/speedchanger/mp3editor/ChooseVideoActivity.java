/*
 * Loads the device's videos on a background AsyncTask and shows them in a RecyclerView, building a
 * new adapter on every load. onCreate wires the back, sort and search controls and then starts the
 * first load. onActivityResult starts another load after an approved delete. The task fills its
 * list off the UI thread and touches views only in onPostExecute, which runs on the UI thread.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.TopBannerBinding;

import app.audio.callbacks.MultiCallback;
import app.binding.FileListBinding;
import app.callback.VideoSelectionListener;
import app.data.VideoModel;
import app.library.VideoListAdapter;
import app.listeners.BaseActivity;
import app.listeners.NavClickListener;
import app.listeners.SearchTextWatcher;
import app.util.AppPreferences;

import java.util.ArrayList;

/**
 * The video list that the dashboard's video to audio tile opens: the device's videos from
 * MediaStore in the stored sort order, a search field and the sort dialog. A row opens
 * VideoToAudioActivity; its menu plays, shares or deletes the video.
 */
public class ChooseVideoActivity extends BaseActivity implements VideoSelectionListener {
    public FileListBinding binding;
    /**
     * Each load replaces this list as a whole rather than adding to it, so reloading never
     * duplicates entries.
     */
    public ArrayList<VideoModel> videos = new ArrayList<>();
    public ArrayList<VideoModel> filteredVideos = new ArrayList<>();
    public VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        setContentView(R.layout.activity_choose_video);
        LinearLayout banner = findViewById(R.id.TopBannerAdLayout);
        // The banner layout fills both slots of TopBannerBinding.
        binding = new FileListBinding(findViewById(R.id.chooseVideoLayout), new TopBannerBinding(banner, banner), findViewById(R.id.ToolbarBackImageView),
                findViewById(R.id.SearchEditText), findViewById(R.id.SortByImageView), findViewById(R.id.VideoRecyclerView));
        BaseActivity.loadBannerAd(banner);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.sortByImageView.setOnClickListener(new NavClickListener(this, 0));
        binding.searchField.addTextChangedListener(new SearchTextWatcher(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // doInBackground does not read the string argument.
        new LoadVideosTask().execute("");
    }

    /** 765 is the API 30+ delete request (MultiCallback): once the user allowed it, the list is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 765 && resultCode == RESULT_OK) {
            new LoadVideosTask().execute("");
        }
    }

    /** Queries the videos in the order SortByDialog stored, then shows them with a new adapter. */
    public final class LoadVideosTask extends AsyncTask<String, String, String> {
        /**
         * The outer activity instance, passed to AppPreferences, the adapter and the adapter's
         * selection listener.
         */
        public final ChooseVideoActivity activity = ChooseVideoActivity.this;

        @Override
        protected String doInBackground(String... params) {
            // Preferences are initialised before getSortOrder is read; the stored string goes into
            // the query as its ORDER BY clause.
            AppPreferences.init(activity);
            ArrayList<VideoModel> list = new ArrayList<>();
            // The column order fixes the indices read below: 0 id, 1 title, 2 path, 3 duration, 4
            // size.
            String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
            // try-with-resources closes the cursor even if reading fails; a null cursor skips the
            // loop, leaving the list empty.
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, AppPreferences.getSortOrder())) {
                while (cursor != null && cursor.moveToNext()) {
                    VideoModel video = new VideoModel();
                    video.id = cursor.getLong(0);
                    video.title = cursor.getString(1);
                    video.path = cursor.getString(2);
                    video.duration = cursor.getInt(3);
                    // Size is kept in the column's text form, not as a number.
                    video.size = cursor.getString(4);
                    list.add(video);
                }
            }
            // The new list is swapped in only after the whole query has finished, so onPostExecute
            // gets a complete list.
            videos = list;
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            adapter = new VideoListAdapter(activity, videos);
            adapter.selectionListener = activity;
            // Deletes from the list are handled by a MultiCallback built with kind 0 and this
            // task.
            adapter.deleter = new MultiCallback(0, this);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
