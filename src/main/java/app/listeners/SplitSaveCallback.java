/*
 * Receives the end of the ffmpeg session that writes the two halves of a split, whose paths are
 * given at construction. A return code of zero counts as success. On Android 11 and later, the
 * split screen is then told on its UI thread that the job is done. On older versions both files go
 * to the media scanner instead. A missing or non-zero return code dismisses the progress dialog
 * and shows the warning message on the UI thread.
 */
package app.listeners;

import android.os.Build;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import tasks.JobDoneRunnable;

public final class SplitSaveCallback implements FFmpegSessionCompleteCallback {
    public final SplitActivity activity;
    public final String firstPath;
    public final String secondPath;

    public SplitSaveCallback(SplitActivity splitActivity, String firstPath, String secondPath) {
        this.activity = splitActivity;
        this.firstPath = firstPath;
        this.secondPath = secondPath;
    }

    @Override // com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
    public final void apply(FFmpegSession session) {
        SplitActivity splitActivity = this.activity;
        ReturnCode returnCode = session.getReturnCode();
        // A null return code counts as failure.
        if (returnCode != null && returnCode.getValue() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                splitActivity.runOnUiThread(new JobDoneRunnable(2, splitActivity));
                return;
            }
            // Older Android versions need an explicit media scan of both output files
            // Only the second scan gets the activity's scan client, so a single completion
            // callback arrives for the pair.
            AppUtils.scanFile(splitActivity, firstPath, null);
            AppUtils.scanFile(splitActivity, secondPath, splitActivity.mediaScannerClient);
            return;
        }
        // The dialog and the message are handled only through runOnUiThread, because this callback
        // may not be running on the main thread.
        splitActivity.runOnUiThread(() -> {
            splitActivity.progressDialog.dismiss();
            AppUtils.showMessage(splitActivity, splitActivity.getResources().getString(R.string.wrong_warning), null);
        });
    }
}
