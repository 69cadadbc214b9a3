/*
 * Sends the target activity back through onBackPressed when the dialog it listens to is dismissed.
 * Mode 0 casts the target to CutActivity and every other mode casts it to MuteActivity, so a
 * mismatched target throws at dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;

public final class BackPressDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final BaseActivity target;

    public BackPressDismissListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                cutActivity.onBackPressed();
                break;
            default:
                MuteActivity muteActivity = (MuteActivity) target;
                muteActivity.onBackPressed();
                break;
        }
    }
}
