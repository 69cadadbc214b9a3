/*
 * Keeps the mixing preview's longest and shortest options exclusive when the longest option
 * changes. The shortest option is cleared, the longest follows the new state, and the preview's
 * label becomes "Longest Audio".
 */
package app.listeners;

import android.widget.CompoundButton;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

public final class PreviewLongestListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewMixing activity;

    public PreviewLongestListener(PreviewMixing activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreviewMixing previewMixing = this.activity;
        previewMixing.views.shortestOption.setChecked(false);
        previewMixing.views.longestOption.setChecked(isChecked);
        // The label is set even when the option is being unchecked.
        previewMixing.label = "Longest Audio";
    }
}
