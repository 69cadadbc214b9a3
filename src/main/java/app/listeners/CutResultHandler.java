/*
 * Receives the result of the cut session and keeps the values needed for the next step: the
 * destination uri, the output name, the tags, the bitrate and sample rate, and the cut file's
 * path. On success on Android 11 or later it reloads the cut song and builds a second ffmpeg
 * command that adds one-second fades and writes the tags and audio settings. It passes that
 * command in a ProcessModel to PerformCommand and finishes CutActivity. Older versions scan the
 * file at filePath and hand the same details to MediaScanListener. On error,
 * BackPressDismissListener mode 0 returns through CutActivity.onBackPressed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import app.dialog.LoadingDialog;
import app.media.SongLibrary;
import process.ProcessModel;
import util.AppConstants;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * Continuation for the cut step: it branches on the session's return code, where 0 goes on to export, 255
 * only closes the dialog and any other value or no return code shows an error.
 */
public final class CutResultHandler implements FFmpegSessionCompleteCallback {
    public final CutActivity activity;
    public final LoadingDialog dialog;
    public final Uri uri;
    public final String fileName, title, album, artist, bitrate, sampleRate, filePath;

    public CutResultHandler(CutActivity activity, LoadingDialog dialog, Uri uri,
                           String fileName, String title, String album, String artist,
                           String bitrate, String sampleRate, String absolutePath) {
        this.activity = activity;
        this.dialog = dialog;
        this.uri = uri;
        this.fileName = fileName;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.filePath = absolutePath;
    }

    @Override
    public void apply(FFmpegSession session) {
        if (session.getReturnCode() != null && session.getReturnCode().getValue() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.dismiss();
                // The strings still carry display units: "44100 Hz" becomes "44100" and "192 kbps"
                // becomes "192k", bare values that the ffmpeg options below take.
                String cleanSampleRate = sampleRate.replace("Hz", "").trim();
                String cleanBitrate = bitrate.replace(" kbps", "k").trim();
                SongModel songModel = SongLibrary.loadSong(activity, uri);
                int duration = songModel.duration;
                // Duration is taken as milliseconds: 185400 ms gives 185 whole seconds, so the
                // fade-out starts at 184 and runs for one second.
                int fadeOutStartTime = duration / 1000 - 1;
                ProcessModel processModel = new ProcessModel();
                CmdModel.Builder cmdBuilder = new CmdModel.Builder();
                cmdBuilder.addFlag("-y");
                cmdBuilder.addOption("-i", songModel.getPath());
                cmdBuilder.addOption("-af", "afade=t=in:ss=0:d=1,afade=t=out:st=" + fadeOutStartTime + ":d=1");
                // Each option name comes from getFfmpegArgument with a dash prefixed; the three
                // metadata entries repeat one option with different key=value pairs.
                cmdBuilder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "title=" + title);
                cmdBuilder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "album=" + album);
                cmdBuilder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "artist=" + artist);
                cmdBuilder.addOption("-".concat(AudioApplication.getFfmpegArgument("samplerate_tag")), "" + cleanSampleRate);
                cmdBuilder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), "" + cleanBitrate);
                long durationMs = duration;
                String outputPath = AppUtils.buildOutputPath(activity, AppConstants.CUT, fileName, title, album, artist, durationMs, processModel);
                // The output path is added last, after every option, because ffmpeg reads the
                // trailing argument as the output file.
                cmdBuilder.addLine(outputPath);
                processModel.command = cmdBuilder.build();
                processModel.song = songModel;
                processModel.outputPath = outputPath;
                processModel.duration = durationMs;
                // ProcessModel carries the command, the song, the output path and the duration to
                // PerformCommand through the intent extra "process_model".
                activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
                // CutActivity is finished only after the command screen has been started.
                activity.finish();
            } else {
                MediaScanListener scanCallback = new MediaScanListener(activity, dialog, title, fileName, album, artist, bitrate, sampleRate);
                AppUtils.scanFile(activity, filePath, scanCallback);
            }
        } else if (session.getReturnCode() != null && session.getReturnCode().getValue() == 255) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
            AppUtils.showMessage(activity, activity.getResources().getString(R.string.wrong_warning) + "", new BackPressDismissListener(activity, 0));
        }
    }
}
