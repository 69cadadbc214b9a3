/*
 * Tests the mix flow end to end. Songs are written as WAV tones and added to the MediaStore rows.
 * MixActivity loads them, taps fill its two slots, and Mix Now opens PreviewMixing with both.
 * Search filters that same list. In PreviewMixing, the volume bars and the chosen mode feed the
 * ffmpeg arguments handed to PerformCommand. The static helpers are shared. open prepares media,
 * permission and screen, then waits for the list. config stores a remote config mapping each key
 * to "K" plus the key, so each key's place in the built command can be read off. save fills the
 * save dialog and returns the job.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.dialog.CancelableDialog;
import app.dialog.SaveDialog;
import config.RemoteConfig;
import process.ProcessModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixActivityTest {
    /** A 440 Hz tone of ms milliseconds (16-bit mono WAV at 8 kHz), as the players know it. */
    static SongModel wav(long id, String title, int ms) throws IOException {
        // The title becomes the file name, so song A is <cache>/A.wav. Artist Ar and album Al come
        // back in the metadata the mix command writes.
        File file = MediaStoreRows.wav(title + ".wav", 8000, ms);
        return new SongModel(id, 10 + id, file.length(), title, "Ar", "Al", ms, 1, file.getPath());
    }

    /** The host's MediaStore with these songs. */
    static void media(SongModel... songs) {
        // A fresh register for each call, so the table holds only these songs.
        MediaStoreRows media = MediaStoreRows.register();
        for (SongModel song : songs) {
            media.add(song.title, song.artist, song.album, (int) song.duration, song.path);
        }
    }

    /** Each key of the config a value of its own: K<key>. */
    static void config(String... keys) throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (String key : keys) {
            // Adds a comma before every key but the first, since a length over 1 means something
            // follows "{". For example, keys a and b give {"a":"Ka","b":"Kb"}.
            json.append(json.length() > 1 ? "," : "").append('"').append(key).append("\":\"K").append(key).append('"');
        }
        RemoteConfig.save(json.append('}').toString());
    }

    /** Names the output "Out" in the open save dialog and saves; returns the job handed to PerformCommand. */
    static ProcessModel save(Activity screen) {
        // The cast holds only if the screen has just opened its save dialog; otherwise the test
        // fails here.
        SaveDialog dialog = (SaveDialog) ShadowDialog.getLatestDialog();
        dialog.binding.titleEditText.setText("Out");
        dialog.binding.saveActionTextView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Reached only if PerformCommand was started and the screen is finishing.
        return (ProcessModel) next.getSerializableExtra("process_model");
    }

    static String message() {
        return ((CancelableDialog) ShadowDialog.getLatestDialog()).message;
    }

    static void tapRow(RecyclerView list, int position) {
        // A measure spec of 0 is unspecified with size 0. The layout at 480 by 1600 then binds
        // holders for the rows that fit, so the tapped position must be one of them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The mix screen, with songs A (3 s) and B (2 s) in the host's MediaStore, once its list has loaded. */
    static MixActivity open() throws Exception {
        media(wav(1, "A", 3000), wav(2, "B", 2000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        MixActivity mix = Robolectric.buildActivity(MixActivity.class).setup().get();
        // Waits up to 100 rounds of 20 ms, about 2 s, idling the main looper so posted results
        // land, until the adapter is set. The screen is returned even if it never loads, and later
        // taps then fail.
        for (int i = 0; i < 100 && mix.binding.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return mix;
    }

    @Test
    public void tapsFillTheTwoSlotsAndMixNowOpensThePreviewWithBoth() throws Exception {
        MixActivity mix = open();
        tapRow(mix.binding.recyclerView, 0);
        assertEquals("A", mix.binding.firstAudioNameView.getText().toString());

        // One song is not a mix, and the failed tap keeps nothing for the next one.
        mix.binding.mixNowImageView.performClick();
        // The refusal arrives as a CancelableDialog carrying the minimum-track message, and
        // nothing is started.
        assertEquals(mix.getString(R.string.minimum_track_error_mix), message());
        assertNull(shadowOf(mix).getNextStartedActivity());
        assertTrue(mix.selectedTracks.isEmpty());

        tapRow(mix.binding.recyclerView, 1);
        assertEquals("B", mix.binding.secondAudioNameView.getText().toString());
        // The songs as startActivity hands them on (the screen clears its own list right after).
        List<SongModel> chosen = new ArrayList<>();
        // The monitor sees the intent at startActivity time, before the screen clears its list.
        // Returning null lets the start go on, so getNextStartedActivity still records it.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                chosen.addAll(intent.<SongModel>getParcelableArrayListExtra("MixerList"));
                return null;
            }
        });
        mix.binding.mixNowImageView.performClick();
        assertEquals(PreviewMixing.class.getName(), shadowOf(mix).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(chosen.get(0).title, chosen.get(1).title));
        assertEquals(2, chosen.size());
        // The first slot is emptied once the mix has been handed on.
        assertEquals("", mix.binding.firstAudioNameView.getText().toString());
    }

    @Test
    public void searchShowsTheMatchingSongsAndNoneWhenNothingMatches() throws Exception {
        MixActivity mix = open();
        // The same adapter object is checked after every text change, so search filters inside it
        // rather than swapping adapters. "b" finds only B despite the capital title, and "" brings
        // both back.
        RecyclerView.Adapter<?> shown = mix.binding.recyclerView.getAdapter();
        mix.binding.searchEditText.setText("zz");
        assertEquals(0, shown.getItemCount());
        mix.binding.searchEditText.setText("b");
        assertEquals(1, shown.getItemCount());
        mix.binding.searchEditText.setText("");
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void volumeBarsSetEachPlayerAndMixHandsOnBothVolumesAndTheChosenMode() throws Exception {
        // Gives every key the mix command reads a value, so the expected arguments below are made
        // of K-prefixed names.
        config("mixer_first", "mixer_atrim_cmd", "mixer_seven_cmd", "mixer_atrim_cmd_second", "mixer_seven_cmd_second",
                "mixer_volume_cmd", "mixer_volume_cmd_second", "mixer_longest_cmd", "mixer_shortest_cmd", "mixer_second",
                "mixer_mapout_cmd", "newvn_tag", "mixer_third", "mixer_fourth", "mixer_accmd", "metadata_tag",
                "samplerate_tag", "bitrate_tag");
        SongModel a = wav(1, "A", 3000);
        SongModel b = wav(2, "B", 2000);
        // The preview is built straight from an intent, not through MixActivity, with both songs
        // under "MixerList".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewMixing.class)
                .putParcelableArrayListExtra("MixerList", new ArrayList<>(Arrays.asList(a, b)));
        ActivityController<PreviewMixing> controller = Robolectric.buildActivity(PreviewMixing.class, intent).setup();
        PreviewMixing preview = controller.get();
        ShadowMediaPlayer first = shadowOf(preview.firstPlayer);
        ShadowMediaPlayer second = shadowOf(preview.secondPlayer);
        // Both players are already playing once setup has run.
        assertTrue(preview.firstPlayer.isPlaying() && preview.secondPlayer.isPlaying());

        SeekBar firstBar = preview.views.firstVolumeSeekBar;
        firstBar.setProgress(30);
        preview.views.secondVolumeSeekBar.setProgress(80);
        // Progress maps to volume over 100: 30 gives 0.3 on the first player and 80 gives 0.8 on
        // the second.
        assertEquals(0.3f, first.getLeftVolume(), 0.001f);
        assertEquals(0.8f, second.getRightVolume(), 0.001f);
        // Longest is the starting mode; tapping shortest must uncheck it.
        assertEquals("Longest Audio", preview.label);
        preview.views.shortestOption.performClick();
        assertFalse(preview.views.longestOption.isChecked());

        preview.views.mixLayout.performClick();
        ProcessModel job = save(preview);
        // Saving releases the players, leaving firstPlayer null.
        assertNull(preview.firstPlayer);
        List<String> argv = job.command.splitLines();
        // The filter string carries trims 0:3 and 0:2 from the durations in seconds (3000 and 2000
        // ms), the bar volumes 0.3 and 0.8, and the shortest-mode value. Every K-prefixed part is
        // a config value.
        assertEquals(Arrays.asList("-y", "-i", a.path, "-i", b.path, "-Kmixer_first",
                "Kmixer_atrim_cmd=0:3,Kmixer_seven_cmd;Kmixer_atrim_cmd_second=0:2,Kmixer_seven_cmd_second;"
                        + "Kmixer_volume_cmd=0.3[a0];Kmixer_volume_cmd_second=0.8Kmixer_shortest_cmd"), argv.subList(0, 7));
        // Before the output path come the metadata pairs: the save title Out and the songs' album
        // and artist. Then come sample rate 48000 and bitrate 320k.
        assertEquals(Arrays.asList("-Kmetadata_tag", "title=Out", "-Kmetadata_tag", "album=Al", "-Kmetadata_tag", "artist=Ar",
                "-Ksamplerate_tag", "48000", "-Kbitrate_tag", "320k"), argv.subList(argv.size() - 11, argv.size() - 1));
        assertEquals(job.outputPath, argv.get(argv.size() - 1));
        // With shortest mode, the job's duration is the shorter song's, B's 2000 ms.
        assertEquals(2000, job.duration);
    }
}
