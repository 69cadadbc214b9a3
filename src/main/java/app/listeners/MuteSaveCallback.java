/*
 * Runs when the save dialog confirms a mute export. It reads the range bar's two values, builds
 * the -y, -i and -af arguments that silence only that window, and passes them to
 * AppUtils.performCommand with the output path, the dialog's metadata strings and the song's
 * duration.
 */
package app.listeners;

import app.callback.ProcessCallback;
import app.util.AppUtils;
import files.FileNameHelper;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import util.AppConstants;

/**
 * The mute screen's save: builds the command that silences the selected range,
 * hands it to PerformCommand and closes the screen.
 */
public final class MuteSaveCallback implements ProcessCallback {
    public final MuteActivity activity;

    public MuteSaveCallback(MuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        // The range bar is in ms; the filter reads seconds.
        long start = activity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
        long end = activity.binding.rangeProgressBar.getSelectedRightValue().longValue();
        String path = song.getPath();
        // The output keeps the input's extension with its dot, so "a.m4a" gives ".m4a"; a path
        // with no dot falls back to ".mp3".
        String extension = path.lastIndexOf('.') < 0 ? ".mp3" : path.substring(path.lastIndexOf('.'));
        long duration = song.duration;
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", path);
        // A range of 1500 to 4000 ms gives between(t,1.5,4.0), so volume 0 applies inside that
        // window and the rest is unchanged.
        builder.addOption("-af", "volume=enable='between(t," + start / 1000.0 + "," + end / 1000.0 + ")':volume=0");
        // The output path comes from the MUTE tag, the chosen title and the extension.
        AppUtils.performCommand(activity, builder, AppConstants.MUTE, FileNameHelper.buildPath(AppConstants.MUTE, title, extension), title, artist, album, bitrate, sampleRate, duration);
    }
}
