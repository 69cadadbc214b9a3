/*
 * Drives JoinActivity, which merges songs: songs come from the song picker or the file browser,
 * show as rows with a drag handle, and Merge followed by MixActivityTest.save yields a
 * ProcessModel whose command has one input per row in list order. The helpers here lay the rows
 * out, read their titles and send touches to a row's drag handle. MixActivityTest supplies the
 * song files, the config, the MediaStore entry and the save step.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionType;
import app.util.AppUtils;
import process.ProcessModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    /** Adds a song the way the song picker answers "add audio". */
    static void pick(JoinActivity join, SongModel song) {
        // Add audio opens SongSelector for MERGE, and the picked song comes back as a parcel under
        // EXTRA_MERGE_SONG.
        join.binding.addAudioLayout.performClick();
        Intent request = shadowOf(join).getNextStartedActivity();
        assertEquals(SongSelector.class.getName(), request.getComponent().getClassName());
        assertEquals(ActionType.MERGE, request.getSerializableExtra("ACTION"));
        shadowOf(join).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(AppUtils.EXTRA_MERGE_SONG, (Parcelable) song));
    }

    /** Lays the rows out, as the next frame would. */
    static RecyclerView rows(JoinActivity join) {
        RecyclerView list = join.binding.audioContainerRecyclerView;
        // 0 is an UNSPECIFIED measure spec of size 0 for both width and height; the layout call
        // then gives the list 480 by 1600 to place its rows in.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static List<String> titles(JoinActivity join) {
        RecyclerView list = rows(join);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText().toString());
        }
        return titles;
    }

    /** A finger on the drag handle of the row now at that position. */
    static void touch(JoinActivity join, int action, int row) {
        RecyclerView list = rows(join);
        View at = list.getChildAt(row);
        View handle = at.findViewById(R.id.DragImageView);
        // The touch lands at the centre of the handle, measured from the list's origin by adding
        // the row's offset to the handle's.
        float x = at.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = at.getTop() + handle.getTop() + handle.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void joinHandsPerformCommandOneInputPerSongInListOrder() throws Exception {
        // Sets up the config keys whose values name the options below; as MetadataOptions shows,
        // an option name is such a value, mostly with a dash in front.
        MixActivityTest.config("mixer_first", "mixer_second", "mixer_mapout_cmd", "newvn_tag", "samplerate_tag",
                "bitrate_tag", "mixer_third", "mixer_fourth", "merge_presenttype", "map_metatdata", "metadata_tag");
        SongModel a = MixActivityTest.wav(1, "A", 3000);
        SongModel b = MixActivityTest.wav(2, "B", 2000);
        SongModel c = MixActivityTest.wav(3, "C", 1000);
        // Only C goes into MediaStore, since it alone arrives as a bare path that the activity
        // looks up; A and B come back from the picker as whole models.
        MixActivityTest.media(c);
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        pick(join, a);
        pick(join, b);
        // The third comes from the file browser, looked up in MediaStore by its path.
        join.binding.appSettingView.performClick();
        ShadowActivity.IntentForResult browse = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(SoundPickerActivity.class.getName(), browse.intent.getComponent().getClassName());
        // The file browser is SoundPickerActivity, started for result with code 978 and answered
        // with the path under "result_file_path".
        assertEquals(978, browse.requestCode);
        shadowOf(join).receiveResult(browse.intent, Activity.RESULT_OK, new Intent().putExtra("result_file_path", c.path));
        assertEquals(Arrays.asList("A", "B", "C"), titles(join));
        // The output duration shown is the sum of the three, 3000 + 2000 + 1000 = 6000 ms.
        assertEquals(AppUtils.formatDuration(6000), join.binding.outputDurationTextView.getText().toString());

        join.binding.mergeAudioLayout.performClick();
        ProcessModel job = MixActivityTest.save(join);
        List<String> argv = job.command.splitLines();
        // The concat filter joins inputs 0 to 2 as n=3 audio streams with no video into [out];
        // sample rate 48000, bitrate 320k, veryfast and -1 follow, then the three metadata options
        // and last the output path.
        assertEquals(Arrays.asList("-y", "-i", a.path, "-i", b.path, "-i", c.path,
                "-Kmixer_first", "[0:a][1:a][2:a]concat=n=3:v=0:a=1[out]", "-Kmixer_second", "Kmixer_mapout_cmd",
                "-Knewvn_tag", "-Ksamplerate_tag", "48000", "-Kbitrate_tag", "320k", "-Kmixer_third", "Kmixer_fourth",
                "-Kmerge_presenttype", "veryfast", "-Kmap_metatdata", "-1", "-Kmetadata_tag", "title=Out",
                "-Kmetadata_tag", "album=Al", "-Kmetadata_tag", "artist=Ar", job.outputPath), argv);
        assertEquals(6000, job.duration);
    }

    @Test
    public void draggingAHandleReordersTheSongsAndTheirInputs() throws Exception {
        MixActivityTest.config("metadata_tag");
        SongModel a = MixActivityTest.wav(1, "A", 3000);
        SongModel b = MixActivityTest.wav(2, "B", 2000);
        SongModel c = MixActivityTest.wav(3, "C", 1000);
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        pick(join, a);
        pick(join, b);
        pick(join, c);
        // A goes down at row 0 and moves through rows 1 and 2, so it ends last: B, C, A.
        touch(join, MotionEvent.ACTION_DOWN, 0);
        touch(join, MotionEvent.ACTION_MOVE, 1);
        touch(join, MotionEvent.ACTION_MOVE, 2);
        touch(join, MotionEvent.ACTION_UP, 2);
        assertEquals(Arrays.asList("B", "C", "A"), titles(join));

        join.binding.mergeAudioLayout.performClick();
        List<String> argv = MixActivityTest.save(join).command.splitLines();
        // The first seven arguments follow the new row order, so the inputs moved with the rows.
        assertEquals(Arrays.asList("-y", "-i", b.path, "-i", c.path, "-i", a.path), argv.subList(0, 7));
    }

    @Test
    public void mergeWantsTwoSongsAndARemovedRowLeavesTheList() throws Exception {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        pick(join, MixActivityTest.wav(1, "A", 3000));
        pick(join, MixActivityTest.wav(2, "B", 2000));
        // In this list the row's PopupMenu view removes the row directly, with no sheet in
        // between, leaving B alone.
        rows(join).getChildAt(0).findViewById(R.id.PopupMenu).performClick();
        assertEquals(Arrays.asList("B"), titles(join));
        assertEquals(AppUtils.formatDuration(2000), join.binding.outputDurationTextView.getText().toString());

        join.binding.mergeAudioLayout.performClick();
        // With one song left, Merge shows this message and opens no screen.
        assertEquals(join.getString(R.string.minimun_track_error_merge), MixActivityTest.message());
        assertNull(shadowOf(join).getNextStartedActivity());
    }
}
