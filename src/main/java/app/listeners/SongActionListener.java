/*
 * Each of the three callbacks does its own job: delete asks MediaStore to remove a song for a tool
 * fragment, onRangeChanged mirrors a bitrate range on the bitrate screen, and onExport builds an
 * FFmpeg command that reverses a song and hands it to PerformCommand. The three paths share only
 * host.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import util.MetadataOptions;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.io.Serializable;
import java.util.ArrayList;

import callback.MediaStoreDeleter;
import app.callback.ProcessCallback;
import fragments.ToolFragment;
import files.FileNameHelper;
import process.ProcessModel;
import util.AppConstants;
import app.util.AppUtils;

/**
 * One listener serves three hosts. The host must be a ToolFragment.DeleteRequestHandler,
 * BitrateActivity or SongSelector to match the method called, or the cast throws
 * ClassCastException.
 */
public final class SongActionListener implements RangeProgressBar.OnRangeChangeListener, ProcessCallback, MediaStoreDeleter {
    public final Object host;

    public SongActionListener(Object host) {
        this.host = host;
    }

    @Override // callback.MediaStoreDeleter
    public final void delete(Serializable serializable) {
        ToolFragment.DeleteRequestHandler deleteRequestHandler = (ToolFragment.DeleteRequestHandler) this.host;
        SongModel songModel = (SongModel) serializable;
        ArrayList<Uri> uris = new ArrayList<>();
        // The id appended to the external_primary audio collection URI is the song's albumId.
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), songModel.albumId));
        Fragment fragment = deleteRequestHandler.fragment;
        // createDeleteRequest exists from Android 11 (R) on, so below that this method does
        // nothing. The system asks the user to confirm and reports back to the activity under
        // REQUEST_CODE. A failure to start is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(fragment.requireActivity().getContentResolver(), uris);
            try {
                fragment.requireActivity().startIntentSenderForResult(createDeleteRequest.getIntentSender(), ToolFragment.DeleteRequestHandler.REQUEST_CODE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar.OnRangeChangeListener
    public final void onRangeChanged(Number left, Number right) {
        BitrateActivity bitrateActivity = (BitrateActivity) this.host;
        // right is shown as text and, together with left, written back to the seekbar. For
        // example, left 64 and right 192 show "192 kb/s".
        bitrateActivity.binding.bitrateTextView.setText(right + " kb/s");
        bitrateActivity.binding.bitrateSeekbar.setSelectedLeftValue(left);
        bitrateActivity.binding.bitrateSeekbar.setSelectedRightValue(right);
    }

    @Override // app.callback.ProcessCallback
    public final void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String extra) {
        SongSelector songSelector = (SongSelector) this.host;
        String outputFolder = AppConstants.REVERSE;
        String fileName = FileNameHelper.buildPath(outputFolder, title, ".mp3");
        ProcessModel processModel = new ProcessModel();
        // The suffixes are stripped into FFmpeg form: "44100 Hz" becomes "44100" and "128 kbps"
        // becomes "128k".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        String bitrateValue = bitrate.replace(" kbps", "k").trim();
        CmdModel.Builder builder = new CmdModel.Builder();
        // -y overwrites an existing output file, and the areverse filter plays the audio
        // backwards.
        builder.addFlag("-y");
        builder.addOption("-i", songModel.getPath());
        builder.addOption("-af", "areverse");
        // The option name is looked up by key and given a leading dash. Its value is veryfast.
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("merge_presenttype")), "veryfast");
        // title, album and artist metadata, then the sample rate
        builder.addOption(MetadataOptions.addAndNext("artist=", artist, builder,
                MetadataOptions.addAndNext("album=", album, builder,
                        MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                        "metadata_tag", "-"),
                "samplerate_tag", "-"), sampleRateValue);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue);
        long duration = songModel.duration;
        // buildOutputPath also receives processModel. Its result is both the last command argument
        // and processModel.outputPath, so the command writes to the path the model records.
        String outputPath = AppUtils.buildOutputPath(songSelector, outputFolder, fileName, title, artist, album, duration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.outputPath = outputPath;
        processModel.duration = duration;
        // The model travels as the process_model extra. The selector then finishes, so Back does
        // not return to it.
        songSelector.startActivity(new Intent(songSelector, PerformCommand.class).putExtra("process_model", processModel));
        songSelector.finish();
    }
}
