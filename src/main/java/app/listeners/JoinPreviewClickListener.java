/*
 * Serves two unrelated buttons chosen by mode. On the join screen, mode 0 opens the merge save
 * dialog. For any other mode, the song preview screen is asked to set the ringtone. Each branch
 * casts the activity to the type its mode expects, so a mismatch throws.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.SaveDialog;
import app.util.ActionType;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class JoinPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    public JoinPreviewClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                JoinActivity joinActivity = (JoinActivity) activity;
                // Merging needs at least two tracks
                if (joinActivity.songAdapter.songs.size() > 1) {
                    // The adapter's own list is passed to the callback without a copy, so its
                    // contents at export time decide what is merged.
                    ArrayList<SongModel> arrayList = (ArrayList) joinActivity.songAdapter.songs;
                    SaveDialog saveDialog = new SaveDialog(joinActivity);
                    // The dialog is filled in from the last track in the list.
                    saveDialog.song = arrayList.get(arrayList.size() - 1);
                    saveDialog.saveMode = ActionType.MERGE;
                    saveDialog.callback = new JoinCommandCallback(joinActivity, arrayList);
                    saveDialog.show();
                    return;
                }
                // With zero or one track, a message is shown and no dialog opens.
                AppUtils.showMessage(joinActivity, joinActivity.getResources().getString(R.string.minimun_track_error_merge), null);
                return;
            default:
                SongPreviewActivity songPreviewActivity = (SongPreviewActivity) activity;
                songPreviewActivity.setRingtoneWithPermission(2);
                return;
        }
    }
}
