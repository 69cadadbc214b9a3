package listeners;

import com.arthenica.ffmpegkit.StatisticsCallback;

import app.listeners.PerformProgressUpdater;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

/**
 * FFmpegKit's statistics callback for PerformCommand: shows the share of the duration done and the time
 * reached (-1 leaves the percentage as it is when the duration is unknown).
 */
public final class ConversionStatisticsListener implements StatisticsCallback {
    public final PerformCommand performCommand;

    public ConversionStatisticsListener(PerformCommand performCommand) {
        this.performCommand = performCommand;
    }

    @Override
    public final void apply(long time) {
        long duration = performCommand.processModel.duration;
        int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : -1;
        performCommand.runOnUiThread(new PerformProgressUpdater(performCommand, percent, PerformCommand.formatElapsed(time)));
    }
}
