/*
 * Runs when the warning's OK is pressed: it dismisses the dialog first, then finishes the activity
 * that showed it.
 */
package callbacks;

import android.app.Activity;

import app.callback.CommandCallback;
import app.dialog.CancelableDialog;

/**
 * OK on PerformCommand's warning: closes the dialog and the screen.
 */
public final class DialogCallback implements CommandCallback {
    public final CancelableDialog dialog;
    public final Activity activity;

    public DialogCallback(CancelableDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // The dialog is dismissed before finish so it does not outlive its screen.
        dialog.dismiss();
        activity.finish();
    }
}
