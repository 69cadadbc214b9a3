package app.convert;

import android.content.Intent;

import com.google.android.gms.internal.ads.n11;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callback.ProcessCallback;
import app.util.AppUtils;
import files.FileNameHelper;
import process.ProcessModel;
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
        ProcessModel processModel = new ProcessModel();
        // "44100 Hz" becomes "44100", and "128 kbps" becomes "128k".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", song.getPath());
        builder.addOption(n11.c("artist=", artist, builder,
                n11.c("album=", album, builder,
                        n11.c("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                        "metadata_tag", "-"),
                "samplerate_tag", "-"), sampleRateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue);
        long duration = song.duration;
        String outputPath = AppUtils.buildOutputPath(selector, folder, fileName, title, artist, album, duration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.outputPath = outputPath;
        processModel.duration = duration;
        selector.startActivity(new Intent(selector, PerformCommand.class).putExtra("process_model", processModel));
        selector.finish();
    }
}
