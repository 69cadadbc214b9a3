package callbacks;

import app.callback.ProcessCallback;
import app.data.VideoModel;
import app.util.AppUtils;
import files.FileNameHelper;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import util.AppConstants;

/**
 * The video to audio save: builds the command that keeps the sound of the selected range, drops
 * the picture and writes the chosen format, hands it to PerformCommand and closes the screen.
 */
public final class VideoToAudioSaveCallback implements ProcessCallback {
    public final VideoToAudioActivity activity;

    public VideoToAudioSaveCallback(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExport(SongModel song, String title, String artist, String album, String bitrate, String sampleRate, String format) {
        // The save dialog has no song: the source is the screen's video, the format its radio choice.
        VideoModel video = activity.videoModel;
        long start = activity.binding.rangeBar.getSelectedLeftValue().longValue();
        long end = activity.binding.rangeBar.getSelectedRightValue().longValue();
        long duration = end - start;
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-i", video.path);
        builder.addOption("-ss", AppUtils.formatTime(start));
        builder.addOption("-to", AppUtils.formatTime(end));
        builder.addFlag("-".concat(AudioApplication.getFfmpegArgument("newvn_tag")));
        String fileName = FileNameHelper.buildPath(AppConstants.VIDEO_AUDIO, title, "." + activity.selectedFormat);
        AppUtils.performCommand(activity, builder, AppConstants.VIDEO_AUDIO, fileName, title, artist, album, bitrate, sampleRate, duration);
    }
}
