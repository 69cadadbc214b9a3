/*
 * Each row gets its own instance holding the shared file array and its own index. A click closes
 * the picker dialog first and then passes files[index] to the activity, so the index must be
 * within the array.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

// A row in the file picker: dismiss the dialog and hand the chosen file to onFileChosen.
public final class FileChooseClickListener implements View.OnClickListener {
    public final SoundPickerActivity activity;
    public final Dialog dialog;
    public final File[] files;
    public final int index;

    public FileChooseClickListener(SoundPickerActivity activity, Dialog dialog, File[] files, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.files = files;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SoundPickerActivity soundPickerActivity = this.activity;
        this.dialog.dismiss();
        soundPickerActivity.onFileChosen(this.files[this.index]);
    }
}
