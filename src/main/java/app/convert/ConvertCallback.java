package app.convert;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callback.ProcessCallback;
import app.util.AppUtils;
import files.FileNameHelper;
import util.AppConstants;

/**
 * The Convert save: a command that writes the song in the chosen format, with the typed title,
 * album and artist, sample rate and bitrate, to the convert folder; PerformCommand runs it.
 */
public final class ConvertCallback implements ProcessCallback {
    public final SongSelector selector;

    public ConvertCallback(SongSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        String folder = AppConstants.CONVERT;
        String fileName = FileNameHelper.buildPath(folder, title, "." + format);
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", song.getPath());
        AppUtils.performCommand(selector, builder, folder, fileName, title, artist, album, bitrate, sampleRate, song.duration);
    }
}
