/*
 * Casts the stored target to the type its level expects, so level and target must agree. The range
 * case is the counterpart of moving the left edge back: it reports the new edges to onRangeChanged
 * and then moves the left thumb. The save case reads every field first, then checks title, artist
 * and album in that order and stops at the first empty one, showing that field's error. Only when
 * all three are filled and a callback exists is the dialog dismissed and onExport called.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.Objects;

import app.util.ActionType;
import app.util.AppUtils;
import app.dialog.SaveDialog;

// One click listener shared by several screens; `level` picks the behaviour.
// 0 moves the left edge of the cut selection forward by one seek step, 1 dismisses a
// dialog, and the rest validate the save dialog's fields and pass them to its callback
// (the output format only when converting).
public final class SaveClickListener implements View.OnClickListener {
    public final int level;
    public final Object target;

    public SaveClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                long left = cutActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                long right = cutActivity.binding.rangeProgressBar.getSelectedRightValue().longValue();
                // Example: left 2000, right 5000 and step 1000 give 3000, and the edge moves; with
                // right 2500, the result 3000 is not below it, so nothing changes and the two
                // edges never meet.
                long newLeft = left + AppUtils.getSeekStep(cutActivity);
                if (newLeft < right) {
                    cutActivity.onRangeChanged(newLeft, right);
                    cutActivity.binding.rangeProgressBar.setSelectedLeftValue(newLeft);
                    return;
                }
                return;
            case 1:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            default:
                SaveDialog saveDialog = (SaveDialog) target;
                // requireNonNull throws NullPointerException if an edit text reports null text,
                // instead of treating it as empty.
                String title = Objects.requireNonNull(((TextInputEditText) saveDialog.binding.titleEditText).getText()).toString();
                String artist = Objects.requireNonNull(((TextInputEditText) saveDialog.binding.artistEditText).getText()).toString();
                String album = Objects.requireNonNull(((TextInputEditText) saveDialog.binding.albumEditText).getText()).toString();
                String bitRate = ((MaterialAutoCompleteTextView) saveDialog.binding.bitrateSpinner).getText().toString();
                String sampleRateText = ((MaterialAutoCompleteTextView) saveDialog.binding.sampleRateSpinner).getText().toString();
                // The format spinner is read only in CONVERT mode; every other mode passes an
                // empty string.
                String outputFormat = saveDialog.saveMode == ActionType.CONVERT ? ((MaterialAutoCompleteTextView) saveDialog.binding.outputSpinner).getText().toString() : "";
                // Only one error is shown per press; a later empty field is reported on the next
                // press, after the earlier one is filled.
                if (title.isEmpty()) {
                    ((TextInputLayout) saveDialog.binding.titleTextInput).setError(saveDialog.context.getResources().getString(R.string.title_validation));
                    return;
                } else if (artist.isEmpty()) {
                    ((TextInputLayout) saveDialog.binding.artistTextInput).setError(saveDialog.context.getResources().getString(R.string.artist_validation));
                    return;
                } else if (album.isEmpty()) {
                    ((TextInputLayout) saveDialog.binding.albumTextInput).setError(saveDialog.context.getResources().getString(R.string.album_validation));
                    return;
                } else if (saveDialog.callback != null) {
                    saveDialog.dismiss();
                    // Bit rate and sample rate are passed as the spinners' display text, as read
                    // above.
                    saveDialog.callback.onExport(saveDialog.song, title, artist, album, bitRate, sampleRateText, outputFormat);
                    return;
                } else {
                    return;
                }
        }
    }
}
