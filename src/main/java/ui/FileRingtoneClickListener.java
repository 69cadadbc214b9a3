package ui;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;
import files.FileBrowserLauncher;

import java.util.regex.Pattern;

/**
 * Click listener shared by several screens; kind picks the screen. Kind 1: Join's file button, which
 * opens the file browser for an audio file (request 978). Kind 2: the song preview's ringtone button.
 */
public final class FileRingtoneClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FileRingtoneClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                JoinActivity joinActivity = (JoinActivity) this.target;
                FileBrowserLauncher filePicker = new FileBrowserLauncher();
                filePicker.activity = joinActivity;
                filePicker.pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
                filePicker.requestCode = 978;
                filePicker.showHidden = Boolean.FALSE;
                filePicker.title = joinActivity.getString(R.string.app_name);
                filePicker.launch();
                return;
            }
            case 2:
                // 1 is RingtoneManager.TYPE_RINGTONE, as notification (2) and alarm (4) are for their buttons.
                ((SongPreviewActivity) this.target).setRingtoneWithPermission(1);
                return;
            default:
                return;
        }
    }
}
