/*
 * Runs on the UI thread after the media scanner has indexed the cut file, and turns that file into
 * an FFmpeg job. The job adds a one-second fade in and out, writes the title, album and artist
 * tags and re-encodes at the chosen sample rate and bitrate. The song is looked up from the
 * scanned path. The command, output path and duration go into a ProcessModel, PerformCommand is
 * started with it, and the cut screen finishes.
 */
package app.listeners;

import android.content.Intent;

import app.dialog.LoadingDialog;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import app.media.SongLibrary;
import process.ProcessModel;
import util.AppConstants;
import app.util.AppUtils;

public final class CutExportRunnable implements Runnable {

    public final MediaScanListener owner;
    public final LoadingDialog dialog;
    public final String scannedPath;
    public final String title;
    public final String fileName;
    public final String album;
    public final String artist;
    public final String bitrate;
    public final String sampleRate;

    public CutExportRunnable(MediaScanListener owner, LoadingDialog loadingDialog, String scannedPath, String title, String fileName, String album, String artist, String bitrate, String sampleRate) {
        this.owner = owner;
        this.dialog = loadingDialog;
        this.scannedPath = scannedPath;
        this.title = title;
        this.fileName = fileName;
        this.album = album;
        this.artist = artist;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        CutActivity cutActivity = owner.activity;
        // The settings arrive as display text: "44100 Hz" becomes "44100" and "128 kbps" becomes
        // "128k".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();
        SongModel songModel = SongLibrary.getSongFromPath(cutActivity, scannedPath);
        ProcessModel processModel = new ProcessModel();
        int durationMillis = songModel.duration;
        // Integer division drops the remainder. For example, 125400 ms gives 125 s, so the
        // fade-out below starts at second 124 and lasts to second 125.
        int durationSeconds = durationMillis / 1000;

        // Build FFmpeg command
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", songModel.getPath());
        builder.addOption("-af", "afade=t=in:ss=0:d=1,afade=t=out:st=" + (durationSeconds - 1) + ":d=1");
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "title=" + title);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "album=" + album);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "artist=" + artist);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("samplerate_tag")), "" + sampleRateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), "" + bitrateValue);
        // The output path comes from the cut naming scheme and the same ProcessModel that later
        // carries the command.
        String outputFile = AppUtils.buildOutputPath(cutActivity, AppConstants.CUT, fileName, title, artist, album, durationMillis, processModel);
        builder.addLine(outputFile);

        processModel.command = builder.build();
        processModel.outputPath = outputFile;
        processModel.duration = durationMillis;

        Intent intent = new Intent(cutActivity, PerformCommand.class);
        intent.putExtra("process_model", processModel);
        cutActivity.startActivity(intent);
        // Finishing the cut screen after launching PerformCommand removes it from the back stack.
        cutActivity.finish();
    }
}
