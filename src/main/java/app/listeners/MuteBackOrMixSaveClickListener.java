/*
 * The constructor takes the activity first and the level second, the reverse of the sibling
 * listeners. Level 0 needs a MuteActivity and any other level a PreviewMixing. The save branch
 * sets the dialog's song, mode and callback before show(), so the dialog has them when its save
 * button runs.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

import app.dialog.SaveDialog;
import app.util.ActionType;
import app.audio.callbacks.MixPreviewHandler;

// Click listener for two screens: type 0 is the mute screen's back button, any other
// type opens the save dialog for the second track of the mixing preview.
public final class MuteBackOrMixSaveClickListener implements View.OnClickListener {
    public final int level;
    public final AppCompatActivity target;

    public MuteBackOrMixSaveClickListener(AppCompatActivity activity, int level) {
        this.level = level;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                MuteActivity muteActivity = (MuteActivity) target;
                muteActivity.onBackPressed();
                return;
            default:
                PreviewMixing previewMixing = (PreviewMixing) target;
                SaveDialog saveDialog = new SaveDialog(previewMixing);
                // Index 1 means mixerList must hold at least two entries, or get throws
                // IndexOutOfBoundsException.
                saveDialog.song = previewMixing.mixerList.get(1);
                saveDialog.saveMode = ActionType.MIX;
                saveDialog.callback = new MixPreviewHandler(previewMixing);
                saveDialog.show();
                return;
        }
    }
}
