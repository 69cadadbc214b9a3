package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.CutActivity;

import app.util.AppUtils;
import app.dialog.SortByDialog;

// One click listener shared by two screens; `level` picks the behaviour.
// 0 moves the right edge of the cut selection forward by one seek step, as long as it
// stays within the song's duration; the rest pick ascending title order in the sort dialog.
public final class TrimExtendClickListener implements View.OnClickListener {
    public final int level;
    public final Object target;

    public TrimExtendClickListener(int level, Object target) {
        this.level = level;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                CutActivity cutActivity = (CutActivity) target;
                long left = cutActivity.binding.rangeProgressBar.getSelectedLeftValue().longValue();
                long newRight = cutActivity.binding.rangeProgressBar.getSelectedRightValue().longValue() + AppUtils.getSeekStep(cutActivity);
                // The right edge may reach the duration but not pass it. For example, duration
                // 60000, right 58000 and step 5000 give 63000, and the click is ignored instead of
                // snapping to the end.
                if (newRight <= cutActivity.songModel.duration) {
                    cutActivity.onRangeChanged(left, newRight);
                    cutActivity.binding.rangeProgressBar.setSelectedRightValue(newRight);
                    return;
                }
                return;
            default:
                SortByDialog sortByDialog = (SortByDialog) target;
                sortByDialog.selectSortOrder(sortByDialog.binding.azTextView, "title");
                return;
        }
    }
}
