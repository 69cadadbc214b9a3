package tasks;

import android.os.Environment;

import java.io.File;

import app.callback.ActionCallback;
import app.library.SongListAdapter;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import util.AppConstants;

/**
 * A UI-thread step posted after a background job; kind picks the job's owner: 2 = the split
 * screen once its session ended well (API 30 on): the progress dialog goes and the saved dialog
 * names the split folder; 3 = the song list after a rename, reloaded through its reloadCallback.
 */
public final class JobDoneRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public JobDoneRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                SplitActivity splitActivity = (SplitActivity) target;
                splitActivity.progressDialog.dismiss();
                splitActivity.showSaveSuccessDialog(splitActivity, new File(Environment.getExternalStorageDirectory(), AppConstants.SPLIT).getPath());
                break;
            }
            case 3: {
                ActionCallback reloadCallback = ((SongListAdapter) target).reloadCallback;
                if (reloadCallback != null) {
                    reloadCallback.execute();
                }
                break;
            }
        }
    }
}
