/*
 * Closes a saved song's menu dialog, then passes the song to AppUtils.setAs with type 4. On API 23
 * and above this happens only when Settings.System.canWrite reports the permission to write system
 * settings; otherwise requestWritePermission is called instead.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class AlarmClickListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final SongModel song;

    public AlarmClickListener(
        SavedSongListAdapter adapter,
        Dialog dialog,
        SongModel song
    ) {
        this.owner = adapter;
        this.dialog = dialog;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        int sdkInt = Build.VERSION.SDK_INT;
        Context context = owner.context;

        // Settings.System.canWrite exists only from API 23, so older versions skip the check and
        // go straight to setAs.
        if(sdkInt >= 23) {
            if(Settings.System.canWrite(context)) {
                AppUtils.setAs(4, context, song);
                return;
            }

            // Without the permission the song is not set in this tap, and nothing here retries it
            // afterwards.
            SavedSongListAdapter.requestWritePermission(context);
            return;
        }

        AppUtils.setAs(4, context, song);
    }
}
