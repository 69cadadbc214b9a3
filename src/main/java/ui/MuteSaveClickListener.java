package ui;

import android.view.View;

import app.dialog.SaveDialog;
import app.listeners.MuteSaveCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;

/**
 * Save button shared by screens; kind picks the screen (1 the mute screen): pauses the preview and
 * opens the save dialog, whose values go to the screen's command builder.
 */
public final class MuteSaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MuteSaveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                MuteActivity muteActivity = (MuteActivity) target;
                muteActivity.pausePlayback();
                SaveDialog saveDialog = new SaveDialog(muteActivity);
                saveDialog.song = muteActivity.songModel;
                saveDialog.callback = new MuteSaveCallback(muteActivity);
                saveDialog.show();
                return;
        }
    }
}
