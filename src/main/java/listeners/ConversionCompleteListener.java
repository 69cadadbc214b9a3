/*
 * Reports the end of an ffmpeg run back to PerformCommand and does all screen work on its UI
 * thread.
 */
package listeners;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * FFmpegKit's session-complete callback for PerformCommand: return code 0 scans the output (then the
 * preview opens), 255 (cancelled) closes the screen, anything else shows the warning.
 */
public final class ConversionCompleteListener implements FFmpegSessionCompleteCallback {
    public final PerformCommand performCommand;

    public ConversionCompleteListener(PerformCommand performCommand) {
        this.performCommand = performCommand;
    }

    @Override
    public final void apply(FFmpegSession session) {
        // The callback arrives off the main thread, so finishing, warnings and the start of the
        // scan are posted to the UI thread.
        performCommand.runOnUiThread(() -> {
            // A null return code fails both tests and ends in the warning branch.
            if (session.getReturnCode() != null && session.getReturnCode().getValue() == 0) {
                // scanListener receives the scan result; the output path comes from the job's
                // ProcessModel.
                AppUtils.scanFile(performCommand, performCommand.processModel.outputPath, performCommand.scanListener);
            } else if (session.getReturnCode() != null && session.getReturnCode().getValue() == 255) {
                performCommand.finish();
            } else {
                PerformCommand.showWarning(performCommand, performCommand.getResources().getString(R.string.wrong_warning));
            }
        });
    }
}
