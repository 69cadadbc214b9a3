/*
 * Runs PerformCommand on real ffmpeg arguments, given to CmdModel as newline-separated lines. The
 * cases are a lavfi sine source that finishes, an input that does not exist, and a real-time
 * source long enough to cancel. await polls a condition while idling the main looper for up to 400
 * rounds of 50 ms, about 20 s. Every test writes the same out.mp3, and nativeFFmpegCancel(0) is
 * called after each test.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.dialog.CancelableDialog;
import process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

@RunWith(RobolectricTestRunner.class)
public class PerformCommandTest {
    private final File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.mp3");

    @After
    public void endRuns() {
        FFmpegKitConfig.nativeFFmpegCancel(0);
    }

    /**
     * Packs command lines, output path and duration in ms into a ProcessModel under
     * "process_model", then runs the screen through setup.
     */
    private ActivityController<PerformCommand> start(String command, long duration) {
        ProcessModel model = new ProcessModel();
        model.command = new CmdModel(command);
        model.outputPath = out.getPath();
        model.duration = duration;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformCommand.class).putExtra("process_model", model);
        return Robolectric.buildActivity(PerformCommand.class, intent).setup();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done holds; the final assertTrue fails the test if the 400 rounds run
        // out first.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void finishedJobOpensThePreviewOfItsOutput() throws Exception {
        // The host's MediaStore after the scan: a row for the output.
        MediaStoreRows.register().add("out", "", "", 2000, out.getPath());
        PerformCommand activity = start("-y\n-f\nlavfi\n-i\nsine=duration=2\n" + out.getPath(), 2000).get();
        // The 2000 ms duration is shown as 00:00:02.00 before the run ends.
        assertEquals("00:00:02.00", activity.binding.totalTextView.getText().toString());
        // The scanner receives the path only after the run has written the file, so this marks the
        // end of the job.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(out.getPath()));
        assertTrue(out.length() > 0);
        assertEquals("100%", activity.binding.progressText.getText().toString());
        // ShadowMediaScannerConnection does not call back, so the screen's listener is invoked
        // here; that starts the preview of the output.
        activity.scanListener.onScanCompleted(out.getPath(), null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPreviewProActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(out.getPath(), ((SongModel) next.getSerializableExtra("songmodel")).getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOptionWithoutAValueGoesIntoTheCommandAlone() {
        CmdModel.Builder builder = new CmdModel.Builder();
        builder.addFlag("-y");
        builder.addOption("-vn", null);
        builder.addLine(out.getPath());
        // A null value makes addOption emit only -vn, with no empty argument after it.
        assertEquals(Arrays.asList("-y", "-vn", out.getPath()), builder.build().splitLines());
    }

    @Test
    public void refusedJobShowsTheWarning() throws Exception {
        // The missing input makes the run fail, which must show the wrong_warning dialog;
        // confirming it finishes the screen.
        PerformCommand activity = start("-y\n-i\n/nonexistent.wav\n" + out.getPath(), 2000).get();
        await(() -> ShadowDialog.getLatestDialog() instanceof CancelableDialog);
        CancelableDialog dialog = (CancelableDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wrong_warning), dialog.message);
        dialog.findViewById(R.id.dialogPositiveTextView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelEndsTheFfmpegProcess() throws Exception {
        // -re reads the source in real time, so the 60 s run stays alive long enough to be
        // cancelled.
        PerformCommand activity = start("-y\n-re\n-f\nlavfi\n-i\nsine=duration=60\n" + out.getPath(), 60000).get();
        // Waits until the first run has an actual process to check after the cancel.
        await(() -> !FFmpegKit.running.isEmpty() && FFmpegKit.running.get(0).process != null);
        Process process = FFmpegKit.running.get(0).process;
        activity.binding.backButton.performClick();
        CancelableDialog dialog = (CancelableDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogPositiveTextView).performClick();
        await(() -> !process.isAlive());
        assertTrue(activity.isFinishing());
        // A cancelled run never reaches the scan, so the output path is not saved.
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(out.getPath()));
    }
}
