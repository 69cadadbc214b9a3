/*
 * Adapts PerformCommand to CommandCallback: when the holder calls onFinished, as a
 * CancelableDialog does after dismissal, the command runs.
 */
package app.listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;

import app.callback.CommandCallback;

// Callback that makes PerformCommand run its command.
public final class PerformCommandListener implements CommandCallback {
    public final PerformCommand command;

    public PerformCommandListener(PerformCommand command) {
        this.command = command;
    }

    @Override
    public final void onFinished() {
        this.command.runCommand();
    }
}
