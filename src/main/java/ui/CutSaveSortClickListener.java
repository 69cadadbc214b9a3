package ui;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

import app.audio.callbacks.CutTaskHandler;
import app.dialog.SaveDialog;
import app.dialog.SortByDialog;

/**
 * Click listener shared by two screens: kind 1 pauses the cut screen and opens its save dialog,
 * any other kind picks the duration order in the sort dialog.
 */
public final class CutSaveSortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CutSaveSortClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                CutActivity cutActivity = (CutActivity) target;
                cutActivity.pausePlayback();
                SaveDialog saveDialog = new SaveDialog(cutActivity);
                saveDialog.song = cutActivity.songModel;
                saveDialog.callback = new CutTaskHandler(cutActivity);
                saveDialog.show();
                return;
            default:
                SortByDialog sortByDialog = (SortByDialog) target;
                sortByDialog.selectSortOrder(sortByDialog.binding.artistTextView, "duration DESC");
        }
    }
}
