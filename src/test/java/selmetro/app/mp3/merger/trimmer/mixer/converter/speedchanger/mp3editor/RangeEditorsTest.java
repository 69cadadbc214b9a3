/*
 * Robolectric tests for the cut, omit, mute and split screens. Each test builds a screen from the
 * intent the song picker would send, then drives the play toggle and the end-step buttons. It then
 * saves through the save dialog and checks the argument list handed on to PerformCommand. song()
 * writes a real tone file and saves the remote config whose tag names appear in every expected
 * command, so it must run before a screen is built. handedOn polls the main looper because the
 * screens start the next activity only after their background work ends.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.PlayerBinding;
import app.dialog.CancelableDialog;
import app.dialog.SaveDialog;
import app.util.AppUtils;
import config.RemoteConfig;
import process.ProcessModel;
import util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeEditorsTest {
    /**
     * Song length in milliseconds. One end-step tap moves the right marker by 500 of these, so
     * 4000 becomes 3500.
     */
    static final int DURATION = 4000;
    /**
     * Sample rate in Hz. The size checks below divide by 2 × RATE bytes per second, because the
     * samples are 16-bit mono.
     */
    static final int RATE = 8000;

    /** A 440 Hz tone, 16-bit mono, that the player and ffmpeg both read. */
    static SongModel song() throws Exception {
        File wav = MediaStoreRows.wav("tone.wav", RATE, DURATION);
        // The config maps metadata_tag, samplerate_tag and bitrate_tag to K1, K2 and K3, which is
        // why the expected commands carry -K1, -K2 and -K3.
        RemoteConfig.save("{\"metadata_tag\":\"K1\",\"samplerate_tag\":\"K2\",\"bitrate_tag\":\"K3\"}");
        return new SongModel(1, 2, wav.length(), "Tone", "Ar", "Al", DURATION, 1, wav.getPath());
    }

    /** The intent SongSelector starts a screen with. */
    static Intent picked(Class<? extends Activity> screen, SongModel song) {
        // The cast selects the Serializable overload of putExtra. The screens read the song back
        // under AppUtils.EXTRA_SONG.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppUtils.EXTRA_SONG, (Serializable) song);
    }

    static int icon(ImageView view) {
        // Returns the resource id the view's drawable was inflated from, so icons can be compared
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Names the output "Out" in the open save dialog and saves. */
    static void save() {
        // Takes the most recently shown dialog, so it must be called straight after the save tap
        // that opens the save dialog.
        SaveDialog dialog = (SaveDialog) ShadowDialog.getLatestDialog();
        dialog.binding.titleEditText.setText("Out");
        dialog.binding.saveActionTextView.performClick();
    }

    /** The job the screen handed to PerformCommand, waiting up to 20 s for background work. */
    static ProcessModel handedOn(Activity screen) throws InterruptedException {
        // Waits at most 400 × 50 ms = 20 s. Idling the main looper runs callbacks that background
        // work posts back. The peek leaves the intent in place for getNextStartedActivity to
        // consume.
        for (int i = 0; i < 400 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The screen passes the job under "process_model" and finishes itself after starting
        // PerformCommand.
        return (ProcessModel) next.getSerializableExtra("process_model");
    }

    /** The typed tags, then the dialog's sample rate and bitrate as the config names them. */
    static final List<String> TAGS = Arrays.asList("-K1", "title=Out", "-K1", "album=Al", "-K1", "artist=Ar");
    static final List<String> RATES = Arrays.asList("-K2", "48000", "-K3", "320k");

    /**
     * Expected arguments in order: the input and filter head, the metadata tags, the rate flags,
     * then the output file folder/Out.wav under external storage.
     */
    static List<String> argv(List<String> head, List<String> rates, String folder) {
        List<String> argv = new ArrayList<>(head);
        argv.addAll(TAGS);
        argv.addAll(rates);
        argv.add(new File(Environment.getExternalStorageDirectory(), folder + "/Out.wav").getPath());
        return argv;
    }

    @Test
    public void cutOpensWithTheRangeTogglesStepsAndHandsOnThePlainCut() throws Exception {
        SongModel song = song();
        CutActivity cut = Robolectric.buildActivity(CutActivity.class, picked(CutActivity.class, song)).setup().get();
        assertEquals("Tone", cut.binding.songNameView.getText().toString());
        assertEquals("Ar", cut.binding.songSubTitleView.getText().toString());
        assertEquals("00:00:04.000", cut.binding.totalTimeView.getText().toString());
        // The cut screen shows the end point as mm:ss. The omit and mute screens below use other
        // formats for the same 4000 ms.
        assertEquals("00:04", cut.binding.endPointView.getText().toString());

        // The screen is already playing after setup, so the first tap pauses and the second
        // resumes.
        cut.binding.playPauseView.performClick();
        assertFalse(cut.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_player, icon(cut.binding.playPauseView));
        cut.binding.playPauseView.performClick();
        assertTrue(cut.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_paus_player, icon(cut.binding.playPauseView));

        cut.binding.endDownView.performClick();
        // One end-down tap moves the right marker from 4000 to 3500.
        assertEquals(3500, cut.binding.rangeProgressBar.getSelectedRightValue().intValue());
        assertEquals("00:03", cut.binding.endPointView.getText().toString());

        cut.binding.saveLayout.performClick();
        save();
        // The plain cut copies from 0 to 3.5 s. Its expected command has an empty rate list, so it
        // carries no -K2 or -K3 flags.
        List<String> head = Arrays.asList("-y", "-i", song.path, "-ss", "00:00:00.000", "-to", "00:00:03.500", "-c:v", "copy");
        assertEquals(argv(head, new ArrayList<>(), AppConstants.CUT), handedOn(cut).command.splitLines());
    }

    @Test
    public void cutWithFadeCutsOnTheScreenThenHandsOnTheFadeOfThatCut() throws Exception {
        // The host's MediaStore for the fade cut's temp file
        MediaStoreRows.register();
        // Here the screen itself first writes the cut to a temp file. The handed-on job then only
        // applies the fades to that file.
        CutActivity cut = Robolectric.buildActivity(CutActivity.class, picked(CutActivity.class, song())).setup().get();
        cut.binding.endDownView.performClick();
        cut.binding.fadeCheckBox.setChecked(true);
        cut.binding.saveLayout.performClick();
        save();
        ProcessModel job = handedOn(cut);
        // Index 2 follows "-y" and "-i", so it is the job's input path, namely the temp file.
        String temp = job.command.splitLines().get(2);
        // The first run wrote the 3.5 s cut (16-bit mono at 8 kHz) to the temp row's file
        assertEquals(3.5, (new File(temp).length() - 44) / (2.0 * RATE), 0.05);
        List<String> head = Arrays.asList("-y", "-i", temp, "-af", "afade=t=in:ss=0:d=1,afade=t=out:st=2:d=1");
        assertEquals(argv(head, RATES, AppConstants.CUT), job.command.splitLines());
        // The job's duration is the cut's 3500 ms, not the source's 4000.
        assertEquals(3500, job.duration);
    }

    @Test
    public void omitOpensWithTheRangeTogglesStepsAndHandsOnTheOmit() throws Exception {
        SongModel song = song();
        OmitActivity omit = Robolectric.buildActivity(OmitActivity.class, picked(OmitActivity.class, song)).setup().get();
        assertEquals("Tone", omit.binding.songNameView.getText().toString());
        assertEquals("00:00:04.000", omit.binding.totalTimeView.getText().toString());
        assertEquals("00:04.000", omit.binding.endPointView.getText().toString());

        omit.binding.playPauseView.performClick();
        assertFalse(omit.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_player, icon(omit.binding.playPauseView));
        omit.binding.playPauseView.performClick();
        assertTrue(omit.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_paus_player, icon(omit.binding.playPauseView));

        // The end-down button is looked up by id here instead of through the binding.
        omit.findViewById(R.id.omitEndDownImageView).performClick();
        assertEquals(3500, omit.binding.rangeProgressBar.getSelectedRightValue().intValue());
        assertEquals("00:03.500", omit.binding.endPointView.getText().toString());

        omit.binding.saveLayout.performClick();
        save();
        ProcessModel job = handedOn(omit);
        // aselect drops the samples between 0.0 and 3.5 s, and asetpts renumbers the timestamps of
        // what remains.
        List<String> head = Arrays.asList("-y", "-i", song.path, "-af", "aselect='not(between(t,0.0,3.5))',asetpts=N/SR/TB");
        assertEquals(argv(head, RATES, AppConstants.OMIT), job.command.splitLines());
        // 4000 − 3500 = 500 ms are left after omitting the range.
        assertEquals(500, job.duration);
    }

    @Test
    public void muteOpensWithTheRangeTogglesStepsAndHandsOnTheMute() throws Exception {
        SongModel song = song();
        MuteActivity mute = Robolectric.buildActivity(MuteActivity.class, picked(MuteActivity.class, song)).setup().get();
        assertEquals("Tone", mute.binding.titleView.getText().toString());
        assertEquals("Ar", mute.binding.subTitleView.getText().toString());
        assertEquals("00:04.000", mute.binding.totalTimeView.getText().toString());
        assertEquals("00:00:04.000", mute.binding.endPointView.getText().toString());

        mute.binding.playPauseView.performClick();
        assertFalse(mute.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_player, icon(mute.binding.playPauseView));
        mute.binding.playPauseView.performClick();
        assertTrue(mute.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_paus_player, icon(mute.binding.playPauseView));

        mute.binding.endDownView.performClick();
        assertEquals(3500, mute.binding.rangeProgressBar.getSelectedRightValue().intValue());
        assertEquals("00:00:03.500", mute.binding.endPointView.getText().toString());

        mute.binding.saveLayout.performClick();
        save();
        ProcessModel job = handedOn(mute);
        // Muting sets the volume to zero inside 0–3.5 s and keeps the rest unchanged, so the job
        // keeps the full DURATION.
        List<String> head = Arrays.asList("-y", "-i", song.path, "-af", "volume=enable='between(t,0.0,3.5)':volume=0");
        assertEquals(argv(head, RATES, AppConstants.MUTE), job.command.splitLines());
        assertEquals(DURATION, job.duration);
    }

    @Test
    public void splitOpensAtTheMiddleTogglesStepsAndSavesBothPartsThenSaysSo() throws Exception {
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class, picked(SplitActivity.class, song())).setup().get();
        // On this screen the binding fields hold other views than their names say: titleView is
        // the preview player and totalTimeView is the split bar. The casts follow what they
        // actually hold.
        PlayerBinding preview = (PlayerBinding) split.binding.titleView;
        RangeProgressBar splitBar = (RangeProgressBar) split.binding.totalTimeView;
        assertEquals("Tone", ((TextView) preview.titleView).getText().toString());
        assertEquals("00:04", ((TextView) preview.totalTimeView).getText().toString());
        // The split point opens at the middle, 4000 / 2 = 2000 ms.
        assertEquals(2000, splitBar.getSelectedRightValue().intValue());
        assertEquals("00:00:02.000", split.binding.subTitleView.getText().toString());

        preview.playPauseView.performClick();
        assertFalse(split.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_player, icon(preview.playPauseView));
        preview.playPauseView.performClick();
        assertTrue(split.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_paus_player, icon(preview.playPauseView));

        // The split binding's playPauseView steps the split point by +500 ms, from 2000 to 2500.
        split.binding.playPauseView.performClick();
        assertEquals(2500, splitBar.getSelectedRightValue().intValue());
        assertEquals("00:00:02.500", split.binding.subTitleView.getText().toString());

        ((View) split.binding.backButton).performClick();
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof CancelableDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CancelableDialog saved = (CancelableDialog) ShadowDialog.getLatestDialog();
        assertEquals(split.getString(R.string.alert_title_success), saved.title);
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.SPLIT);
        // The success message is the output folder's path.
        assertEquals(folder.getPath(), saved.message);
        // The session cut at the split point: 2.5 s before it, 1.5 s after it
        assertEquals(2.5, (new File(folder, "Tone_1.wav").length() - 44) / (2.0 * RATE), 0.05);
        assertEquals(1.5, (new File(folder, "Tone_2.wav").length() - 44) / (2.0 * RATE), 0.05);
    }

    @Test
    public void eachScreenClosedWithoutTheBackKeyReleasesItsPlayer() throws Exception {
        SongModel song = song();
        for (Class<? extends Activity> screen : Arrays.asList(CutActivity.class, OmitActivity.class, MuteActivity.class, SplitActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, picked(screen, song)).setup();
            // The field is read by name because the controller's activity type is only a wildcard.
            MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
            // Every screen starts playing as part of setup.
            assertTrue(screen.getSimpleName(), player.isPlaying());
            // Pause, stop and destroy never call onBackPressed. The player must still reach END,
            // which is the state after release.
            controller.pause().stop().destroy();
            assertEquals(screen.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void muteWarnsOfASongItCannotReadAndFollowsItsPlaybackOnceItCan() throws Exception {
        File later = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.wav");
        // The file does not exist yet when the screen opens, so the screen cannot read it.
        SongModel song = new SongModel(1, 2, 0, "Later", "Ar", "Al", DURATION, 1, later.getPath());
        MuteActivity mute = Robolectric.buildActivity(MuteActivity.class, picked(MuteActivity.class, song)).setup().get();
        assertEquals(mute.getString(R.string.wrong_warning), ((CancelableDialog) ShadowDialog.getLatestDialog()).message);
        assertNull(mute.mediaPlayer);

        // The file arrives; as a real file does, it takes a few ms to prepare
        MediaStoreRows.wav(later.getName(), RATE, DURATION);
        // MediaInfo(DURATION, 5) gives the shadow player a 4000 ms length and a 5 ms preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(later.getPath()), new ShadowMediaPlayer.MediaInfo(DURATION, 5));
        // The tap creates the player now that the file exists. Idling 500 ms passes the
        // preparation delay and advances the playback position.
        mute.binding.playPauseView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(mute.mediaPlayer.getCurrentPosition() > 0);
        // The current-time view must show the player's position formatted by
        // AppUtils.formatMillis.
        assertEquals(AppUtils.formatMillis(mute.mediaPlayer.getCurrentPosition()), mute.binding.currentTimeView.getText().toString());
        mute.binding.playPauseView.performClick();
        assertFalse(mute.mediaPlayer.isPlaying());
    }

    @Test
    public void splitOfASongThePlayerCannotReadWarnsAndKeepsNoPlayer() throws Exception {
        SongModel song = song();
        // setDataSource will throw this IOException for the song's path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.path), new IOException("unreadable"));
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class, picked(SplitActivity.class, song)).setup().get();
        assertEquals(split.getString(R.string.wrong_warning), ((CancelableDialog) ShadowDialog.getLatestDialog()).message);
        assertNull(split.mediaPlayer);
        assertEquals(R.drawable.ic_play_player, icon(((PlayerBinding) split.binding.titleView).playPauseView));
        // Unlike a missing song, an unreadable song leaves the screen open.
        assertFalse(split.isFinishing());
    }

    @Test
    public void eachScreenOpenedWithoutASongShowsTheErrorAndGoesBack() {
        for (Class<? extends Activity> screen : Arrays.asList(CutActivity.class, OmitActivity.class, MuteActivity.class, SplitActivity.class)) {
            // The intent has no song extra.
            Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            CancelableDialog error = (CancelableDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.wrong_warning), error.message);
            // Tapping the dialog's positive button is what finishes the screen.
            error.findViewById(R.id.dialogPositiveTextView).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
