/*
 * Shows saved songs in a fast-scroll RecyclerView and opens a bottom sheet of actions for each.
 * Each bind fills a row with title, duration, artist and Glide-loaded cover art, then attaches
 * listeners that capture the row's song and position. showSongMenu wires each sheet option to a
 * listener object that calls back into this adapter, and renameSong starts a RenameTask for a
 * title change. The songs list is shared state: DeleteSongTask removes from it directly below API
 * 30, and deleter is a public field that must be set from outside before a delete runs on API 30
 * and above.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.binding.ItemSongBinding;
import app.binding.SongActionDialogBinding;
import app.callback.ActionCallback;
import callback.MediaStoreDeleter;
import app.dialog.CancelableDialog;
import app.listeners.WriteSettingsDialogListener;
import tags.MetadataKey;
import tasks.RenameTask;
import app.util.AppUtils;

public final class SavedSongListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Activity passed to the constructor. It serves Glide, string resources, the menu dialog and
     * RenameTask.
     */
    public final Context context;

    public ActionCallback reloadCallback;

    /**
     * Used by DeleteSongTask on API 30 and above. It has to be assigned before a delete is
     * confirmed there, or that call throws NullPointerException.
     */
    public MediaStoreDeleter deleter;

    /**
     * Backing list read by getItemCount, binding and section names. getItemCount dereferences it
     * directly, so it must not be null once the RecyclerView asks for a count.
     */
    public List<SongModel> songs;

    /**
     * The list is kept by reference, not copied, so the caller and this adapter share the same
     * entries.
     */
    public SavedSongListAdapter(FragmentActivity context, ArrayList models) {
       this.context = context;
       this.songs = models;
    }

    /**
     * Does nothing below API 23 or when writing system settings is already allowed. Otherwise it
     * shows a cancelable dialog whose positive action is handled by WriteSettingsDialogListener.
     */
    public static void requestWritePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
            CancelableDialog cancelableDialog = new CancelableDialog(context);
            cancelableDialog.listener = new WriteSettingsDialogListener(context);
            cancelableDialog.title = context.getResources().getString(R.string.permission_text);
            cancelableDialog.message = context.getResources().getString(R.string.ringtone_permission_message_text);
            cancelableDialog.negativeText = context.getResources().getString(R.string.progress_dialog_cancel);
            cancelableDialog.positiveText = context.getResources().getString(R.string.lets_grant);
            cancelableDialog.setCancelable(true);
            cancelableDialog.show();
        }
    }

    @Override
    public final String getSectionName(int position) {
        List<SongModel> songModels = this.songs;
        // The fast-scroll label is the first character of the title, so "Yesterday" gives "Y". A
        // null or empty title gives an empty string.
        return (songModels == null || (songModels.get(position).getTitle() == null || this.songs.get(position).getTitle().isEmpty())) ? "" : this.songs.get(position).getTitle().substring(0, 1);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder.
        final SongViewHolder songViewHolder = (SongViewHolder) holder;
        SongModel songModel = this.songs.get(position);
        ItemSongBinding itemSongBinding = songViewHolder.binding;
        itemSongBinding.titleView.setText(songModel.getTitle());
        String subtitle = AppUtils.formatDuration(songModel.duration) + " - " + songModel.getArtist();
        itemSongBinding.subtitleView.setText(subtitle);
        // The art URI is built from albumId and songId. The default image shows while the art
        // loads and also when loading fails.
        Glide.with(context)
                .load(AppUtils.getAlbumArtUri(songModel.albumId, songModel.songId).toString())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_default_image))
                .error(ContextCompat.getDrawable(context, R.drawable.ic_default_image))
                .into(itemSongBinding.songArt);

        // Listeners are rebuilt on every bind so the captured position matches this row. A list
        // change needs a notify call before these indexes are used again.
        songViewHolder.itemView.setOnClickListener(new SongClickListener(this, songModel, position));

        itemSongBinding.popupMenu.setOnClickListener(new RowMenuClickListener(this, songModel, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(ItemSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Each option gets its own listener holding this adapter, the sheet dialog and the song.
     * Delete also receives position, which must still be the song's index when the delete runs.
     */
    public final void showSongMenu(int position, final Context context, final SongModel model) {
        final Dialog mBottomSheetDialog = new Dialog(this.context, R.style.AppDialogTheme);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        SongActionDialogBinding binding = SongActionDialogBinding.inflate(LayoutInflater.from(context));
        mBottomSheetDialog.setContentView(binding.root);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The sheet spans the screen width, and its
        // height fits the options.
        mBottomSheetDialog.getWindow().setLayout(-1, -2);
        binding.playSongView.setOnClickListener(new PlaybackDialogListener(this, mBottomSheetDialog, model));
        binding.renameView.setOnClickListener(new ItemOptionClickListener(this, mBottomSheetDialog, model, 0));
        binding.ringtoneView.setOnClickListener(new RingtoneClickListener(this, mBottomSheetDialog, model));
        binding.notificationView.setOnClickListener(new MediaActionClickListener(this, mBottomSheetDialog, model, 0));
        binding.alarmView.setOnClickListener(new AlarmClickListener(this, mBottomSheetDialog, model));

        binding.deleteView.setOnClickListener(new DeleteSavedSongClickListener(this, mBottomSheetDialog, position, model));
        binding.shareView.setOnClickListener(new ShareSavedSongClickListener(this, mBottomSheetDialog, model));

        // From API 30 the rename option and its divider are hidden, so rename from this sheet is
        // offered only on older versions.
        if (Build.VERSION.SDK_INT >= 30) {
            binding.renameView.setVisibility(View.GONE);
            binding.renameLineView.setVisibility(View.GONE);
        }

        mBottomSheetDialog.show();
    }

    /**
     * Only the TITLE key is set. path is the single entry in the list passed to RenameTask, and
     * SavedSongScanListener receives the completion.
     */
    public final void renameSong(String title, String path) {
        // EnumMap limits keys to MetadataKey values.
        EnumMap tags = new EnumMap(MetadataKey.class);
        tags.put(MetadataKey.TITLE, title);
        ArrayList paths = new ArrayList();
        paths.add(path);
        new RenameTask(this.context).execute(new RenameTask.RenameParams[]{new RenameTask.RenameParams(paths, tags, new SavedSongScanListener(this))});
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the row's views without looking them up
     * again.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final ItemSongBinding binding;

        public SongViewHolder(ItemSongBinding itemSongBinding) {
            super(itemSongBinding.root);
            this.binding = itemSongBinding;
        }
    }

}
