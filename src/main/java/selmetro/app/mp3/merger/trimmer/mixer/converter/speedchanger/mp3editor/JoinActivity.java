package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.TopBannerBinding;
import com.bumptech.glide.Glide;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.List;

import listeners.OnSongSelectedListener;
import dragdrop.DragController;
import app.task.ValueSupplier;
import databinding.MergeBinding;
import app.listeners.ActivityClickListener;
import app.listeners.BaseActivity;
import app.listeners.DialogActionClickListener;
import app.listeners.ItemClickListener;
import app.listeners.JoinPreviewClickListener;

import app.util.AppUtils;
import com.bumptech.glide.RequestBuilder;
import ads.AdManager;
import app.media.SongLibrary;
import ui.FileRingtoneClickListener;

/**
 * Screen for building an ordered list of songs to join. The songs list is handed to the adapter by
 * reference, so changing it and then calling the adapter's notifyDataSetChanged() is how the rows
 * are refreshed.
 */
public class JoinActivity extends BaseActivity implements OnSongSelectedListener {
    public SongAdapter songAdapter;
    /**
     * The one list that every add, remove and duration total works on.
     */
    public final ArrayList<SongModel> songs = new ArrayList<>();
    public MergeBinding binding;

    /**
     * Row adapter over the song list: getItemCount() returns the row count, onBindViewHolder binds a
     * row, and onCreateViewHolder inflates a new row.
     */
    public final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public List<SongModel> songs;
        public OnSongSelectedListener listener;

        public final class SongViewHolder extends RecyclerView.ViewHolder {
            public final ImageView artView;
            public final TextView subtitleView;
            public final ImageView menuView;
            public final TextView titleView;

