/*
 * Closes a saved song's menu dialog and hands the song to AppUtils.setAs with type 1. From API 23
 * on this needs the permission to write system settings. Without it, requestWritePermission is
 * called and the song is not set in this tap.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class RingtoneClickListener implements View.OnClickListener {

    public final SavedSongListAdapter owner;
    public final Dialog dialog;
    public final SongModel song;

    public RingtoneClickListener(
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
        // Settings.System.canWrite exists only from API 23, so older versions skip the check.
        if (sdkInt >= 23) {
            if (Settings.System.canWrite(context)) {
                AppUtils.setAs(1, context, song);
                return;
            }
            SavedSongListAdapter.requestWritePermission(owner.context);
            return;
        }

        AppUtils.setAs(1, context, song);
    }
}
