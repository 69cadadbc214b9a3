/*
 * Handles another entry of a row's action dialog and splits by kind as ItemOptionClickListener
 * does. Kind 0 dismisses the dialog and passes the saved song to AppUtils.setAs with type 2. On
 * API 23 and above, that call is gated on the permission to write system settings. Any other kind
 * dismisses the dialog and shares the video file through a chooser. target and payload must match
 * kind, or the casts throw ClassCastException.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.data.VideoModel;

import app.util.AppUtils;

import java.io.File;
import java.io.Serializable;

public final class MediaActionClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter target;
    public final Dialog dialog;
    public final Serializable payload;

    public MediaActionClickListener(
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

                int sdkInt = Build.VERSION.SDK_INT;
                Context context = owner.context;
                // Settings.System.canWrite exists only from API 23, so older versions call setAs
                // without a check.
                if(sdkInt >= 23) {
                    if(Settings.System.canWrite(context)) {
                        AppUtils.setAs(2, context, song);
                        return;
                    }

                    // Without the permission the song is not set in this tap.
                    // requestWritePermission is called instead, and nothing here retries.
                    SavedSongListAdapter.requestWritePermission(context);
                    return;
                }

                AppUtils.setAs(2, context, song);
            } break;
            default: {
                VideoListAdapter owner = (VideoListAdapter) this.target;
                VideoModel video = (VideoModel) this.payload;
                this.dialog.dismiss();

                try {
                    String path = video.path;
                    Intent intent;
                    Uri uri;
                    int sdkInt = Build.VERSION.SDK_INT;
                    Context context = owner.context;
                    // Below API 24 the path's file Uri is shared. From 24 on, a FileProvider
                    // content Uri is used, because apps targeting 24 and above may not expose file
                    // paths.
                    if (sdkInt < 24) {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                    }

                    intent = new Intent(Intent.ACTION_SEND);
                    // This key is Intent.EXTRA_STREAM, which carries the file Uri to the receiving
                    // app.
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiver can open the
                    // content Uri.
                    intent.addFlags(1);
                    // The chooser is titled with the app name string.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
                } catch (Exception e) {
                    // Any failure, such as a path outside the FileProvider roots, is only printed.
                    e.printStackTrace();
                }
            } break;
        }
    }
}
