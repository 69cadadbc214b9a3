/*
 * Casts target according to kind and runs that screen's action; kinds other than 3 and 4 do
 * nothing. Kind 3 gives the sort dialog a listener that starts a new SongLoader on the picker.
 * Kind 4 stores its non-cancelable dialog on the activity, builds both output paths in the split
 * folder, and starts the ffmpeg session without waiting for it.
 */
package ui;

import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.File;

import app.dialog.LoadingDialog;
import app.dialog.SortByDialog;
import app.listeners.SplitSaveCallback;
import app.util.AppUtils;
import files.FileNameHelper;
import handlers.SilentLogCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import util.AppConstants;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * One click listener shared by several screens; kind picks the screen and the action:
 * 3 = the song picker's sort icon, which opens the sort dialog and reloads the songs in the
 * chosen order; 4 = the split screen's save, which runs one ffmpeg session here behind a blocking
 * dialog, writing the part before the split point and the part after it; SplitSaveCallback takes
 * the end.
 */
public final class SortSplitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SortSplitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                SongSelector selector = (SongSelector) target;
                SortByDialog dialog = new SortByDialog(selector);
                // The reload runs only when the dialog calls its listener, with a fresh SongLoader
                // each time, since an AsyncTask instance can execute only once.
                dialog.listener = () -> selector.new SongLoader().execute("");
                dialog.show();
                break;
            }
            case 4: {
                SplitActivity splitActivity = (SplitActivity) target;
                SongModel song = splitActivity.song;
                if (splitActivity.mediaPlayer != null && splitActivity.mediaPlayer.isPlaying()) {
                    splitActivity.pausePlayback();
                }
                LoadingDialog progressDialog = new LoadingDialog(splitActivity);
                progressDialog.setCancelable(false);
                progressDialog.setContentView(R.layout.progress_dialog);
                progressDialog.show();
                // Stored on the activity so the completion path can dismiss it later.
                splitActivity.progressDialog = progressDialog;
                String path = song.getPath();
                // The outputs keep the source extension including its dot, so song.m4a gives .m4a;
                // a path with no dot falls back to .mp3.
                String extension = path.lastIndexOf('.') < 0 ? ".mp3" : path.substring(path.lastIndexOf('.'));
                String firstPath = FileNameHelper.buildPath(AppConstants.SPLIT, song.getTitle() + "_1", extension);
                String secondPath = FileNameHelper.buildPath(AppConstants.SPLIT, song.getTitle() + "_2", extension);
                // The split point is the right thumb's value, formatted as a time and used for
                // both -to and -ss.
                String splitTime = AppUtils.formatTime(((RangeProgressBar) splitActivity.binding.totalTimeView).getSelectedRightValue().longValue());
                CmdModel.Builder builder = new CmdModel.Builder();
                // Options apply to the output path that follows them. The first output gets
                // everything up to the split time and the second starts at it; both read the one
                // -i input.
                builder.addFlag("-y");
                builder.addOption("-i", path);
                builder.addOption("-to", splitTime);
                // -c:v copy passes any video stream, such as embedded cover art, through
                // unchanged; no audio codec is named, so ffmpeg picks its default for each
                // output's extension.
                builder.addOption("-c:v", "copy");
                builder.addLine(firstPath);
                builder.addOption("-ss", splitTime);
                builder.addOption("-c:v", "copy");
                builder.addLine(secondPath);
                // Only the first output's folder is created here; the second path is built from
                // the same SPLIT folder constant.
                new File(firstPath).getParentFile().mkdirs();
                // The async call returns at once, so onClick ends while ffmpeg still runs;
                // SplitSaveCallback receives both output paths for the end of the session.
                FFmpegKit.executeWithArgumentsAsync(builder.build().splitLines().toArray(new String[0]), new SplitSaveCallback(splitActivity, firstPath, secondPath), new SilentLogCallback(), null);
                break;
            }
        }
    }
}
