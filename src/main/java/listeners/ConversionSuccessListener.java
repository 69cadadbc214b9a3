package listeners;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * FFmpegKit's session-complete callback for PerformCommand: return code 0 scans the output (then the
 * preview opens), 255 (cancelled) closes the screen, anything else shows the warning.
 */
public final class ConversionSuccessListener implements u2.c_2 {
    public final PerformCommand performCommand;

    public ConversionSuccessListener(PerformCommand performCommand) {
        this.performCommand = performCommand;
    }

    @Override
    public final void a(u2.d_2 session) {
        performCommand.runOnUiThread(() -> {
            if (session.l != null && session.l.a == 0) {
                AppUtils.scanFile(performCommand, performCommand.processModel.outputPath, performCommand.scanListener);
            } else if (session.l != null && session.l.a == 255) {
                performCommand.finish();
            } else {
                PerformCommand.showWarning(performCommand, performCommand.getResources().getString(R.string.wrong_warning));
            }
        });
    }
}
