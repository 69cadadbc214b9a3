/*
 * Shows VideoModel entries in a fast-scroll RecyclerView. Each bound row gets the title, a
 * subtitle built from duration, size and file extension, and a Glide thumbnail taken from the
 * video. The row's menu button gets a RowMenuClickListener and the row itself an
 * ItemClickListener, both of kind 1. The videos list, context and deleter are read by the delete
 * listeners, which remove items and call notifyDataSetChanged.
 */
package app.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.binding.ItemSongBinding;

import app.listeners.ItemClickListener;

import callback.MediaStoreDeleter;

import app.callback.VideoSelectionListener;

import app.data.VideoModel;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public final Context context;

    public VideoSelectionListener selectionListener;
    public ArrayList<VideoModel> videos;
    /**
     * VideoDeleteConfirmListener calls this on API 30 and above, so it must be set before a delete
     * is confirmed there.
     */
    public MediaStoreDeleter deleter;

    public VideoListAdapter(
        ChooseVideoActivity activity,
        ArrayList<VideoModel> videos
    ) {
        this.context = activity;
        this.videos = videos;
    }

    @Override 
    public String getSectionName(int index) {
        // Feeds the fast-scroll bubble with the first character of the title; for "Beach" it
        // returns "B". A null or empty title, or a null list, gives "". An out-of-range index
        // still throws.
        if (this.videos != null && this.videos.get(index).title != null) {
            if (!this.videos.get(index).title.isEmpty()) {
                return this.videos.get(index).title.substring(0, 1);
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // videos must not be null here, unlike in getSectionName, which checks for it.
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoModel video = this.videos.get(position);
        ItemSongBinding binding = holder.binding;

        binding.titleView.setText(video.title);

        String path = video.path;

        String duration;
        try {
            // A NumberFormatException from formatDuration makes the row show 00:00 instead.
            duration = AppUtils.formatDuration(video.duration);
        } catch (NumberFormatException ignored) {
            duration = "00:00";
            ignored.printStackTrace();
        }

        String ext = "";
        try {
            // For "/m/clip.mp4" this gives "mp4". A file name with no dot has no extension.
            ext = path.lastIndexOf(".") > path.lastIndexOf("/") ? path.substring(path.lastIndexOf(".") + 1) : "";
        } catch (IndexOutOfBoundsException ignored) {
            ext = "";
            ignored.printStackTrace();
        }

        String fsize;
        try {
            // A size that is not numeric fails parsing and leaves the size blank.
            fsize = AppUtils.formatSize(Long.parseLong(video.size));
        } catch (NumberFormatException ignored) {
            fsize = "";
            ignored.printStackTrace();
        }

        // The size decides whether the duration is shown. If formatDuration gives "03:10" and
        // formatSize gives "2 MB", an mp4 yields "03:10   -   2 MB   -   mp4". With no size the
        // duration is dropped too, and an extension alone reads "   -   mp4".
        String info = "";

        if(!fsize.isEmpty()) info = duration + "   -   " + fsize;

        if(!ext.isEmpty()) info = info + "   -   " + ext;

        binding.subtitleView.setText(info);

        // Thumbnail taken from the frame at 6 seconds, with a default image as fallback
        BaseRequestOptions request = Glide.with(this.context)
            .asDrawable()
            .load(path)
            .apply(RequestOptions.frameOf(6000000L));
        ((RequestBuilder) ((RequestBuilder) request
            .placeholder(ContextCompat.getDrawable(this.context, R.drawable.ic_default_image)))
            .error(ContextCompat.getDrawable(this.context, R.drawable.ic_default_image)))
            .into(binding.songArt);

        // Type 1 selects the default (video) branch of RowMenuClickListener.
        binding.popupMenu.setOnClickListener(new RowMenuClickListener(this, video, position, 1));
        // Kind 1 and the bind-time position are passed, like the menu button's listener above.
        holder.itemView.setOnClickListener(new ItemClickListener(this, video, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(ItemSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the title, subtitle, art and menu views
     * directly.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemSongBinding binding;

        public VideoViewHolder(ItemSongBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
