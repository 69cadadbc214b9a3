/*
 * As a database operation, clears the dropped-event log and stamps the metrics-upload time from
 * the store's clock. As an export callback, it stops preview playback in a PreviewMixing screen.
 * It then builds an ffmpeg command that mixes the screen's first two songs using the chosen
 * volumes, length mode, sample rate, bitrate and tags. The job goes in a ProcessModel to
 * PerformCommand before the screen closes.
 */
package app.audio.callbacks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import util.MetadataOptions;

import process.ProcessModel;

import files.FileNameHelper;

import app.callback.ProcessCallback;

import util.AppConstants;
import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.Locale;

public final class MixPreviewHandler implements EventDatabase.Operation, ProcessCallback {
    public final Object host;

    public MixPreviewHandler(Object host) {
        this.host = host;
    }

    @Override // app.audio.callbacks.EventDatabase.Operation
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.host;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The delete runs before the timestamp update, on the same database.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventDatabase.clock.now()).execute();
        return null;
    }

    @Override // listener.ProcessCallback
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String extraOption) {
        PreviewMixing previewMixing = (PreviewMixing) this.host;
        previewMixing.stopPlayers();
        float mix1Value = previewMixing.views.firstVolumeSeekBar.getProgress();
        float mix2Value = previewMixing.views.secondVolumeSeekBar.getProgress();
        String outputName = FileNameHelper.buildPath(AppConstants.MIX, title, ".mp3");
        String mode = previewMixing.label;
        ArrayList<SongModel> songModelArrayList = previewMixing.mixerList;
        // Strips the display units: 44100 Hz becomes 44100, and 192 kbps becomes 192k.
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();
        int size = songModelArrayList.size();
        ArrayList paths = new ArrayList();
        for (int i = 0; i < size; i++) {
            paths.add(songModelArrayList.get(i).getPath());
        }
        String mixMode = "";
        int mixDuration = 0;
        // Shortest Audio keeps the smaller duration: 90000 and 60000 ms give 60000, and equal
        // durations give that shared value.
        if (mode.contentEquals("Shortest Audio")) {
            if (songModelArrayList.get(0).duration <= songModelArrayList.get(1).duration) {
                mixDuration = songModelArrayList.get(0).duration;
            }
            mixMode = "shortest";
            if (songModelArrayList.get(1).duration < songModelArrayList.get(0).duration) {
                mixDuration = songModelArrayList.get(1).duration;
            }
        }
        // Longest Audio keeps the larger, so the same pair gives 90000. Any other label leaves
        // mixMode empty and mixDuration 0, and takes the shortest branch below.
        if (mode.contentEquals("Longest Audio")) {
            if (songModelArrayList.get(0).duration >= songModelArrayList.get(1).duration) {
                mixDuration = songModelArrayList.get(0).duration;
            }
            mixMode = "longest";
            if (songModelArrayList.get(1).duration > songModelArrayList.get(0).duration) {
                mixDuration = songModelArrayList.get(1).duration;
            }
        }
        // Only the first two songs are used; the list must hold at least two, or the get calls
        // throw.
        int firstDuration = songModelArrayList.get(0).duration;
        double secondDuration = songModelArrayList.get(1).duration;
        float firstVolume;
        float secondVolume = 0.5f;
        try {
            Locale locale = Locale.ENGLISH;
            // Progress is divided by 100 and rounded to two decimals, so 75 gives 0.75. The
            // English locale keeps the dot separator that parseFloat needs.
            firstVolume = Float.parseFloat(String.format(locale, "%.2f", Float.valueOf(mix1Value / 100.0f)));
            secondVolume = Float.parseFloat(String.format(locale, "%.2f", Float.valueOf(mix2Value / 100.0f)));
        } catch (Exception e) {
            // On failure the first volume falls back to 0.5, and the second keeps its 0.5 default
            // if it was not yet parsed.
            firstVolume = 0.5f;
        }
        ProcessModel processModel = new ProcessModel();
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", (String) paths.get(0));
        builder.addOption("-i", (String) paths.get(1));
        if (mixMode.equals("longest")) {
            // Each input's length is written after =0: as whole seconds, so 90500 ms becomes 90.
            // The two branches differ only in the closing longest or shortest argument.
            builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_first")), AudioApplication.getFfmpegArgument("mixer_atrim_cmd") + "=0:" + ((int) (firstDuration / 1000.0d)) + "," + AudioApplication.getFfmpegArgument("mixer_seven_cmd") + ";" + AudioApplication.getFfmpegArgument("mixer_atrim_cmd_second") + "=0:" + ((int) (secondDuration / 1000.0d)) + "," + AudioApplication.getFfmpegArgument("mixer_seven_cmd_second") + ";" + AudioApplication.getFfmpegArgument("mixer_volume_cmd") + "=" + firstVolume + "[a0];" + AudioApplication.getFfmpegArgument("mixer_volume_cmd_second") + "=" + secondVolume + AudioApplication.getFfmpegArgument("mixer_longest_cmd"));
        } else {
            builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_first")), AudioApplication.getFfmpegArgument("mixer_atrim_cmd") + "=0:" + ((int) (firstDuration / 1000.0d)) + "," + AudioApplication.getFfmpegArgument("mixer_seven_cmd") + ";" + AudioApplication.getFfmpegArgument("mixer_atrim_cmd_second") + "=0:" + ((int) (secondDuration / 1000.0d)) + "," + AudioApplication.getFfmpegArgument("mixer_seven_cmd_second") + ";" + AudioApplication.getFfmpegArgument("mixer_volume_cmd") + "=" + firstVolume + "[a0];" + AudioApplication.getFfmpegArgument("mixer_volume_cmd_second") + "=" + secondVolume + AudioApplication.getFfmpegArgument("mixer_shortest_cmd"));
        }
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_second")), AudioApplication.getFfmpegArgument("mixer_mapout_cmd"));
        builder.addFlag("-".concat(AudioApplication.getFfmpegArgument("newvn_tag")));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_third")), AudioApplication.getFfmpegArgument("mixer_fourth"));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_accmd")), "2");
        // Innermost call first: title, then album, then artist. The outermost result is the option
        // name given the sample-rate value.
        builder.addOption(MetadataOptions.addAndNext("artist=", artist, builder,
                MetadataOptions.addAndNext("album=", album, builder,
                MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                "metadata_tag", "-"), "samplerate_tag", "-"), sampleRateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue);
        String outputDir = AppConstants.MIX;
        // The output duration is the length chosen by the mode, and stays 0 when no mode matched.
        long duration = mixDuration;
        String outputPath = AppUtils.buildOutputPath(previewMixing, outputDir, outputName, title, artist, album, duration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.outputPath = outputPath;
        processModel.duration = duration;
        // The job travels in the process_model extra, and the preview screen finishes afterwards.
        previewMixing.startActivity(new Intent(previewMixing, PerformCommand.class).putExtra("process_model", processModel));
        previewMixing.finish();
    }

}
