/*
 * Casts the stored target to the type its level expects, so level and target must agree. The range
 * case keeps the right edge strictly after the left one. The omit case pauses before showing the
 * save dialog, whose song and OmitSaveCallback are set first. The rename case passes only the name
 * on through the callback's onExport.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.OmitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.Objects;

import app.util.AppUtils;
import app.dialog.RenameDialog;
import app.dialog.SaveDialog;
import app.omit.OmitSaveCallback;

// One click listener shared by several screens; `level` picks the behaviour.
// 0 moves the right edge of the cut selection back by one seek step, 1 pauses the omit
// screen and opens its save dialog, and the rest validate the rename dialog's name and
// pass it to the dialog's callback.
public final class TrimClickListener implements View.OnClickListener {
    public final int level;
    public final Object target;

    public TrimClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                long left = cutActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                // Example: left 1000, right 3000 and step 1000 give 2000, and the edge moves; with
                // right 1800, the result 800 is not above 1000, so nothing changes.
                long newRight = cutActivity.binding.rangeProgressBar.getSelectedRightValue().longValue() - AppUtils.getSeekStep(cutActivity);
                if (newRight > left) {
                    cutActivity.onRangeChanged(left, newRight);
                    cutActivity.binding.rangeProgressBar.setSelectedRightValue(newRight);
                    return;
                }
                return;
            case 1:
                OmitActivity omitActivity = (OmitActivity) target;
                // Pausing first keeps playback stopped while the save dialog is open.
                omitActivity.pausePlayback();
                SaveDialog saveDialog = new SaveDialog(omitActivity);
                saveDialog.song = omitActivity.songModel;
                saveDialog.callback = new OmitSaveCallback(omitActivity);
                saveDialog.show();
                return;
            default:
                RenameDialog renameDialog = (RenameDialog) target;
                // requireNonNull throws if the text is null instead of treating it as empty; an
                // empty name shows the title error and keeps the dialog open.
                String name = Objects.requireNonNull(((TextInputEditText) renameDialog.binding.titleEditText).getText()).toString();
                if (name.isEmpty()) {
                    ((TextInputLayout) renameDialog.binding.titleTextInput).setError(renameDialog.context.getResources().getString(R.string.title_validation));
                    return;
                } else if (renameDialog.callback != null) {
                    renameDialog.dismiss();
                    // Renaming fills only the name; the other five arguments are empty strings.
                    renameDialog.callback.onExport(renameDialog.song, name, "", "", "", "", "");
                    return;
                } else {
                    return;
                }
        }
    }
}
