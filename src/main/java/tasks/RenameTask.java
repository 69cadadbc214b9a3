/*
 * Runs in the background: for each parameter set it tags every path in turn, then asks
 * MediaScannerConnection to scan the whole list and report to done. writeTags builds an ffmpeg
 * command that writes a copy beside the original and waits on a latch until the async session
 * ends. It replaces the original with the copy only on success. Files are handled one after
 * another because each waits for its own session.
 */
package tasks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

import tags.MetadataKey;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Writes the tags into each file (ffmpeg writes a tagged copy, which then replaces the file; a
 * failed run leaves the file as it was), then scans the files and tells done.
 */
public class RenameTask extends AsyncTask<RenameTask.RenameParams, Void, Void> {
    public final Context context;

    public RenameTask(Context context) {
        this.context = context;
    }

    public static final class RenameParams {
        public final ArrayList<String> paths;
        public final EnumMap<MetadataKey, String> tags;
        public final MediaScannerConnection.OnScanCompletedListener done;

        public RenameParams(ArrayList<String> paths, EnumMap<MetadataKey, String> tags, MediaScannerConnection.OnScanCompletedListener done) {
            this.paths = paths;
            this.tags = tags;
            this.done = done;
        }
    }

    @Override
    protected Void doInBackground(RenameParams... params) {
        for (RenameParams param : params) {
            for (String path : param.paths) {
                writeTags(path, param.tags);
            }
            // The scan covers every path, including those whose tagging failed; the scanner calls
            // done once for each scanned file.
            MediaScannerConnection.scanFile(context, param.paths.toArray(new String[0]), null, param.done);
        }
        return null;
    }

    private static void writeTags(String path, EnumMap<MetadataKey, String> tags) {
        File file = new File(path);
        // The copy sits in the same folder with a tagged_ prefix, and -y lets ffmpeg overwrite a
        // copy left over from an earlier run.
        File copy = new File(file.getParentFile(), "tagged_" + file.getName());
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", path);
        for (Map.Entry<MetadataKey, String> tag : tags.entrySet()) {
            // Adds one option per tag, named by the lower-cased enum name; for example, TITLE with
            // My Song gives title=My Song.
            builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), tag.getKey().name().toLowerCase(Locale.US) + "=" + tag.getValue());
        }
        builder.addLine(copy.getPath());
        CountDownLatch ended = new CountDownLatch(1);
        // The completion callback counts the latch down, so this background thread blocks until
        // ffmpeg has finished.
        FFmpegSession session = FFmpegKit.executeWithArgumentsAsync(builder.build().splitLines().toArray(new String[0]), s -> ended.countDown(), null, null);
        try {
            ended.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the check below still runs; a session that has
            // not ended has no return code yet, so it counts as failed.
            Thread.currentThread().interrupt();
        }
        // If the session has no return code, returns nonzero, or the rename fails, the copy is
        // deleted and the original is left untouched.
        if (session.getReturnCode() == null || session.getReturnCode().getValue() != 0 || !copy.renameTo(file)) {
            copy.delete();
        }
    }
}
