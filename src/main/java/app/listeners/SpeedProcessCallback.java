/*
 * Turns an export request from the speed screen into an FFmpeg job and hands it to PerformCommand.
 * It keeps the source file's extension and splits the tempo change into chained factors between
 * 0.5 and 2. It adds the pitch change based on the activity's sample rate and applies the chosen
 * sample rate, bitrate and metadata. The command, output path and expected duration are stored in
 * a ProcessModel, and the speed screen finishes once PerformCommand starts.
 */
package app.listeners;

import android.content.Intent;

import util.MetadataOptions;

import app.callback.ProcessCallback;
import files.FileNameHelper;
import process.ProcessModel;
import util.AppConstants;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SpeedProcessCallback implements ProcessCallback {

    public final SpeedActivity activity;
    public final float speedFactor;
    public final float pitchFactor;

    public SpeedProcessCallback(SpeedActivity speedActivity, float speedFactor, float pitchFactor) {
        this.activity = speedActivity;
        this.speedFactor = speedFactor;
        this.pitchFactor = pitchFactor;
    }

    @Override
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String ignored) {
        // Tempo is speedFactor divided by pitchFactor, while the pitch part gets rate times
        // pitchFactor. For example, speed 1.5 and pitch 1.2 give a tempo of 1.25 and, at a rate of
        // 44100, a pitch value of 52920.
        float speed = this.speedFactor / this.pitchFactor;
        SpeedActivity speedActivity = this.activity;
        float rate = this.activity.sampleRate;

        // Determine extension
        String extension;
        try {
            // The extension includes the dot, so "song.m4a" gives ".m4a". With no dot, lastIndexOf
            // returns -1, substring throws, and ".mp3" is used.
            extension = this.activity.songModel.getPath().substring(this.activity.songModel.getPath().lastIndexOf("."));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            extension = ".mp3";
        }

        // Calculate Output Duration
        long duration = (long) (songModel.duration / this.speedFactor);

        // Filename
        String finalPath = FileNameHelper.buildPath(AppConstants.SPEED, title, extension);

        ProcessModel processModel = new ProcessModel();

        // Build FFmpeg command
        CmdModel.Builder builder = new CmdModel.Builder();
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();

        // Split the tempo factor into chained steps between 0.5 and 2
        StringBuilder tempoFilter = new StringBuilder();
        float tempoValue = speed;
        // For example, 5.0 halves twice to 1.25, giving steps 2, 2 and 1.25. Going the other way,
        // 0.2 doubles twice to 0.8, giving 0.5, 0.5 and 0.8. The steps multiply back to the
        // original factor, and a factor of exactly 2 or 0.5 stays a single step.
        while (tempoValue > 2.0f) {
            tempoValue /= 2.0f;
            tempoFilter.append(AudioApplication.getFfmpegArgument("tempo_tag")).append("2,");
        }
        while (tempoValue < 0.5) {
            tempoValue *= 2.0f;
            tempoFilter.append(AudioApplication.getFfmpegArgument("tempo_tag")).append("0.5,");
        }
        tempoFilter.append(AudioApplication.getFfmpegArgument("tempo_tag")).append(tempoValue);

        builder.addFlag("-y");
        builder.addOption("-i", songModel.getPath());
        // The pitch argument is appended straight after the last tempo step, so this one option
        // holds the whole tempo chain followed by the pitch value.
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("pitch_filter")), "" + tempoFilter + AudioApplication.getFfmpegArgument("pitch_tag") + (rate * this.pitchFactor));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("mixer_third")), AudioApplication.getFfmpegArgument("mixer_fourth"));
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("samplerate_tag")), sampleRateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue);
        builder.addFlag("-".concat(AudioApplication.getFfmpegArgument("newvn_tag")));
        // The innermost call runs first and handles the title. The string it returns becomes the
        // option key for the artist call, and the key returned by that call is then used for
        // album.
        builder.addOption(MetadataOptions.addAndNext("artist=", artist, builder,
                MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                "metadata_tag", "-"), "album=".concat(album));
        // The returned path replaces finalPath and is used both as the command's last argument and
        // as the ProcessModel's output path.
        finalPath = AppUtils.buildOutputPath(this.activity, AppConstants.SPEED, finalPath, title, artist, album, duration, processModel);
        builder.addLine(finalPath);

        processModel.command = builder.build();
        processModel.outputPath = finalPath;
        processModel.duration = duration;

        Intent intent = new Intent(speedActivity, PerformCommand.class);
        intent.putExtra("process_model", processModel);
        speedActivity.startActivity(intent);
        // PerformCommand receives the ProcessModel, and the speed screen is finished so it leaves
        // the back stack.
        speedActivity.finish();
    }
}
