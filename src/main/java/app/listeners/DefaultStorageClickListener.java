package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

/**
 * The default storage row in the file picker's storage list, which does what the internal storage
 * row (StorageRootClickListener) does.
 * Click handler that closes the picker dialog and hands the external storage root to the activity
 * as the chosen file.
 */
public final class DefaultStorageClickListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;

    public DefaultStorageClickListener(SoundPickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before onFileChosen runs, so it is gone by the time the activity
        // reacts to the choice.
        dialog.dismiss();
        activity.onFileChosen(Environment.getExternalStorageDirectory());
    }
}
