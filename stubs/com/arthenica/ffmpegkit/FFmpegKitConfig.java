package com.arthenica.ffmpegkit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

// Stand-in for FFmpegKit's config: cancelling ends the ffmpeg processes that FFmpegKit started;
// getSafParameterForWrite gives the file a MediaStore row stands for as ffmpeg's write target.
public final class FFmpegKitConfig {
    /** Ends the run with this session id, or every run when the id is 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        synchronized (FFmpegKit.running) {
            for (FFmpegSession session : FFmpegKit.running) {
                if (sessionId == 0 || session.getSessionId() == sessionId) {
                    session.cancel();
                }
            }
        }
    }

    /** Where ffmpeg writes for a content uri: the row's file path. */
    public static String getSafParameterForWrite(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : String.valueOf(uri);
        }
    }
}
