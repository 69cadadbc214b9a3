/*
 * Wraps one source object and serves six callback interfaces, each method casting that source to
 * the type its own interface works with. FLAC seek times become clamped sample indices, and a
 * cursor of counts is recorded as dropped events. A player's error is forwarded to a listener, an
 * event store is cleaned up, and a codec is scored against a format. The bitrate screen's export
 * releases playback, builds an ffmpeg command with metadata and sample rate, and hands it to the
 * command screen.
 */
package app.task;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;

import app.callback.ProcessCallback;

import util.MetadataOptions;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.BitrateActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import mediacodec.CodecUtil;

import metrics.DroppedEvent;

import app.audio.callbacks.EventDatabase;
import persistence.EventStore;

import com.google.android.exoplayer2.Format;
import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;

import process.ProcessModel;

import synchronization.Loader;

import files.FileNameHelper;

import util.AppConstants;
import app.util.AppUtils;

/**
 * Shared callback; what the wrapped source is depends on the interface it is invoked through.
 */
public final class ConversionCallback implements Loader.Task, EventDatabase.Operation, BinarySearchSeeker.SeekTimestampConverter, ProcessCallback, ListenerSet.Event, CodecUtil.ScoreProvider {
    /**
     * Its type depends on the method called; a method whose cast does not match the wrapped object
     * throws ClassCastException.
     */
    public final Object source;

    public ConversionCallback(Object source) {
        this.source = source;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.source;
        // Sample index is timeUs * sampleRate / 1,000,000, multiplied before dividing to keep
        // precision, then clamped to 0..totalSamples-1; for example 2,000,000 us at 44100 Hz gives
        // 88200, or 49999 if there are only 50000 samples.
        return Util.constrainValue((timeUs * metadata.sampleRate) / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase database = (EventDatabase) this.source;
        Cursor cursor = (Cursor) obj;
        // Each row gives a count in column 0 and a name in column 1, recorded as dropped because
        // too old; an empty cursor records nothing, and the result is always null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            database.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.source;
        ((Player.Listener) obj).onPlayerErrorChanged(playbackInfo.error);
    }

    @Override
    public Object execute() {
        // Delegates to the event store's cleanup and returns whatever it returns.
        return ((EventStore) this.source).cleanUp();
    }

    @Override
    public int getScore(Object obj) {
        Format format = (Format) this.source;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        try {
            // Scores 1 when the codec supports the format and 0 when not; a failed decoder query
            // scores -1, below both.
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public void onExport(SongModel songModel, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        BitrateActivity bitrateActivity = (BitrateActivity) this.source;
        // Pending progress callbacks are removed first, then the player is stopped, reset,
        // released and nulled, so later code sees no player.
        bitrateActivity.binding.bitrateSeekbar.removeCallbacks(bitrateActivity.progressUpdater);
        MediaPlayer mediaPlayer = bitrateActivity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            bitrateActivity.mediaPlayer.reset();
            bitrateActivity.mediaPlayer.release();
            bitrateActivity.mediaPlayer = null;
            bitrateActivity.isPaused = false;
        }
        String extension = ".mp3";
        try {
            // Takes the suffix from the last dot, for example ".wav" from "/a/song.wav"; with no
            // dot, lastIndexOf gives -1, substring throws, and ".mp3" is kept.
            extension = bitrateActivity.song.getPath().substring(bitrateActivity.song.getPath().lastIndexOf("."));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        String folder = AppConstants.BITRATE;
        String fileName = FileNameHelper.buildPath(folder, title, extension);
        // The seekbar's right value is the bitrate; a value of 128 becomes the option value
        // "128k".
        String bitrateValue = bitrateActivity.binding.bitrateSeekbar.getSelectedRightValue().toString();
        // Strips the unit so that "44100 Hz" becomes "44100".
        String sampleRateValue = sampleRate.replace("Hz", "").trim();
        CmdModel.Builder builder = new CmdModel.Builder();
        ProcessModel processModel = new ProcessModel();
        builder.addFlag("-y");
        builder.addOption("-i", songModel.getPath());
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrateValue + "k");
        // The calls nest, so the title call runs first, then album, then artist; the outermost
        // call's return value is the option name paired with the sample-rate value.
        builder.addOption(MetadataOptions.addAndNext("artist=", artist, builder,
                MetadataOptions.addAndNext("album=", album, builder,
                MetadataOptions.addAndNext("title=", title, builder, "-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "metadata_tag", "-"),
                "metadata_tag", "-"), "samplerate_tag", "-"), sampleRateValue);
        long duration = songModel.duration;
        // The helper receives the process model as well as the names and duration, before the
        // command is set on the model.
        String outputPath = AppUtils.buildOutputPath(bitrateActivity, folder, fileName, title, artist, album, duration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.outputPath = outputPath;
        processModel.duration = duration;
        // The model travels as the "process_model" extra, and this screen finishes so that the
        // command screen replaces it.
        bitrateActivity.startActivity(new Intent(bitrateActivity, PerformCommand.class).putExtra("process_model", processModel));
        bitrateActivity.finish();
    }
}
