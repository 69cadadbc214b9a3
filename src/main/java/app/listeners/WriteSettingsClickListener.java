/*
 * Opens the system screen where the user lets this app change system settings, addressed to the
 * app's own package through a package uri.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public WriteSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent writeSettingsIntent = new Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)
        );
        // The intent is started only if some activity resolves it, so startActivity does not throw
        // ActivityNotFoundException; otherwise a toast is shown.
        boolean writeSettingsEnabled = context.getPackageManager()
                .queryIntentActivities(writeSettingsIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        if (writeSettingsEnabled) {
            context.startActivity(writeSettingsIntent);
        } else {
            Toast.makeText(context, "No app found to handle settings write permission", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed in both cases, after the launch or the toast.
        dialogInterface.dismiss();
    }
}
