/*
 * RecyclerView adapter for a list of files that shows each entry's name with an icon and label
 * picked from its type, and feeds first letters to a fast-scroll bar. View holders wrap a
 * RowBinding built by hand from the inflated row. Each bind attaches a FolderItemClickListener
 * carrying the row's position.
 */
package app.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import app.binding.RowBinding;

import filetypes.FileTypes;

import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
  public OnItemClickListener listener;
  /**
   * Held by reference, not copied; the picker fragment reads files from its own folderAdapter when
   * a row is tapped.
   */
  public final List<File> files;

  public FolderListAdapter(List<java.io.File> files) {
    this.files = files;
  }

  /**
   * Declares no methods; FolderItemClickListener casts the listener to a concrete type instead.
   */
  public interface OnItemClickListener {
  }

  public static final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public FolderViewHolder(RowBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }

  @Override
  public int getItemCount() {
    return files.size();
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final FolderViewHolder itemHolder = (FolderViewHolder)holder;
    final File file = files.get(position);

    FileTypes.FileType type;
    if (file.isDirectory()) {
      type = FileTypes.FileType.DIRECTORY;
    } else {
      HashMap map = FileTypes.EXTENSIONS;
      String fileType = file.getName();
      try {
        // Encoding lets getFileExtensionFromUrl accept names with spaces or other characters it
        // would reject, and "+" is turned into "%20" so a space stays an escape. For example, "My
        // Song.MP3" becomes "My%20Song.MP3".
        fileType = URLEncoder.encode(fileType, "UTF-8").replace("+", "%20");
      } catch (UnsupportedEncodingException ignored) {
      }
      // Continuing the example, the extension "MP3" is lowered to "mp3" before the lookup; a name
      // with no extension yields an empty string.
      fileType = MimeTypeMap.getFileExtensionFromUrl(fileType).toLowerCase();
      type = (FileTypes.FileType) map.get(fileType);

      // Extensions missing from the map, and names without one, are shown as music.
      type = type != null ? type : FileTypes.FileType.MUSIC;
    }

    RowBinding binding = itemHolder.binding;
    binding.albumArtView.setImageResource(type.iconRes);
    binding.songSubTitleView.setText(type.label);
    binding.folderTitleView.setText(file.getName());

    // A new listener is made on every bind so the captured position matches the row now shown.
    final FolderItemClickListener itemClick = new FolderItemClickListener(FolderListAdapter.this, position);
    itemHolder.itemView.setOnClickListener(itemClick);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_list, parent, false);
    RelativeLayout layout = (RelativeLayout) root;
    // Tracks the view being looked up so a missing one can be reported by name.
    int missingId = R.id.SongSubTitleTextView;
    TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.SongSubTitleTextView);
    if (subtitle != null) {
      missingId = R.id.album_art;
      ImageView art = (ImageView) ViewBindings.findChildViewById(root, R.id.album_art);
      if (art != null) {
        missingId = R.id.folder_title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.folder_title);
        if (title != null) {
          // All three child views were found; a missing one drops to the exception naming the id
          // that was being looked up.
          RowBinding binding = new RowBinding(layout, subtitle, art, title);
          final FolderViewHolder holder = new FolderViewHolder(binding);
          return holder;
        }
      }
    }
    // For example, when only the title view is absent, the message names the folder_title
    // resource.
    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public String getSectionName(int position) {
    // Returns the name's first character, or an empty string when the list is null or the name is
    // empty.
    if (this.files != null && !this.files.get(position).getName().isEmpty()) {
      return this.files.get(position).getName().substring(0, 1);
    } else {
      return "";
    }
  }
}
