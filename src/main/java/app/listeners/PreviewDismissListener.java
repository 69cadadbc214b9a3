/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class PreviewDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
