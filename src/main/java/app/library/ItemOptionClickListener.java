/*
 * Handles an entry of a row's action dialog for either list. Kind 0 expects a SavedSongListAdapter
 * with a SongModel and opens a RenameDialog whose callback is a SongSaveListener. Any other kind
 * expects a VideoListAdapter with a VideoModel and opens the video file in a viewer app. Both
 * branches dismiss the action dialog first. target and payload must match kind, or the casts throw
 * ClassCastException.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RenameDialog;

import app.data.VideoModel;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.File;
import java.io.Serializable;

public final class ItemOptionClickListener implements View.OnClickListener {

    /**
     * 0 selects the song branch; every other value selects the video branch.
     */
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Dialog dialog;
    public final Serializable payload;

    public ItemOptionClickListener(
        RecyclerView.Adapter adapter,
        Dialog dialog,
        Serializable model,
        int type
    ) {
        this.kind = type;
        this.target = adapter;
        this.dialog = dialog;
        this.payload = model;
    }

    @Override
    public void onClick(View view) {   
        switch(this.kind) {
            case 0: {
                SavedSongListAdapter owner = (SavedSongListAdapter) this.target;
                SongModel song = (SongModel) this.payload;
                this.dialog.dismiss();

                RenameDialog renameDialog = new RenameDialog(owner.context);
                renameDialog.song = song;
                // When its onExport is called, SongSaveListener writes the new title through
                // AppUtils and then renames the row in this adapter.
                renameDialog.callback = new SongSaveListener(owner, owner.context);
                renameDialog.show();
            } break;
            default: {
                VideoListAdapter owner = (VideoListAdapter) this.target;
                VideoModel video = (VideoModel) this.payload;
                this.dialog.dismiss();

                try {
                    Intent intent;
                    Uri uri;

                    int sdkInt = Build.VERSION.SDK_INT;
                    String path = video.path;
                    Context context = owner.context;
                    // Apps targeting API 24 and above may not hand file paths to other apps. From
                    // 24 on, a FileProvider content Uri is built under the authority of the
                    // package name plus ".fileprovider", and the viewer is granted reading it.
                    if (sdkInt < 24) {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                    }
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Failures are only printed and the user sees nothing. Examples are a path
                    // outside the FileProvider roots, or no app to handle the intent.
                    e.printStackTrace();
                }
            } break;
        }
    }
}
