/*
 * Runs when the save dialog confirms a volume export. It builds -y, -i and -af arguments from the
 * song path and the activity's volume field, then passes them to AppUtils.performCommand with a
 * VOLUME-tagged output path, the metadata strings and the song's duration.
 */
package app.listeners;

import app.callback.ProcessCallback;
import app.util.AppUtils;
import files.FileNameHelper;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VolumeActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import util.AppConstants;

/**
 * The volume screen's save: builds the command that scales the song's volume by the chosen factor,
 * hands it to PerformCommand and closes the screen.
 */
public final class VolumeSaveCallback implements ProcessCallback {
    public final VolumeActivity activity;

    public VolumeSaveCallback(VolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        String path = song.getPath();
        // The output keeps the input's extension with its dot, such as ".wav"; a path without a
        // dot gets ".mp3".
        String extension = path.lastIndexOf('.') < 0 ? ".mp3" : path.substring(path.lastIndexOf('.'));
        long duration = song.duration;
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", path);
        // activity.volume is read at save time and joined in its string form, so a stored 1.5
        // gives "volume=1.5".
        builder.addOption("-af", "volume=" + activity.volume);
        AppUtils.performCommand(activity, builder, AppConstants.VOLUME, FileNameHelper.buildPath(AppConstants.VOLUME, title, extension), title, artist, album, bitrate, sampleRate, duration);
    }
}
