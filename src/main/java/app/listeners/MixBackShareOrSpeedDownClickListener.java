/*
 * Dispatches a click to one of three screens, chosen by the action fixed at construction. The
 * branches go back from the mixing preview, share the previewed song through a chooser, or lower
 * the speed by one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PreviewMixing;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SpeedActivity;

import java.io.File;

/**
 * Action 0 is the mixing preview's back button, 1 the song preview's share button and any other
 * the speed screen's step-down.
 * One click handler shared by several screens. The action picks the branch, and the activity must
 * be the type that branch casts to, or a ClassCastException follows.
 */
public final class MixBackShareOrSpeedDownClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public MixBackShareOrSpeedDownClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PreviewMixing previewMixing = (PreviewMixing) activity;
                previewMixing.onBackPressed();
                break;
            case 1:
                SongPreviewProActivity songPreviewProActivity = (SongPreviewProActivity) activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("audio/*");
                File file = new File(songPreviewProActivity.song.getPath());
                // The content Uri authority is the package name plus ".fileprovider". A
                // FileProvider with that authority must be declared, or getUriForFile fails.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(songPreviewProActivity, songPreviewProActivity.getApplicationContext().getPackageName() + ".fileprovider", file));
                // Without this flag the receiving app could not open the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                songPreviewProActivity.startActivity(Intent.createChooser(intent, songPreviewProActivity.getResources().getString(R.string.share_audio)));
                break;
            default:
                SpeedActivity speedActivity = (SpeedActivity) activity;
                long speed = speedActivity.binding.speedSeekbar.getSelectedRightValue().longValue();
                // Speed only goes down while it is above 50. For example, 51 becomes 50, and a
                // press at 50 does nothing. The activity is told the new value before the bar is
                // moved to it.
                if (speed > 50) {
                    long newSpeed = speed - 1;
                    speedActivity.onSpeedChanged(newSpeed);
                    speedActivity.binding.speedSeekbar.setSelectedRightValue(newSpeed);
                    return;
                }
                return;
        }
    }
}
