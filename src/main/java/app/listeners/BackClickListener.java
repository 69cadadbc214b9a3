package app.listeners;

import android.content.Intent;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SettingActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.util.regex.Pattern;

import app.dialog.SaveDialog;
import app.util.ActionType;
import app.util.AppUtils;
import files.FileBrowserLauncher;

/**
 * One click listener shared by several screens; kind picks the screen and the action:
 * 2 = settings' change-language row, which opens the language list;
 * 3 = the song picker's folder icon, which opens the file browser for an audio file (978);
 * 4 = the split screen's "up" arrow, which moves the split point forward one seek step while it
 * stays inside the song;
 * 5 = the volume screen's save, which pauses and opens the save dialog for the chosen volume.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
                break;
            }
            case 3: {
                SongSelector selector = (SongSelector) target;
                FileBrowserLauncher filePicker = new FileBrowserLauncher();
                filePicker.activity = selector;
                filePicker.pattern = Pattern.compile(".*\\.(?i)(mp3|wav|aac|m4a|flac|ogg)$");
                filePicker.requestCode = 978;
                filePicker.showHidden = Boolean.FALSE;
                filePicker.title = selector.getString(R.string.app_name);
                filePicker.launch();
                break;
            }
            case 4: {
                SplitActivity splitActivity = (SplitActivity) target;
                RangeProgressBar rangeBar = (RangeProgressBar) splitActivity.binding.totalTimeView;
                long position = rangeBar.getSelectedRightValue().longValue() + AppUtils.getSeekStep(splitActivity);
                if (position < splitActivity.song.duration) {
                    splitActivity.seekToPosition(position);
                    rangeBar.setSelectedRightValue(position);
                }
                break;
            }
            case 5: {
                VolumeActivity volumeActivity = (VolumeActivity) target;
                volumeActivity.pausePlayback();
                SaveDialog saveDialog = new SaveDialog(volumeActivity);
                saveDialog.song = volumeActivity.song;
                saveDialog.saveMode = ActionType.VOLUME;
                saveDialog.callback = new VolumeSaveCallback(volumeActivity);
                saveDialog.show();
                break;
            }
        }
    }
}
