/*
 * Handles a dialog or screen button, with the mode choosing both the target type and the action.
 * Mode 0 and mode 2 go back on the cut and omit screens, and mode 1 opens SongSelector for a merge
 * from the join screen. Mode 3 makes a ringtone permission request (4) on the preview screen, and
 * mode 4 builds a storage chooser on the sound picker. Any other mode dismisses a
 * CancelableDialog. The target is typed Object and cast per branch, so it may be an activity or a
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.CancelableDialog;
import app.util.ActionType;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                CutActivity cutActivity = (CutActivity) target;
                cutActivity.onBackPressed();
            }
            case 1 -> {
                JoinActivity joinActivity = (JoinActivity) target;
                Intent intent = new Intent(joinActivity, SongSelector.class);
                intent.putExtra("ACTION", ActionType.MERGE);
                // The picked songs come back to JoinActivity's onActivityResult under request code
                // 999, which is the code that activity has to match.
                joinActivity.startActivityForResult(intent, 999);
            }
            case 2 -> {
                OmitActivity omitActivity = (OmitActivity) target;
                omitActivity.onBackPressed();
            }
            case 3 -> {
                SongPreviewActivity songActivity = (SongPreviewActivity) target;
                songActivity.setRingtoneWithPermission(4);
            }
            case 4 -> {
                SoundPickerActivity audioPickerActivity = (SoundPickerActivity) target;
                Dialog dialog = new Dialog(audioPickerActivity, R.style.AppDialogTheme);
                dialog.setContentView(R.layout.change_storage_dialog);
                TextView internalStorageView = dialog.findViewById(R.id.InternalStorageTextView);
                TextView defaultStorageView = dialog.findViewById(R.id.DefaultStorageTextView);
                TextView cancelView = dialog.findViewById(R.id.CancelTextView);
                LinearLayout externalContainer = dialog.findViewById(R.id.ExternalContainerLayout);
                File storageDir = new File("/storage");
                // Each readable entry directly under /storage becomes one row; if listFiles
                // returns null, for example when the directory cannot be listed, the external list
                // stays empty.
                File[] storages = storageDir.listFiles(File::canRead);
                LayoutInflater layoutInflater = (LayoutInflater) audioPickerActivity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                if (storages != null) {
                    for (int j = 0; j < storages.length; j++) {
                        // The row is inflated with a null parent, so the row root's layout
                        // parameters are not applied before addView.
                        View storageRow = layoutInflater.inflate(R.layout.storage_layout, null);
                        TextView storageNameView = storageRow.findViewById(R.id.ExternalStorageTextView);
                        storageNameView.setText(storages[j].getName());
                        // Each row's listener receives the whole array and its own index j,
                        // instead of a single File.
                        storageNameView.setOnClickListener(new FileChooseClickListener(audioPickerActivity, dialog, storages, j));
                        externalContainer.addView(storageRow);
                    }
                }
                // Cancel, internal storage and default storage each get a listener holding this
                // dialog, and the dialog is shown only after every row and listener is attached.
                cancelView.setOnClickListener(new SaveClickListener(1, dialog));
                internalStorageView.setOnClickListener(new StorageRootClickListener(audioPickerActivity, dialog));
                defaultStorageView.setOnClickListener(new DefaultStorageClickListener(audioPickerActivity, dialog));
                dialog.show();
            }
            default -> {
                CancelableDialog cancelableDialog = (CancelableDialog) target;
                cancelableDialog.dismiss();
            }
        }
    }
}
