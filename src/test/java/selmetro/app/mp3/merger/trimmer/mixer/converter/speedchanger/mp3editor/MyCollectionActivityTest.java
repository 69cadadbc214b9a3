/*
 * Exercises the collection screen. Its twelve tool tabs each list the MediaStore rows whose files
 * sit in that tool's output folder. Before each test, AsyncTasks are set to run inline and storage
 * permissions are granted. The rows get one file in the Cut folder, one in the video-to-audio
 * folder and one in Music. Rename and delete are driven through a row's sheet and the dialogs it
 * opens. SDK_INT is forced to 29 to reach the paths below API 30 and restored in finally. The
 * scanner shadow calls back at once, so flows that wait for a scan go on.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fragments.ToolFragment;
import playback.PlaybackDialogFragment;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyCollectionActivityTest.ScannerCallingBack.class)
public class MyCollectionActivityTest {
    /** The host's media scanner: it reports each scanned path back, as a device does. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerCallingBack {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener done) {
            for (String path : paths) {
                done.onScanCompleted(path, null);
            }
        }
    }

    private MediaStoreRows media;
    private File cut;
    private MyCollectionActivity activity;

    @Before
    public void saveOutputs() throws Exception {
        // AsyncTasks run on the calling thread, so a load finishes inside the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        media = MediaStoreRows.register();
        cut = add(AppConstants.CUT, "Cut One");
        add(AppConstants.VIDEO_AUDIO, "From Video");
        add(Environment.DIRECTORY_MUSIC, "Elsewhere");
        activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        idle();
    }

    @After
    public void closeRows() {
        // Closes the in-memory database; the next test's register builds a new one.
        media.db.close();
    }

    /**
     * Creates an empty .mp3 file in folder under external storage and adds a 60 s audio row
     * pointing at it, returning the file.
     */
    private File add(String folder, String title) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, title + ".mp3");
        file.createNewFile();
        media.add(title, "Artist", "Album", 60000, file.getPath());
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ToolFragment tool(int i) {
        // Takes the fragment for tab i from the pager's adapter by position.
        return (ToolFragment) ((MyCollectionActivity.TabPagerAdapter) ((ViewPager) activity.binding.collectionViewPager).getAdapter()).getItem(i);
    }

    /** Shows tab i and lays its list out on a phone-sized screen. */
    private RecyclerView tab(int i) {
        ((ViewPager) activity.binding.collectionViewPager).setCurrentItem(i);
        idle();
        // The fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) tool(i).getView();
        // An exact 1080 by 1920 layout binds holders for the rows that fit; titles reads only
        // these laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Joins the titles of the laid-out rows with single spaces; an empty tab gives "".
     */
    private String titles(int i) {
        RecyclerView list = tab(i);
        StringBuilder text = new StringBuilder();
        for (int row = 0; row < list.getChildCount(); row++) {
            text.append(((TextView) list.getChildAt(row).findViewById(R.id.SongTitleTextView)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    /** Opens the first Cut row's sheet, taps the option and returns the dialog it leaves on top. */
    private Dialog cutRow(int option) {
        // Tapping the row opens its sheet as the latest dialog, and the option is looked up in
        // that sheet.
        tab(0).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachToolTabListsItsOutputFolderAndBackCloses() {
        TabLayout tabs = (TabLayout) activity.binding.collectionTabLayout;
        // Twelve tabs, with Cut at index 0 and Video to Audio at index 9.
        assertEquals(12, tabs.getTabCount());
        assertEquals("Cut", tabs.getTabAt(0).getText().toString());
        assertEquals("Video to Audio", tabs.getTabAt(9).getText().toString());
        assertEquals("Cut One", titles(0));
        assertEquals("From Video", titles(9));
        // Tab 1's folder holds no file, so its list is empty; Elsewhere in Music shows on neither
        // checked tab.
        assertEquals("", titles(1));

        ((View) activity.binding.backImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playOpensThePlaybackDialogAndARenameBelowApi30ReloadsTheTab() {
        cutRow(R.id.playSongTextView);
        PlaybackDialogFragment playback = (PlaybackDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_playback");
        assertEquals(cut.getPath(), ((SongModel) playback.requireArguments().getParcelable("recording_item")).getPath());

        int sdk = Build.VERSION.SDK_INT;
        // The static field is set to 29 by reflection so the rename path below API 30 runs.
        // finally restores it even if a step throws, so later code sees the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            Dialog rename = cutRow(R.id.renameTextView);
            ((TextView) rename.findViewById(R.id.titleEditText)).setText("Renamed");
            rename.findViewById(R.id.save).performClick();
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // After the rename, reloading the tab shows the new title.
        assertEquals("Renamed", titles(0));
    }

    @Test
    public void deleteBelowApi30RemovesTheFileAndFromApi30AnAllowedRequest590Reloads() throws Exception {
        File second = add(AppConstants.CUT, "Cut Two");
        // Reloads tab 0 so that Cut Two, added after setup, is listed.
        tool(0).execute();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // Below API 30, confirming the delete removes the first row's file, leaving Cut Two
            // first.
            cutRow(R.id.deleteTextView).findViewById(R.id.dialogPositiveTextView).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(cut.exists());
        assertEquals("Cut Two", titles(0));

        // At the real SDK, the delete asks for permission through an IntentSender with request
        // code 590. The test deletes the row itself, then reports RESULT_OK for 590, and the
        // reload must show the tab empty.
        cutRow(R.id.deleteTextView).findViewById(R.id.dialogPositiveTextView).performClick();
        assertEquals(590, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        media.db.delete("audio", "_data = ?", new String[]{second.getPath()});
        activity.onActivityResult(590, Activity.RESULT_OK, null);
        assertEquals("", titles(0));
    }
}
