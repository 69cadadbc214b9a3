/*
 * Turns a save-dialog export into an ffmpeg merge job. It joins every song captured at
 * construction with a concat filter and re-encodes at the chosen sample rate and bitrate. It then
 * writes title, album and artist tags and hands the command, output path and summed duration to
 * the PerformCommand screen. Finally it closes the join screen. Several option names are looked up
 * through AudioApplication.getFfmpegArgument and given a leading dash. The songModel argument is
 * not read, so the songs list alone decides the inputs.
 */
package app.listeners;

import android.content.Intent;

import util.MetadataOptions;

import files.FileNameHelper;
import process.ProcessModel;
import app.callback.ProcessCallback;
import util.AppConstants;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class JoinCommandCallback implements ProcessCallback {
    public final JoinActivity activity;
    /**
     * A raw list whose elements are cast to SongModel. Its order is the order in which the tracks
     * are joined.
     */
    public final ArrayList songs;

    public JoinCommandCallback(JoinActivity joinActivity, ArrayList songs) {
        this.activity = joinActivity;
        this.songs = songs;
    }

    // Builds the concat command for all selected tracks and starts the processing screen
    @Override // app.callback.ProcessCallback
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String extraOption) {
        JoinActivity joinActivity = this.activity;
        // The file name is built under the merge constant and later passed, with the tags and
        // duration, to the call that builds the output path.
        String fileName = FileNameHelper.buildPath(AppConstants.MERGE, title, ".mp3");
        ArrayList inputPaths = new ArrayList();
        ProcessModel processModel = new ProcessModel();
        // Unit text is removed so only values reach ffmpeg: "44100 Hz" becomes "44100", and "128
        // kbps" becomes "128k".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();
        int inputIndex = 0;
        // Durations are added up as an int, in whatever unit SongModel.duration uses, and stored
        // later as the job's duration.
        int totalDuration = 0;
        for (int songIndex = 0; songIndex < this.songs.size(); songIndex++) {
            totalDuration += ((SongModel) this.songs.get(songIndex)).duration;
            inputPaths.add(((SongModel) this.songs.get(songIndex)).getPath());
        }
        // Removes "Hz" a second time, which has no effect on a value already cleaned above.
        String sampleRateArgument = sampleRateValue.replace("Hz", "").trim();
        CmdModel.Builder builder = new CmdModel.Builder();
        // -y lets ffmpeg overwrite an existing output file.
        builder.addFlag("-y");
        StringBuilder sb = new StringBuilder();
        // Filter labels follow input order. For three tracks the graph reads
        // [0:a][1:a][2:a]concat=n=3:v=0:a=1[out], with audio only.
        for (int filterIndex = 0; filterIndex < inputPaths.size(); filterIndex++) {
            sb.append("[");
            sb.append(filterIndex);
            sb.append(":a]");
        }
        sb.append("concat=n=");
        sb.append(inputPaths.size());
        sb.append(":v=0:a=1[out]");
        String concatFilter = sb.toString();
        // Adds one -i per track in the same order as the filter labels, so label k refers to track
        // k.
        while (inputIndex < inputPaths.size()) {
            builder.addOption("-i", (String) inputPaths.get(inputIndex));
            inputIndex++;
        }
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_first")), concatFilter);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_second")), AudioApplication.getFfmpegArgument("mixer_mapout_cmd"));
        builder.addFlag("-".concat(AudioApplication.getFfmpegArgument("newvn_tag")));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("samplerate_tag")), sampleRateArgument);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_third")), AudioApplication.getFfmpegArgument("mixer_fourth"));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("merge_presenttype")), "veryfast");
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("map_metatdata")), "-1");
        // The inner title call runs before the outer album call, and addOption adds the artist
        // value last.
        builder.addOption(MetadataOptions.addAndNext("album=", album, builder,
                MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                "metadata_tag", "-"), "artist=".concat(artist));
        String outputPath = AppUtils.buildOutputPath(joinActivity, AppConstants.MERGE, fileName, title, artist, album, totalDuration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.outputPath = outputPath;
        processModel.duration = totalDuration;
        // The process model travels as an intent extra, and finishing the join screen removes it
        // from the back stack.
        joinActivity.startActivity(new Intent(joinActivity, PerformCommand.class).putExtra("process_model", processModel));
        joinActivity.finish();
    }
}
