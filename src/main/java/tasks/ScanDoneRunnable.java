package tasks;

import android.os.Environment;

import java.io.File;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import util.AppConstants;

/**
 * UI-thread step shared by screens; kind picks it. 1: the split parts are scanned (below API 30),
 * so the progress dialog goes and the saved dialog names the split folder.
 */
public final class ScanDoneRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScanDoneRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                SplitActivity splitActivity = (SplitActivity) target;
                splitActivity.progressDialog.dismiss();
                splitActivity.showSaveSuccessDialog(splitActivity, new File(Environment.getExternalStorageDirectory(), AppConstants.SPLIT).getPath());
                return;
        }
    }
}
