/*
 * Runs ChooseVideoActivity over three MediaStore videos and checks the list, search, sort, a tap
 * on a row, play and delete. Play hands a viewer a content uri with a read grant, or a file uri
 * below API 24. Delete removes the row outright below API 30, while from API 30 it asks MediaStore
 * through an intent sender and reloads only once the result comes back OK. Tests change
 * Build.VERSION.SDK_INT by reflection, so the starting value is kept and put back after each test.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.data.VideoModel;
import app.dialog.SortByDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoActivityTest {
    /**
     * Read when the test object is made, before any test changes SDK_INT.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private MediaStoreRows media;
    private String beach;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        media.db.close();
    }

    private ChooseVideoActivity open() {
        media = MediaStoreRows.register();
        beach = new File(Environment.getExternalStorageDirectory(), "Movies/beach.mp4").getPath();
        // Beach's path, kept in beach, is built under the external storage directory; the play
        // test compares the viewer's file uri against it.
        media.db.execSQL("INSERT INTO video VALUES (1, 'Beach', '" + beach + "', 60000, '2048'),"
                + " (2, 'Cat', '/v/cat.mp4', 30000, '1024'), (3, 'Dog', '/v/dog.mkv', 45000, '4096')");
        // Any AsyncTask the activity starts then runs at once on the calling thread, so it has
        // finished by the time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
    }

    /** The titles of the rows the list shows, after a layout pass. */
    private static String shown(ChooseVideoActivity activity) {
        // Runs the work already posted to the main looper, so the list reflects the latest change
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.recyclerView;
        // An exact 480 by 800 size lets the RecyclerView attach its rows as children, and only
        // attached rows are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    /** ⋮ on the first row, Delete in its sheet, then the confirm dialog's positive button. */
    private static void deleteFirstRow(ChooseVideoActivity activity) {
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.PopupMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveTextView).performClick();
    }

    @Test
    public void listsVideosThenSearchSortAndTapOpenTheConverter() {
        ChooseVideoActivity activity = open();
        assertEquals("Beach Cat Dog", shown(activity));
        // Matching ignores case: "CA" keeps Cat, and Beach stays out since it holds "ac", not
        // "ca".
        activity.binding.searchField.setText("CA");
        assertEquals("Cat", shown(activity));
        activity.binding.searchField.setText("");
        activity.binding.searchField.setText("zz");
        assertEquals("", shown(activity));
        activity.binding.searchField.setText("");

        // The Z to A row of the sort dialog orders the titles descending, so Dog comes first and
        // is the row tapped below.
        activity.binding.sortByImageView.performClick();
        ((SortByDialog) ShadowDialog.getLatestDialog()).binding.zaTextView.performClick();
        assertEquals("Dog Cat Beach", shown(activity));

        activity.binding.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/v/dog.mkv", ((VideoModel) next.getSerializableExtra("_video_model")).path);
    }

    /** ⋮ on the first row, then Play in its sheet: the viewer intent started. */
    private static Intent playFirstRow(ChooseVideoActivity activity) {
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.PopupMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.playSongTextView).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void playHandsTheVideoToAViewerThatMayReadIt() {
        ChooseVideoActivity activity = open();
        shown(activity);
        Intent view = playFirstRow(activity);
        // At Robolectric's default SDK the viewer gets a content uri together with
        // FLAG_GRANT_READ_URI_PERMISSION.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Below API 24 the viewer gets the file's own uri
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        assertEquals(Uri.fromFile(new File(beach)), playFirstRow(activity).getData());
    }

    @Test
    public void deleteBelowApi30RemovesTheRowFromMediaStoreAndTheList() {
        ChooseVideoActivity activity = open();
        // The rows are laid out first, since the delete helper clicks a child view of the list.
        shown(activity);
        // Below API 30 the delete goes straight to MediaStore, so the row leaves both the table
        // and the list.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        deleteFirstRow(activity);
        assertEquals("Cat Dog", shown(activity));
        assertEquals(2, media.db.query("video", null, null, null, null, null, null).getCount());
    }

    @Test
    public void deleteFromApi30AsksMediaStoreAndReloadsOnceAllowed() {
        ChooseVideoActivity activity = open();
        shown(activity);
        deleteFirstRow(activity);
        // From API 30 deleting starts an intent sender with request code 765, and MediaStoreRows
        // records in requested the uri it was asked about.
        assertEquals(765, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), 1), media.requested);
        // Until a result arrives the list still shows all three videos.
        assertEquals("Beach Cat Dog", shown(activity));

        // Deletes the row as an allowed request would, then delivers RESULT_OK for code 765 so
        // that the activity reloads without Beach.
        media.delete(media.requested, null, null);
        activity.onActivityResult(765, Activity.RESULT_OK, null);
        assertEquals("Cat Dog", shown(activity));
    }
}
