package ui;

import android.view.View;

import app.dialog.SaveDialog;
import app.dialog.SortByDialog;
import app.listeners.SpeedProcessCallback;
import app.util.ActionType;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;

/**
 * One click listener class for several screens; kind picks the screen: 1 is MixActivity's sort button
 * (the sort dialog, then the songs reload in the chosen order), 2 is SongPreviewProActivity's back,
 * 3 SpeedActivity's save (pauses, then the save dialog for the chosen speed and pitch),
 * 4 VideoToAudioActivity's end step down (the end moves back one seek step while it stays after the start).
 */
public final class ToolScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MixActivity mixActivity = (MixActivity) target;
                SortByDialog dialog = new SortByDialog(mixActivity);
                dialog.listener = () -> mixActivity.new SongLoadTask().execute("");
                dialog.show();
                break;
            }
            case 2:
                ((SongPreviewProActivity) target).onBackPressed();
                break;
            case 3: {
                SpeedActivity speedActivity = (SpeedActivity) target;
                speedActivity.pausePlayback();
                SaveDialog saveDialog = new SaveDialog(speedActivity);
                saveDialog.song = speedActivity.songModel;
                saveDialog.saveMode = ActionType.SPEED;
                saveDialog.callback = new SpeedProcessCallback(speedActivity, speedActivity.speed, speedActivity.pitch);
                saveDialog.show();
                break;
            }
            case 4: {
                VideoToAudioActivity videoActivity = (VideoToAudioActivity) target;
                long start = videoActivity.binding.rangeBar.getSelectedLeftValue().longValue();
                long newEnd = videoActivity.binding.rangeBar.getSelectedRightValue().longValue() - AppUtils.getSeekStep(videoActivity);
                if (newEnd > start) {
                    videoActivity.updateTimeLabels(start, newEnd);
                    videoActivity.binding.rangeBar.setSelectedRightValue(newEnd);
                }
                break;
            }
        }
    }
}
