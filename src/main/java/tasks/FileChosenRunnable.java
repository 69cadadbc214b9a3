package tasks;

import android.app.Activity;
import android.content.Intent;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SoundPickerActivity;

import java.io.File;

/**
 * The file browser's choice, run shortly after the tap (kind 1): a folder opens as the next level;
 * a file is returned to the caller under "result_file_path".
 */
public final class FileChosenRunnable implements Runnable {
    public final SoundPickerActivity activity;
    public final int kind;
    public final File file;

    public FileChosenRunnable(SoundPickerActivity activity, int kind, File file) {
        this.activity = activity;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public void run() {
        String path = file.getPath();
        if (file.isDirectory()) {
            activity.showDirectory(path);
            activity.currentPath = path;
            activity.updatePathText();
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result_file_path", path));
            activity.finish();
        }
    }
}
