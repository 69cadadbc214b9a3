/*
 * Serves two roles, chosen by the owner object. As a listener-queue action it passes a playback
 * state to a player state listener. As an export callback it turns the cut range chosen in a
 * CutActivity into an ffmpeg trim command. Without fade, the command and its metadata go in a
 * ProcessModel to the PerformCommand screen, and the cut screen closes. With fade, the trim writes
 * to a temporary file, or on Android 11 and later to a new MediaStore entry, and a
 * CutCommandRunnable on a background thread takes over with the metadata, the final name and a
 * progress dialog.
 */
package app.audio.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import util.MetadataOptions;

import app.dialog.LoadingDialog;
import app.listeners.CutCommandRunnable;

import common.ListenerQueue;

import process.ProcessModel;

import files.FileNameHelper;

import app.callback.ProcessCallback;

import util.AppConstants;
import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.Calendar;

import player.PlayerApi;
import player.PlaybackInfo;

/**
 * The owner's type depends on the role in use. accept() needs a PlaybackInfo and onExport() needs a
 * CutActivity. Any other owner type throws ClassCastException.
 */
public final class CutTaskHandler implements ListenerQueue.Action, ProcessCallback {
    public final Object owner;

    public CutTaskHandler(Object owner) {
        this.owner = owner;
    }

    @Override // common.ListenerQueue.Action
    public final void accept(Object obj) {
        PlaybackInfo info = (PlaybackInfo) this.owner;
        PlayerApi.StateListener listener = (PlayerApi.StateListener) obj;
        // Pushes the current state of the owning PlaybackInfo to the queued listener.
        listener.onStateChanged(info.state);
    }

    @Override // listener.ProcessCallback
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String extraOption) {
        CutActivity cutActivity = (CutActivity) this.owner;
        long startMs = cutActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
        long endMs = cutActivity.binding.rangeProgressBar.getSelectedRightValue().longValue();
        // Length of the selection in milliseconds: a 15000 to 45000 range gives 30000, which is
        // passed on as the output's duration.
        long duration = endMs - startMs;
        if (!cutActivity.binding.fadeCheckBox.isChecked()) {
            String extension;
            try {
                String path = songModel.getPath();
                // A path with no dot makes lastIndexOf return -1, so substring throws and the
                // catch falls back to .mp3.
                extension = path.substring(path.lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                extension = ".mp3";
            }
            String relativePath = AppConstants.CUT;
            String outputName = FileNameHelper.buildPath(relativePath, title, extension);
            String startTime = AppUtils.formatTime(startMs);
            String endTime = AppUtils.formatTime(endMs);
            ProcessModel processModel = new ProcessModel();
            CmdModel.Builder builder = new CmdModel.Builder();
            // -y lets ffmpeg overwrite an existing output, and -ss and -to bound the trim by the
            // formatted start and end times.
            builder.addFlag("-y");
            builder.addOption("-i", songModel.getPath());
            builder.addOption("-ss", "" + startTime);
            builder.addOption("-to", "" + endTime);
            builder.addOption("-c:v", "copy");
            // Java evaluates the nested calls innermost first, so the title entry is added before
            // the album one. Each result becomes the option name for the next value, ending with
            // the artist.
            builder.addOption(MetadataOptions.addAndNext("album=", album, builder,
                    MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                    "metadata_tag", "-"), "artist=".concat(artist));
            // Resolves the output location from the cut folder, the name and the song tags. The
            // same string ends the command and is stored in the ProcessModel.
            String outputPath = AppUtils.buildOutputPath(cutActivity, relativePath, outputName, title, songModel.getArtist(), songModel.getAlbum(), duration, processModel);
            builder.addLine(outputPath);
            processModel.command = builder.build();
            processModel.outputPath = outputPath;
            processModel.duration = duration;
            Intent intent = new Intent(cutActivity, PerformCommand.class).putExtra("process_model", processModel);
            // PerformCommand receives the whole job through the process_model extra, and this
            // screen then finishes.
            cutActivity.startActivity(intent);
            cutActivity.finish();
        } else {
            LoadingDialog dialog = new LoadingDialog(cutActivity);
            dialog.setTitle("");
            // The user cannot dismiss the dialog while the background trim runs; the dialog itself
            // is handed to the runnable.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(null);
            dialog.setContentView(R.layout.progress_dialog);
            dialog.show();
            // Set before the try, so a path without a dot keeps .mp3 when substring throws.
            String extension = ".mp3";
            try {
                String path = songModel.getPath();
                extension = path.substring(path.lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The current time in milliseconds in the temporary name keeps repeated exports of the
            // same title apart.
            String tempName = AppUtils.withSuffix(new StringBuilder(title).append("_").append(Calendar.getInstance().getTimeInMillis()).toString(), " Temp ");
            String relativePath = AppConstants.CUT;
            String outputName = FileNameHelper.buildPath(relativePath, title, extension);
            String tempPath = FileNameHelper.buildPath(relativePath, tempName, extension);
            String startTime = AppUtils.formatTime(startMs);
            String endTime = AppUtils.formatTime(endMs);
            CmdModel.Builder builder = new CmdModel.Builder();
            builder.addFlag("-y");
            builder.addOption("-i", songModel.getPath());
            builder.addOption("-ss", "" + startTime);
            builder.addOption("-to", "" + endTime);
            // Unlike the plain cut, no metadata options go into this command; title, album,
            // artist, bitrate and sample rate are passed to the runnable instead.
            builder.addOption("-c:v", "copy");
            String mimeType = AppUtils.getMimeType(tempPath);
            // Below Android 11, ffmpeg writes straight to the temporary path and uri stays null.
            String outputTarget = tempPath;
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= 30) {
                // From Android 11 on, the output goes through a MediaStore entry
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", tempName);
                contentValues.put("mime_type", mimeType);
                contentValues.put("relative_path", relativePath);
                contentValues.put("title", title);
                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
                contentValues.put("duration", Long.valueOf(duration));
                // Inserting the row yields a content Uri, which FFmpegKit turns into an output
                // argument that ffmpeg can write to.
                uri = cutActivity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputTarget = FFmpegKitConfig.getSafParameterForWrite(cutActivity, uri);
            }
            builder.addLine(outputTarget);
            // The command runs off the UI thread, and the runnable receives both the temporary
            // path and the final name.
            new Thread(new CutCommandRunnable(cutActivity, builder.build(), dialog, uri, outputName, title, album, artist, bitrate, sampleRate, tempPath)).start();
        }
    }

}
