package app.library;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.binding.ItemSongBinding;

import app.listeners.ItemClickListener;

import callback.MediaStoreDeleter;

import app.callback.VideoSelectionListener;

import app.data.VideoModel;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import j3.i0_2;

import r3.a_2;

import r3.g_2;

import java.util.ArrayList;

/**
 * Lists videos, each with a title, an info line and a thumbnail. The row and its menu button both
 * get listeners with type 1, which selects the video branch.
 */
public final class VideoListAdapter extends RecyclerView.d_2<RecyclerView.z> implements FastScrollRecyclerView.d_2 {

    public final Context context;

    public VideoSelectionListener selectionListener;
    public ArrayList<VideoModel> videos;
    public MediaStoreDeleter deleter;

    public VideoListAdapter(
        ChooseVideoActivity activity,
        ArrayList<VideoModel> videos
    ) {
        this.context = activity;
        this.videos = videos;
    }

    @Override 
    public String a(int index) {
        if (this.videos != null && this.videos.get(index).title != null) {
            if (!this.videos.get(index).title.isEmpty()) {
                return this.videos.get(index).title.substring(0, 1);
            }
        }
        return "";
    }

    @Override
    public int b() {
        return this.videos.size();
    }

    @Override
    public void e(RecyclerView.z viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoModel song = this.videos.get(position);
        ItemSongBinding binding = holder.binding;

        binding.titleView.setText(song.title);

        String path = song.path;

        String duration;
        try {
            // A duration that fails to parse shows as "00:00".
            duration = AppUtils.formatDuration(song.duration);
        } catch (NumberFormatException ignored) {
            duration = "00:00";
            ignored.printStackTrace();
        }

        String ext = "";
        try {
            // For "/m/clip.mp4" this gives "mp4". For a path with no dot, lastIndexOf gives -1 and
            // -1 + 1 = 0, so the whole path is kept.
            ext = path.substring(path.lastIndexOf(".") + 1);
        } catch (IndexOutOfBoundsException ignored) {
            ext = "";
            ignored.printStackTrace();
        }

        String fsize;
        try {
            // A size that is not numeric, or is above 2147483647, fails parsing and leaves the
            // size blank.
            fsize = AppUtils.formatSize(Integer.parseInt(song.size));
        } catch (NumberFormatException ignored) {
            fsize = "";
            ignored.printStackTrace();
        }

        String info = "";

        // The duration is shown only when a size was formatted.
        if(!fsize.isEmpty()) info = duration + "   -   " + fsize;

        if(!ext.isEmpty()) info = j0.c_2.c(info, "   -   ", ext);

        binding.subtitleView.setText(info);

        // Thumbnail taken from the frame at 6 seconds, with a default image as fallback
        a_2 request = com.bumptech.glide.b_2.e(this.context)
            .k()
            .x(path)
            .s(new g_2().l(i0_2.d, 6000000L));
        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) request
            .i(b0.a_2.c_2.b(this.context, R.drawable.ic_default_image)))
            .e(b0.a_2.c_2.b(this.context, R.drawable.ic_default_image)))
            .v(binding.songArt);

        // Type 1 selects the default (video) branch of ActionClickListener.
        binding.popupMenu.setOnClickListener(new ActionClickListener(this, song, position, 1));
        holder.a.setOnClickListener(new ItemClickListener(this, song, position, 1));
    }

    @Override
    public RecyclerView.z f(RecyclerView parent) {
        return new VideoViewHolder(ItemSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    public static final class VideoViewHolder extends RecyclerView.z {
        public final ItemSongBinding binding;

        public VideoViewHolder(ItemSongBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
