/*
 * Robolectric tests for the speed, volume and bitrate screens and for the selector's bitrate path.
 * Each test writes a 0.2 s, 48 kHz song to the cache dir and registers its format and length with
 * the shadow extractor and player. It then opens a screen with that song. Clicks and bar drags are
 * checked either against the ExoPlayer's parameters or volume, or against the ffmpeg command in
 * the ProcessModel that saving starts. The pick intent comes from RangeEditorsTest and the save
 * dialog is finished by MixActivityTest.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.util.ActionType;
import config.RemoteConfig;
import files.FileNameHelper;
import process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SpeedVolumeBitrateTest {
    /**
     * One rate serves the written file, the shadow extractor's format, the expected "-K6 48000"
     * option and the pitch value 48000.0 in the speed command.
     */
    private static final int RATE = 48000;
    /**
     * Every song file is written here, so each test's files sit in the Robolectric application's
     * cache.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    @Before
    public void config() throws Exception {
        // Runs before each test and maps each remote-config tag name to a short value K1 to K9, so
        // the expected commands show where each value lands. For example, samplerate_tag becomes
        // the option "-K6", and tempo_tag K1 joined with 2.0 and pitch_tag K3 joined with 48000.0
        // gives "K12.0K348000.0".
        RemoteConfig.save("{\"tempo_tag\":\"K1\",\"pitch_filter\":\"K2\",\"pitch_tag\":\"K3\",\"mixer_third\":\"K4\","
                + "\"mixer_fourth\":\"K5\",\"samplerate_tag\":\"K6\",\"bitrate_tag\":\"K7\",\"newvn_tag\":\"K8\",\"metadata_tag\":\"K9\"}");
    }

    /** A 0.2 s 48 kHz song the test makes: a WAV, or an MP3 from ffmpeg. */
    private SongModel song(String name) throws Exception {
        File file = new File(dir, name);
        // Only the .wav branch is written in-process; any other name shells out to ffmpeg, which
        // must be on the PATH, and waitFor blocks until it exits without checking its exit code.
        if (name.endsWith(".wav")) {
            MediaStoreRows.wav(name, RATE, 200);
        } else {
            new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=duration=0.2", "-ar", "" + RATE, file.getPath())
                    .inheritIO().start().waitFor();
        }
        // The host's part: the extractor and player know the file's format and length.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createAudioFormat("audio/raw", RATE, 1), new byte[0]);
        // MediaInfo(200, 0) gives the shadow MediaPlayer a 200 ms duration and no preparation
        // delay, matching the 200 ms the SongModel reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(200, 0));
        // The 200 here is the song's duration in ms; the speed test's expected duration of 100 is
        // derived from it.
        return new SongModel(1, 2, file.length(), "Tone", "Ar", "Al", 200, 1, file.getPath());
    }

    private static <T extends Activity> T open(Class<T> screen, SongModel song) {
        // setup() runs create, start and resume, and idling the main looper then runs work the
        // screen posted, such as player setup, before the test asserts on it.
        T activity = Robolectric.buildActivity(screen, RangeEditorsTest.picked(screen, song)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags a bar's right thumb to the bar's right end, or back to the left thumb. */
    private static void drag(Activity screen, int bar, boolean toEnd) {
        RangeProgressBar view = screen.findViewById(bar);
        float y = view.getHeight() / 2f;
        // Down lands at the bar's far right edge and up at either that edge or x = 0, with no move
        // in between, so the value comes from where the touch ends.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toEnd ? view.getWidth() : 0, y, 0));
    }

    private static void click(Activity screen, int id, int times) {
        // performClick runs the listener synchronously, so `times` clicks give `times` steps. For
        // example, 50 volume-up clicks move 1.0 to 1.5, which is 0.01 per step.
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    private static void assertParameters(SpeedActivity screen, float speed, float pitch) {
        // PlaybackParameters equality compares speed and pitch exactly, so the step results must
        // be exact floats such as 1.01f.
        assertEquals(new PlaybackParameters(speed, pitch), screen.player.getPlaybackParameters());
    }

    /** Saves as "Out" through the screen's dialog; returns the model PerformCommand is started with. */
    private static ProcessModel save(Activity screen) {
        // The save layout must be clicked first, because MixActivityTest.save works on the dialog
        // this click opens.
        click(screen, R.id.saveLayout, 1);
        return MixActivityTest.save(screen);
    }

    private static boolean shows(View view, String text) {
        // A depth-first search for a TextView whose whole text equals `text`; the loop condition
        // re-checks ViewGroup, so a leaf view ends the loop at once.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void speedAndPitchButtonsSetThePlayersParameters() throws Exception {
        SpeedActivity screen = open(SpeedActivity.class, song("tone.wav"));
        click(screen, R.id.speedUpImageView, 1);
        // Steps are 0.01: one up gives 1.00 + 0.01 = 1.01, and two down give 0.99. The pitch steps
        // that follow leave the speed at 0.99.
        assertParameters(screen, 1.01f, 1f);
        click(screen, R.id.speedDownImageView, 2);
        assertParameters(screen, 0.99f, 1f);
        click(screen, R.id.pitchUpImageView, 1);
        assertParameters(screen, 0.99f, 1.01f);
        click(screen, R.id.pitchDownImageView, 2);
        assertParameters(screen, 0.99f, 0.99f);
    }

    @Test
    public void speedAndPitchBarsSetThePlayersParameters() throws Exception {
        SpeedActivity screen = open(SpeedActivity.class, song("tone.wav"));
        drag(screen, R.id.speedSeekbar, true);
        // The speed bar's right end is 2.0 and the pitch bar's left end is 0.5.
        assertParameters(screen, 2f, 1f);
        drag(screen, R.id.pitchSeekbar, false);
        assertParameters(screen, 2f, 0.5f);
    }

    @Test
    public void speedSaveBuildsTheTempoAndPitchOfTheSongsOwnRate() throws Exception {
        SongModel song = song("tone.wav");
        SpeedActivity screen = open(SpeedActivity.class, song);
        drag(screen, R.id.speedSeekbar, true);
        ProcessModel model = save(screen);
        // The output goes in the SPEED folder named "Out" and keeps the input's .wav extension.
        String out = FileNameHelper.buildPath(AppConstants.SPEED, "Out", ".wav");
        // tempo 2.0 (speed / pitch), then the pitch as the 48 kHz song's rate times 1.0
        assertEquals(Arrays.asList("-y", "-i", song.getPath(), "-K2", "K12.0K348000.0", "-K4", "K5", "-K6", "48000",
                "-K7", "320k", "-K8", "-K9", "title=Out", "-K9", "artist=Ar", "-K9", "album=Al", out), model.command.splitLines());
        assertEquals(out, model.outputPath);
        // At speed 2.0 the 200 ms song plays in 100 ms.
        assertEquals(100, model.duration);
    }

    @Test
    public void volumeButtonsAndBarSetThePlayersVolume() throws Exception {
        VolumeActivity screen = open(VolumeActivity.class, song("tone.wav"));
        assertTrue(screen.player.getPlayWhenReady());
        // Opening the screen starts playback right away: playWhenReady is set and the player has
        // left STATE_IDLE.
        assertTrue(screen.player.getPlaybackState() != Player.STATE_IDLE);
        click(screen, R.id.volumeDownImageView, 2);
        // A delta of 0 means exact float equality: 1.0 minus two steps is 0.98, plus one step is
        // 0.99.
        assertEquals(0.98f, screen.player.getVolume(), 0f);
        click(screen, R.id.volumeUpImageView, 1);
        assertEquals(0.99f, screen.player.getVolume(), 0f);
        drag(screen, R.id.VolumeSeekbar, false);
        // The left end of the bar is volume 0.5, and the label shows that same value as text.
        assertEquals(0.5f, screen.player.getVolume(), 0f);
        assertEquals("0.5", ((TextView) screen.findViewById(R.id.volumeValueTextView)).getText().toString());
    }

    @Test
    public void volumeSaveBuildsTheVolumeCommand() throws Exception {
        SongModel song = song("tone.wav");
        VolumeActivity screen = open(VolumeActivity.class, song);
        click(screen, R.id.volumeUpImageView, 50);
        ProcessModel model = save(screen);
        String out = FileNameHelper.buildPath(AppConstants.VOLUME, "Out", ".wav");
        // The volume filter is the literal "-af" rather than a config tag, and metadata runs
        // title, album, artist here but title, artist, album in the speed command; splitLines
        // keeps that order, so the list comparison checks it.
        assertEquals(Arrays.asList("-y", "-i", song.getPath(), "-af", "volume=1.5", "-K9", "title=Out", "-K9", "album=Al",
                "-K9", "artist=Ar", "-K6", "48000", "-K7", "320k", out), model.command.splitLines());
        assertEquals(out, model.outputPath);
    }

    @Test
    public void leavingSpeedOrVolumeReleasesThePlayerAndGivesUpAudioFocus() throws Exception {
        SongModel song = song("tone.wav");
        SpeedActivity speed = open(SpeedActivity.class, song);
        speed.onBackPressed();
        assertNull(speed.player);
        // Leaving must release the player (the field becomes null) and abandon focus with the same
        // listener the screen requested it with.
        assertEquals(speed.audioFocusListener, shadowOf(speed.audioManager).getLastAbandonedAudioFocusListener());
        VolumeActivity volume = open(VolumeActivity.class, song);
        volume.onBackPressed();
        assertNull(volume.player);
        assertEquals(volume.audioFocusListener, shadowOf(volume.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void bitrateOpensForAnMp3AndRefusesAnotherType() throws Exception {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SongSelector.class).putExtra("ACTION", ActionType.BITRATE);
        SongSelector selector = Robolectric.buildActivity(SongSelector.class, pick).setup().get();
        // Drains the first started intent so later getNextStartedActivity calls see only what
        // selecting a song starts.
        shadowOf(selector).getNextStartedActivity(); // its request for the audio permission
        selector.onSongSelected(0, song("tone.wav"));
        // A WAV is refused: nothing is started, and the latest dialog holds the bitrate_warn text
        // somewhere in its view tree.
        assertNull(shadowOf(selector).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(shows(warning.getWindow().getDecorView(), selector.getString(R.string.bitrate_warn)));

        selector.onSongSelected(0, song("tone.mp3"));
        Intent next = shadowOf(selector).getNextStartedActivity();
        // The MP3 is accepted, and BitrateActivity is built from the very intent the selector
        // started.
        BitrateActivity screen = Robolectric.buildActivity(BitrateActivity.class, next).setup().get();
        assertTrue(screen.mediaPlayer.isPlaying());
        // The bitrate label starts at 128 kb/s for this file.
        assertEquals("128 kb/s", screen.binding.bitrateTextView.getText().toString());
    }

    @Test
    public void bitrateSaveBuildsTheBarsBitrate() throws Exception {
        SongModel song = song("tone.mp3");
        BitrateActivity screen = open(BitrateActivity.class, song);
        drag(screen, R.id.bitrateSeekbar, false);
        // The bar's left end is 32 kb/s, and the command then passes "32k" to the bitrate tag K7
        // and has no 320k option.
        assertEquals("32 kb/s", screen.binding.bitrateTextView.getText().toString());
        ProcessModel model = save(screen);
        String out = FileNameHelper.buildPath(AppConstants.BITRATE, "Out", ".mp3");
        assertEquals(Arrays.asList("-y", "-i", song.getPath(), "-K7", "32k", "-K9", "title=Out", "-K9", "album=Al",
                "-K9", "artist=Ar", "-K6", "48000", out), model.command.splitLines());
        assertEquals(out, model.outputPath);
        // Saving also releases the MediaPlayer, leaving the field null.
        assertNull(screen.mediaPlayer);
    }
}
