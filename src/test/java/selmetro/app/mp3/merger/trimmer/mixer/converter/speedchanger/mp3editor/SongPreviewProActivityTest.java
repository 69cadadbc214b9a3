/*
 * Robolectric tests for the song preview screen. start() registers media info for the song's path
 * so the shadow player can prepare it, then builds the screen with the song under SONG_MODEL_KEY.
 * The tests cover the play toggle, and check that back releases the player and opens the
 * dashboard. They also cover the "set as" actions: when write-settings is denied, confirming opens
 * the system setting; when it is granted, the alarm sound is set to the song.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;

import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

@RunWith(RobolectricTestRunner.class)
public class SongPreviewProActivityTest {
    /**
     * The path never exists on disk. The shadow player needs only the media info that start()
     * registers for it.
     */
    private final SongModel song = new SongModel(7, 7, 100, "Tune", "Artist", "Album", 3000, 1, "/sdcard/tune.mp3");

    private SongPreviewProActivity start() {
        // A 3000 ms song with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongPreviewProActivity.class).putExtra(AppUtils.SONG_MODEL_KEY, (Serializable) song);
        return Robolectric.buildActivity(SongPreviewProActivity.class, intent).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickYes() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void allowWriteSettings(SongPreviewProActivity activity, int mode) {
        // Sets the WRITE_SETTINGS app op for this app's uid and package. The tests pass
        // MODE_ERRORED to deny it and MODE_ALLOWED to grant it.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void playButtonPlaysAndPauses() {
        SongPreviewProActivity activity = start();
        activity.binding.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.binding.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.binding.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backReleasesThePlayerAndGoesToTheDashboard() {
        SongPreviewProActivity activity = start();
        MediaPlayer player = activity.mediaPlayer;
        activity.binding.playButton.performClick();
        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setAsWithoutWriteSettingsLeadsToTheSystemSetting() {
        SongPreviewProActivity activity = start();
        allowWriteSettings(activity, AppOpsManager.MODE_ERRORED);
        Intent settings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        // Registers an activity for the settings intent so the package manager resolves it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(settings, new ResolveInfo());
        activity.binding.ringtoneTextView.performClick();
        clickYes();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    @Test
    public void setAsWithWriteSettingsSetsTheChosenSound() {
        SongPreviewProActivity activity = start();
        allowWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
        activity.binding.alarmTextView.performClick();
        // The confirmation message must name the alarm choice. The string is trimmed because the
        // resource may carry spaces.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains(activity.getString(R.string.as_alarm).trim()));
        clickYes();
        // The expected alarm URI is AppUtils.contentUri with the song's albumId appended.
        assertEquals(ContentUris.withAppendedId(AppUtils.contentUri, song.albumId),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }
}
