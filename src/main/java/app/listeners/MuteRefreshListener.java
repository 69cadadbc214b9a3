package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MuteActivity;

import app.util.AppPreferences;
import app.util.AppUtils;

// Advances the stored counter and refreshes the mute screen's seek step label.
public final class MuteRefreshListener implements View.OnClickListener {
    public final MuteActivity activity;

    public MuteRefreshListener(MuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MuteActivity muteActivity = this.activity;
        // AppPreferences is set up with this screen before the count is read. The label is rebuilt only
        // after the new count is stored.
        AppPreferences.init(muteActivity);
        AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
        muteActivity.binding.gapView.setText(AppUtils.getSeekStepLabel(muteActivity));
    }
}
