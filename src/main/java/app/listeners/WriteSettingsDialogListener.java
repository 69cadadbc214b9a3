/*
 * Opens the system screen where the user can let this app change system settings, from a dialog
 * button or as a CommandCallback. Both paths build the same intent for this package and ask the
 * package manager whether any activity can handle it. If none can, a short toast is shown instead.
 * Only the dialog path dismisses its dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.callback.CommandCallback;

public final class WriteSettingsDialogListener implements DialogInterface.OnClickListener, CommandCallback {
    public final Context context;

    public WriteSettingsDialogListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean canHandle;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.fromParts("package", this.context.getPackageName(), null));
        Context context = this.context;
        // MATCH_DEFAULT_ONLY limits the check to activities that accept implicit intents, the same
        // kind startActivity resolves to.
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            canHandle = true;
        } else {
            canHandle = false;
        }
        if (canHandle) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed whether or not the settings screen could be opened.
        dialogInterface.dismiss();
    }

    /** The same screen, as a CancelableDialog's positive action (that dialog closes itself). */
    @Override
    public final void onFinished() {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
        }
    }
}
