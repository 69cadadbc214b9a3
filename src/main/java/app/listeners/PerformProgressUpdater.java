package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

import app.util.AppUtils;

// Posted to the UI thread with a progress value and a time text: shows the percentage
// when it is not negative, and the text when its time is still below the duration.
public final class PerformProgressUpdater implements Runnable {
    public final PerformCommand command;
    public final int progress;
    public final String text;

    public PerformProgressUpdater(PerformCommand performCommand, int progress, String text) {
        this.command = performCommand;
        this.progress = progress;
        this.text = text;
    }

    @Override
    public final void run() {
        PerformCommand performCommand = this.command;
        // A negative progress leaves the percentage as it was. For example, 42 shows "42%".
        if (progress >= 0) {
            performCommand.binding.progressText.setText(progress + "%");
        }
        // A null text is skipped, as is one whose parsed time is not below the process duration.
        if (text != null && AppUtils.parseTime(text) < performCommand.processModel.duration) {
            performCommand.binding.timeText.setText(text);
        }
    }
}
