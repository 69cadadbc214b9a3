/*
 * RecyclerView adapter for the song library. Each row shows the title, the duration with the
 * artist, and album art, with click and menu listeners bound to the row's position. The list,
 * context and deleter are shared with the menu and delete listeners, which change songs and
 * refresh the view. The adapter also offers the write-settings prompt and a title rename that runs
 * RenameTask.
 */
package app.library;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.callback.ActionCallback;
import callback.MediaStoreDeleter;
import listeners.OnSongSelectedListener;

import app.listeners.BaseActivity;


import app.util.AppUtils;

import app.binding.ItemSongBinding;

import app.dialog.CancelableDialog;

import app.listeners.WriteSettingsDialogListener;

import tags.MetadataKey;

import tasks.RenameTask;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    public OnSongSelectedListener selectionListener;
    public ActionCallback reloadCallback;
  public final Context context;
  /**
   * Mutable and held by reference; below API 30, DeleteSongCallback removes entries from it by
   * index.
   */
  public List<SongModel> songs;


  /**
   * Used by DeleteSongCallback for deletions on API 30 and later; nothing in this class assigns
   * it.
   */
  public MediaStoreDeleter deleter;
  public static final class SongViewHolder extends RecyclerView.ViewHolder {
    public final ItemSongBinding binding;

    public SongViewHolder(ItemSongBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }

  @Override
  public int getItemCount() {
    return songs.size();
  }

  /**
   * The activity becomes the context used for Glide, for resources and for the dialogs opened from
   * rows.
   */
  public SongListAdapter(BaseActivity context, ArrayList<SongModel> songs) {
    this.context = context;
    this.songs = songs;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final SongViewHolder itemHolder = (SongViewHolder)holder;

    SongModel song = songs.get(position);
    ItemSongBinding binding = itemHolder.binding;

    binding.titleView.setText(song.getTitle());

    // Built from the formatted duration, " - " and the artist.
    String subtitle = AppUtils.formatDuration(song.duration) + " - " + song.getArtist();
    binding.subtitleView.setText(subtitle);

    // Listeners are created on each bind so the position they carry is that of the row now shown.
    SongItemClickListener songItemClickListener = new SongItemClickListener(SongListAdapter.this, song, position);
    binding.contentLayout.setOnClickListener(songItemClickListener);
    // The art URI is built from both the album id and the song id; the default image shows while
    // loading and when loading fails.
    Glide.with(context).load(AppUtils.getAlbumArtUri(song.albumId, song.songId).toString())
        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_default_image))
        .error(ContextCompat.getDrawable(context, R.drawable.ic_default_image))
        .into(binding.songArt);

    SongItemMenuListener songItemMenuListener = new SongItemMenuListener(SongListAdapter.this, song, position);
    binding.popupMenu.setOnClickListener(songItemMenuListener);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemSongBinding binding = ItemSongBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent);
    final SongViewHolder holder = new SongViewHolder(binding);
    return holder;
  }


  @Override
  public String getSectionName(int position) {
    // A null list or a null or empty title gives an empty section; otherwise the section is the
    // title's first character.
    if (this.songs != null && this.songs.get(position).getTitle() != null && !this.songs.get(position).getTitle().isEmpty()) {
      return this.songs.get(position).getTitle().substring(0, 1);
    } else {
      return "";
    }
  }


  /**
   * Only on API 23 and later, and only when the app cannot yet write system settings, this shows a
   * cancelable dialog whose positive action goes through WriteSettingsDialogListener; otherwise it
   * does nothing.
   */
  public static void requestWriteSettingsPermission(Context context) {
    if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
      CancelableDialog dialog = new CancelableDialog(context);
      dialog.listener = new WriteSettingsDialogListener(context);
      dialog.title = context.getResources().getString(R.string.permission_text);
      dialog.message = context.getResources().getString(R.string.ringtone_permission_message_text);
      dialog.negativeText = context.getResources().getString(R.string.progress_dialog_cancel);
      dialog.positiveText = context.getResources().getString(R.string.lets_grant);
      dialog.setCancelable(true);
      dialog.show();
    }
  }

  /**
   * Renames one file's title tag: the map holds only TITLE, the path list has a single entry, and
   * a ScanCompleteListener for this adapter is passed to RenameTask with them.
   */
  public void runTagUpdate(String title, String path) {
    final EnumMap tags = new EnumMap<>(MetadataKey.class);
    tags.put(MetadataKey.TITLE, title);

    final ArrayList<String> paths = new ArrayList<>();
    paths.add(path);

    new RenameTask(context).execute(new RenameTask.RenameParams(paths, tags,
            new ScanCompleteListener(SongListAdapter.this)));

  }
}
