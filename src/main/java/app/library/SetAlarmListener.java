/*
 * Closes the song menu and passes the song to AppUtils.setAs with the value 4. On API 23 and above
 * the write-settings grant is checked first. With it the call goes ahead, and without it
 * SongListAdapter.requestWriteSettingsPermission runs instead and nothing is set on this tap.
 */
package app.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SetAlarmListener implements View.OnClickListener {

    public final SongListAdapter adapter;
    public final Dialog dialog;
    public final SongModel song;

    public SetAlarmListener(SongListAdapter adapter, Dialog dialog, SongModel model) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.song = model;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        int sdkVersion = Build.VERSION.SDK_INT;
        SongModel model = song;
        Context context = adapter.context;
        // Settings.System.canWrite exists only from API 23, so older versions skip the check and
        // reach the call at the end.
        if (sdkVersion >= 23) {
            if (Settings.System.canWrite(context)) {
                AppUtils.setAs(4, context, model);
                return;
            } else {
                // After granting, the user has to tap the option again, because this path returns
                // without setting anything.
                SongListAdapter.requestWriteSettingsPermission(context);
                return;
            }
        }
        AppUtils.setAs(4, context, model);
    }


}
