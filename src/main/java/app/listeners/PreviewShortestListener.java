/*
 * Keeps the mixing preview's two options exclusive when the shortest option changes. The longest
 * option is cleared, the shortest follows the new state, and the preview's label becomes "Shortest
 * Audio".
 */
package app.listeners;

import android.widget.CompoundButton;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;

public final class PreviewShortestListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewMixing activity;

    public PreviewShortestListener(PreviewMixing activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreviewMixing previewMixing = this.activity;
        previewMixing.views.longestOption.setChecked(false);
        previewMixing.views.shortestOption.setChecked(isChecked);
        // The label is set even when the option is being unchecked.
        previewMixing.label = "Shortest Audio";
    }
}