            public SongViewHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.SongTitleTextView);
                this.subtitleView = (TextView) view.findViewById(R.id.SongSubTitleTextView);
                this.artView = (ImageView) view.findViewById(R.id.SongArtImageView);
                ImageView menuView = (ImageView) view.findViewById(R.id.PopupMenu);
                this.menuView = menuView;
                // Every row's menu icon is replaced by the cancel drawable.
                menuView.setImageDrawable(JoinActivity.this.getResources().getDrawable(R.drawable.ic_cancel));
            }
        }

        /**
         * The list is kept by reference, not copied.
         */
        public SongAdapter(Context context, ArrayList<SongModel> songs) {
            this.context = context;
            this.songs = songs;
        }

        @Override
        public final int getItemCount() {
            return this.songs.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
            SongViewHolder songViewHolder = (SongViewHolder) holder;
            SongModel songModel = this.songs.get(position);
            // A null entry leaves the row unbound.
            if (songModel != null) {
                // The subtitle is the formatted duration, then " - ", then the artist.
                String subtitle = AppUtils.formatTime(songModel.duration) + " - " + songModel.getArtist();
                songViewHolder.titleView.setText(songModel.getTitle());
                songViewHolder.subtitleView.setText(subtitle);
                // The click listener captures the song and the position it had when the row was
                // bound.
                songViewHolder.menuView.setOnClickListener(new ItemClickListener(this, songModel, position, 0));
                RequestBuilder<Drawable> request = Glide.with(context).load(AppUtils.getAlbumArtUri(songModel.albumId, songModel.songId).toString());
                request.placeholder(ContextCompat.getDrawable(context, R.drawable.ic_default_image))
                        .error(ContextCompat.getDrawable(context, R.drawable.ic_default_image)).into(songViewHolder.artView);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            // Inflated without a parent view.
            return new SongViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_song_merge, null));
        }
    }

    /**
     * Handles two results: request 999 returns a picked song as a parcelable, and request 978
     * returns a file path that is loaded into a song. Both need RESULT_OK. Any exception is
     * only printed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == 999 && resultCode == RESULT_OK && intent != null) {
                SongModel songModel = (SongModel) intent.getParcelableExtra(AppUtils.EXTRA_MERGE_SONG);
                if (songModel != null) {
                    // On request 999, a song with an empty path is dropped without any message.
                    if (!songModel.getPath().isEmpty()) {
                        songs.add(songModel);
                        this.songAdapter.songs = songs;
                        this.songAdapter.notifyDataSetChanged();
                        // The total is recomputed after every add so that the output duration
                        // stays in step with the list.
                        updateTotalDuration();
                    }
                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);
                }
            }
            if (resultCode == RESULT_OK && requestCode == 978) {
                SongModel loadSong = SongLibrary.getSongFromPath(this, intent.getStringExtra("result_file_path"));
                // On request 978, an empty path shows the error dialog instead.
                if (!loadSong.getPath().isEmpty()) {
                    songs.add(loadSong);
                    this.songAdapter.songs = songs;
                    this.songAdapter.notifyDataSetChanged();
                    updateTotalDuration();
                } else {
                    AppUtils.showMessage(this, "" + getResources().getString(R.string.wrong_warning), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        AdManager.loadAd(this);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_merge_mp3, null, false);
        // id holds the view currently being looked up, so the exception at the end names the first
        // missing view.
        int id = R.id.ActivityTitleTextview;
        if (((TextView) ViewBindings.findChildViewById(root, R.id.ActivityTitleTextview)) != null) {
            id = R.id.AddAudioLayout;
            LinearLayout addAudioLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.AddAudioLayout);
            if (addAudioLayout != null) {
                id = R.id.AppSettingImageView;
                ImageView appSettingView = (ImageView) ViewBindings.findChildViewById(root, R.id.AppSettingImageView);
                if (appSettingView != null) {
                    id = R.id.AudioContainerRecyclerView;
                    FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(root, R.id.AudioContainerRecyclerView);
                    if (recyclerView != null) {
                        id = R.id.MergeAudioLayout;
                        LinearLayout mergeAudioLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.MergeAudioLayout);
                        if (mergeAudioLayout != null) {
                            id = R.id.OutputDurationLayout;
                            LinearLayout outputDurationLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.OutputDurationLayout);
                            if (outputDurationLayout != null) {
                                id = R.id.OutputDurationTextView;
                                TextView outputDurationView = (TextView) ViewBindings.findChildViewById(root, R.id.OutputDurationTextView);
                                if (outputDurationView != null) {
                                    id = R.id.ToolbarBackImageView;
                                    AppCompatImageView toolbarBackView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ToolbarBackImageView);
                                    if (toolbarBackView != null) {
                                        id = R.id.TopBannerAdLayout;
                                        View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
                                        if (bannerView != null) {
                                            LinearLayout bannerLayout = (LinearLayout) bannerView;
                                            TopBannerBinding topBannerAdLayout = new TopBannerBinding(bannerLayout, bannerLayout);
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            this.binding = new MergeBinding(rootLayout, addAudioLayout, appSettingView, recyclerView, mergeAudioLayout, outputDurationLayout, outputDurationView, toolbarBackView, topBannerAdLayout);
                                            setContentView(rootLayout);
                                            BaseActivity.loadBannerAd(this.binding.topBannerAdLayout.adContainer);
                                            this.binding.appSettingView.setOnClickListener(new FileRingtoneClickListener(1, this));
                                            this.binding.mergeAudioLayout.setOnClickListener(new JoinPreviewClickListener(this, 0));
                                            this.binding.addAudioLayout.setOnClickListener(new DialogActionClickListener(1, this));
                                            this.binding.toolbarBackView.setOnClickListener(new ActivityClickListener(1, this));
                                            this.songAdapter = new SongAdapter(this, songs);
                                            this.binding.audioContainerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                                            // The activity is the adapter's listener, so row
                                            // removals come back to onSongSelected.
                                            songAdapter.listener = this;
                                            this.binding.audioContainerRecyclerView.setAdapter(songAdapter);
                                            // Rows are reordered by dragging their drag handle.
                                            DragController dragController = new DragController();
                                            dragController.dragHandleId = R.id.DragImageView;
                                            dragController.moveListener = new ValueSupplier(this);
                                            this.binding.audioContainerRecyclerView.addItemDecoration(dragController);
                                            this.binding.audioContainerRecyclerView.addOnItemTouchListener(dragController);
                                            this.binding.audioContainerRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                                            AdManager.loadAd(this);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Removes by position only; the songModel argument is not used. The size check guards only
     * against an empty list, so an out-of-range position still throws. The total is refreshed even
     * when nothing was removed.
     */
    @Override
    public final void onSongSelected(int position, SongModel songModel) {
        if (songs.size() > 0) {
            songs.remove(position);
            this.songAdapter.songs = songs;
            this.songAdapter.notifyDataSetChanged();
        }
        updateTotalDuration();
    }

    /**
     * Shows the summed duration of all songs, or hides the row and clears the text when the list
     * is empty.
     */
    public final void updateTotalDuration() {
        if (songs.size() > 0) {
            this.binding.outputDurationLayout.setVisibility(View.VISIBLE);
            int total = 0;
            for (int index = 0; index < songs.size(); index++) {
                // The sum is an int. For example, songs of 60000, 120000 and 30000 ms give 210000.
                // The total is exact only while it stays within Integer.MAX_VALUE.
                total += songs.get(index).duration;
            }
            this.binding.outputDurationTextView.setText(AppUtils.formatDuration(total));
            return;
        }
        this.binding.outputDurationLayout.setVisibility(View.GONE);
        this.binding.outputDurationTextView.setText("");
    }
}
