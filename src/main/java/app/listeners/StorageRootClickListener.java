package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

// The internal storage row in the file picker's storage list.
// The storage root row in the file picker: close the dialog and hand back
// Environment.getExternalStorageDirectory().
public final class StorageRootClickListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;

    public StorageRootClickListener(SoundPickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SoundPickerActivity soundPickerActivity = this.activity;
        // The dialog closes first. The storage root then goes through the same onFileChosen path
        // as any picked file.
        this.dialog.dismiss();
        soundPickerActivity.onFileChosen(Environment.getExternalStorageDirectory());
    }
}
