/*
 * Performs a confirmed video deletion. On API 30 and above the work goes to the adapter's
 * MediaStoreDeleter, and this method returns without touching the list or the dialog. Below 30 it
 * deletes the file, finds the MediaStore row whose _data equals the path, and deletes that row.
 * Only when exactly one row was removed does it drop the item from the adapter; otherwise it shows
 * a warning. Below 30 the confirmation dialog is dismissed in both outcomes.
 */
package app.library;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import app.dialog.CancelableDialog;

import app.callback.CommandCallback;

import app.data.VideoModel;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.io.File;

public final class VideoDeleteConfirmListener implements CommandCallback {

    public final VideoListAdapter adapter;
    public final VideoModel video;
    public final int position;
    public final CancelableDialog dialog;

    public VideoDeleteConfirmListener(
        VideoListAdapter adapter,
        VideoModel video,
        int position,
        CancelableDialog dialog
    ) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            // From Android 11 on, deletion goes through the adapter's MediaStore deleter
            adapter.deleter.delete(video);
            return;
        }
        File file = new File(video.path);
        // The result of File.delete is ignored; success is judged only by the MediaStore row
        // count.
        file.delete();
        String path = file.getAbsolutePath();
        String[] projection = new String[] { "_id" };
        String[] args = new String[] { path };
        // deleted stays 0 when the query returns null or no row, which leads to the warning below.
        int deleted = 0;

        // Looks up the row whose _data column equals the absolute path, fetching only its _id.
        Cursor cursor = adapter.context.getContentResolver().query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "_data = ?",
                args,
                null
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int videoID = cursor.getColumnIndexOrThrow("_id");
                deleted = adapter.context.getContentResolver().delete(
                    ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(videoID)
                    ),
                    null,
                    null
                );
                cursor.close();
                // After the row is deleted, the path is scanned with a null callback.
                AppUtils.scanFile(adapter.context, path, null);
            } else {
                cursor.close();
            }
        }

        // deleted is 1 when the row of the first match was removed. It stays 0 when the delete
        // removed nothing.
        if (deleted == 1) {
            // remove(int) removes by index. position must still point at this video, or another
            // item is dropped or IndexOutOfBoundsException is thrown. notifyDataSetChanged rebinds
            // every row, so the later rows get their new positions.
            adapter.videos.remove(this.position);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
            return;
        }

        dialog.dismiss();
        AppUtils.showMessage(adapter.context, adapter.context.getResources().getString(R.string.wrong_warning), null);
    }
}
