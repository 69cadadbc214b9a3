/*
 * Robolectric tests for VideoToAudioActivity, opened as a list row would open it, with a 60 s
 * VideoModel extra. One test moves the range by dragging the end thumb and by the step and up/down
 * buttons, and reads the time labels after each move. The other picks each output format, saves
 * through the dialog and checks the ProcessModel handed to the next activity. In that model only
 * the output extension changes between formats.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ThemeOptionsBinding;
import app.data.VideoModel;
import config.RemoteConfig;
import process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    /** The screen as a list row opens it: a one-minute video. */
    private static VideoToAudioActivity open() {
        VideoModel video = new VideoModel();
        video.title = "Clip";
        video.path = "/v/clip.mp4";
        // 60000 ms is what makes the end label start at 00:01:00.000.
        video.duration = 60000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoToAudioActivity.class).putExtra("_video_model", video);
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(RangeProgressBar bar, int action, float x) {
        // Touches at mid-height with downTime 0, so each call is a single event at x.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void rangeAndStepButtonsMoveTheLabels() {
        ThemeOptionsBinding binding = open().binding;
        assertEquals("00:00:00.000", binding.startPointView.getText().toString());
        assertEquals("00:01:00.000", binding.endPointView.getText().toString());
        // Drag the end thumb to the middle of the bar.
        RangeProgressBar bar = binding.rangeBar;
        // The thumb radius, 10 dp converted to pixels, is kept free at each end of the bar.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        // Pressing at width minus the thumb radius lands on the end thumb at the range's maximum.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - thumb);
        // Moving to the radius plus half the usable width is the middle of the track, so the end
        // becomes 30 s of 60.
        touch(bar, MotionEvent.ACTION_MOVE, thumb + (bar.getWidth() - 2 * thumb) / 2);
        assertEquals("00:00:30.000", binding.endPointView.getText().toString());

        // The step label cycles 0.5, 1, 5, 10 sec.
        for (int i = 0; i < 3; i++) {
            // Three clicks from 0.5 sec step through 1 and 5 to 10 sec.
            binding.gapView.performClick();
        }
        assertEquals("10 sec", binding.gapView.getText().toString());
        binding.startUpView.performClick();
        // With a 10 s step, start goes 0 to 10, end goes 30 down to 20, and then back up to 30.
        assertEquals("00:00:10.000", binding.startPointView.getText().toString());
        binding.endDownView.performClick();
        assertEquals("00:00:20.000", binding.endPointView.getText().toString());
        binding.endUpView.performClick();
        assertEquals("00:00:30.000", binding.endPointView.getText().toString());
        // The start stays above 0, so 10 s back from 10 s is refused.
        binding.startDownView.performClick();
        assertEquals("00:00:10.000", binding.startPointView.getText().toString());
    }

    @Test
    public void eachFormatChoiceReachesTheCommand() throws Exception {
        // Maps the four config tags used by this command to K1 to K4, so the expected string shows
        // where each lands.
        RemoteConfig.save("{\"newvn_tag\":\"K1\",\"metadata_tag\":\"K2\",\"samplerate_tag\":\"K3\",\"bitrate_tag\":\"K4\"}");
        int[] buttons = {R.id.aacRadioButton, R.id.mp3RadioButton, R.id.wavRadioButton, R.id.FlacRadioButton};
        String[] formats = {"aac", "mp3", "wav", "flac"};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh screen for each format, so no earlier choice carries over.
            VideoToAudioActivity activity = open();
            activity.findViewById(buttons[i]).performClick();
            activity.binding.saveLayout.performClick();
            // Confirming the save dialog starts the next activity with the job.
            ShadowDialog.getLatestDialog().findViewById(R.id.saveActionTextView).performClick();

            ProcessModel job = (ProcessModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("process_model");
            String app = activity.getString(R.string.app_name);
            // The command is one newline-joined string covering the full 0 to 60 s range. Title is
            // the video's, and album and artist are the app name. It is identical for every format
            // because only the output path differs.
            assertEquals("-y\n-i\n/v/clip.mp4\n-ss\n00:00:00.000\n-to\n00:01:00.000\n-K1\n-K2\ntitle=Clip\n-K2\nalbum=" + app + "\n-K2\nartist=" + app
                    + "\n-K3\n48000\n-K4\n320k\n" + job.outputPath, job.command.command);
            // Compares only the tail from "Video to Audio/", so the storage root before it doesn't
            // matter.
            assertEquals("Video to Audio/Clip." + formats[i], job.outputPath.substring(job.outputPath.indexOf("Video to Audio/")));
            assertEquals(60000, job.duration);
        }
    }
}
