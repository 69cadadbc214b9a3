/*
 * Handles clicks for three unrelated buttons, picked by kind at construction: 0 clears the mix
 * screen's first track, 1 raises the stored seek step count on the video to audio screen, and any
 * other value picks the date-modified order in the sort dialog. target is cast to the type that
 * kind needs, so a wrong pairing throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

import app.dialog.SortByDialog;
import app.util.AppPreferences;
import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MixActivity mixActivity = (MixActivity) target;
                // An empty first selection returns without touching selectedTracks or the name
                // view.
                ArrayList<SongModel> firstSelection = mixActivity.firstTrackSelection;
                if (firstSelection.size() != 0) {
                    for (int index = 0; index < mixActivity.selectedTracks.size(); index++) {
                        // Every entry whose albumId equals the first selected song's is removed.
                        // The index-- stops the loop skipping the item shifted into the freed
                        // slot: with albumIds [5,5,7] and first 5, both 5s go and 7 stays.
                        if (firstSelection.get(0).albumId == mixActivity.selectedTracks.get(index).albumId) {
                            mixActivity.selectedTracks.remove(index--);
                        }
                    }
                    firstSelection.clear();
                    mixActivity.binding.firstAudioNameView.setText("");
                    return;
                }
                return;
            case 1:
                VideoToAudioActivity videoToAudioActivity = (VideoToAudioActivity) target;
                // AppPreferences is initialised before its counter is read and incremented. A new file
                // name is then built and shown.
                AppPreferences.init(videoToAudioActivity);
                AppPreferences.setSeekStepCount(AppPreferences.getSeekStepCount() + 1);
                videoToAudioActivity.binding.gapView.setText(AppUtils.getSeekStepLabel(videoToAudioActivity));
                return;
            default:
                SortByDialog sortByDialog = (SortByDialog) target;
                // The date-modified text view is passed as the chosen option, with the
                // newest-first order string.
                sortByDialog.selectSortOrder(sortByDialog.binding.dateModifiedTextView, "date_modified DESC");
                return;
        }
    }
}
