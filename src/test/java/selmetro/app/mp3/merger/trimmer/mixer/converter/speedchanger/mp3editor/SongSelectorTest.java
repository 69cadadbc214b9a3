/*
 * Robolectric tests for the song picker list and the file browser it opens. Before each test,
 * AsyncTask work runs inline, audio-read permission is granted, and three empty mp3 files are put
 * in Music and registered as MediaStore rows. The tests cover search and sort, opening each action
 * screen, merge results, and browsing folders. They also cover deleting on API 30+ and below,
 * commands built from the remote config, and the row menu. rows() and folder() lay out their lists
 * first, because a list that has not been laid out has no child views to read or tap.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionType;
import app.util.AppUtils;
import config.RemoteConfig;
import playback.PlaybackDialogFragment;
import process.ProcessModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongSelectorTest {
    private MediaStoreRows media;
    private File music;

    @Before
    public void addSongs() throws Exception {
        // Background loading runs on the calling thread, so it has finished once the main looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Kept so tests can query and edit the rows. closeRows closes the database after each
        // test.
        media = MediaStoreRows.register();
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // The songs are inserted out of order so the list's A–Z order is visible.
        for (String title : new String[]{"Beta", "Alpha", "Gamma"}) {
            File file = new File(music, title.toLowerCase() + ".mp3");
            file.createNewFile();
            media.add(title, "Artist " + title, "Album", 60000, file.getPath());
        }
    }

    @After
    public void closeRows() {
        media.db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SongSelector open(ActionType action) {
        // The "ACTION" extra decides what a tap on a song does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongSelector.class).putExtra("ACTION", action);
        SongSelector selector = Robolectric.buildActivity(SongSelector.class, intent).setup().get();
        idle();
        return selector;
    }

    /** The rows the list shows, laid out on a phone-sized screen. */
    private static RecyclerView rows(SongSelector selector) {
        RecyclerView list = selector.binding.songRecyclerView;
        // 1080 × 1920 is tall enough for all three rows to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String titles(SongSelector selector) {
        RecyclerView list = rows(selector);
        StringBuilder text = new StringBuilder();
        // Reads only the laid-out children. The names are joined with spaces and trimmed, so an
        // empty list gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.SongTitleTextView)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void theListShowsTheSongsSearchNarrowsItAndASortOrderReordersIt() {
        SongSelector selector = open(ActionType.CUT);
        assertEquals("Alpha Beta Gamma", titles(selector));

        selector.binding.searchEditText.setText("zz");
        assertEquals("", titles(selector));
        // The lowercase query "gam" still matches "Gamma".
        selector.binding.searchEditText.setText("gam");
        assertEquals("Gamma", titles(selector));
        selector.binding.searchEditText.setText("");
        assertEquals("Alpha Beta Gamma", titles(selector));

        selector.binding.sortByImageView.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.ZATextView);
        assertEquals("Gamma Beta Alpha", titles(selector));
    }

    @Test
    public void aTapOpensTheActionsScreenWithTheSong() {
        SongSelector selector = open(ActionType.CUT);
        Class<?>[] screens = {CutActivity.class, SpeedActivity.class, OmitActivity.class, MuteActivity.class,
                VolumeActivity.class, SplitActivity.class, BitrateActivity.class};
        ActionType[] actions = {ActionType.CUT, ActionType.SPEED, ActionType.OMIT, ActionType.MUTE,
                ActionType.VOLUME, ActionType.SPLIT, ActionType.BITRATE};
        for (int i = 0; i < actions.length; i++) {
            // Setting the field directly lets one opened selector cover every action. Row 1 is
            // Beta in A–Z order.
            selector.action = actions[i];
            rows(selector).getChildAt(1).performClick();
            Intent started = shadowOf(selector).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("Beta", ((SongModel) started.getSerializableExtra(AppUtils.EXTRA_SONG)).getTitle());
        }
    }

    @Test
    public void mergeReturnsTheTappedSongToTheCaller() {
        SongSelector selector = open(ActionType.MERGE);
        rows(selector).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(selector);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Row 0 is Alpha. Merge returns it under EXTRA_MERGE_SONG instead of opening a screen.
        assertEquals(new File(music, "alpha.mp3").getPath(), ((SongModel) shadow.getResultIntent().getSerializableExtra(AppUtils.EXTRA_MERGE_SONG)).getPath());
        assertTrue(selector.isFinishing());
    }

    @Test
    public void theFileBrowserOpensAFolderAndReturnsAFile() throws Exception {
        // The text file must not appear in the listing checked below, which shows only the three
        // mp3 names.
        new File(music, "notes.txt").createNewFile();
        SongSelector selector = open(ActionType.CUT);
        selector.binding.appSettingImageView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(978, request.requestCode);

        // The browser is built from the very intent the selector started for a result.
        SoundPickerActivity picker = Robolectric.buildActivity(SoundPickerActivity.class, request.intent).setup().get();
        idle();
        String start = picker.currentPath;
        pick(picker, "Music");
        assertEquals(music.getPath(), picker.currentPath);
        // Back returns to the folder the browser opened in.
        picker.onBackPressed();
        idle();
        assertEquals(start, picker.currentPath);
        pick(picker, "Music");
        assertEquals("alpha.mp3 beta.mp3 gamma.mp3", names(picker));
        pick(picker, "beta.mp3");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Feeding the picker's result back makes the selector open the cut screen with the picked
        // file's song.
        shadowOf(selector).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent started = shadowOf(selector).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Beta", ((SongModel) started.getSerializableExtra(AppUtils.EXTRA_SONG)).getTitle());

        SoundPickerActivity other = Robolectric.buildActivity(SoundPickerActivity.class, request.intent).setup().get();
        // The storage choice opens a dialog that offers internal storage, and the browser stays
        // open. Cancel closes it.
        other.storageSettingImageView.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.InternalStorageTextView));
        assertFalse(other.isFinishing());
        other.cancelImageView.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theFileBrowserOpensAtAFolderOnlyInsideItsStartFolder() {
        File rock = new File(music, "Rock");
        rock.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundPickerActivity.class)
                .putExtra("arg_start_path", music.getPath() + "/").putExtra("arg_current_path", rock.getPath());
        SoundPickerActivity picker = Robolectric.buildActivity(SoundPickerActivity.class, intent).setup().get();
        assertEquals(rock.getPath(), picker.currentPath);
        picker.onBackPressed();
        idle();
        assertEquals(music.getPath(), picker.currentPath);

        // A folder beside the start folder, whose name begins with the start folder's, is not inside it
        intent.putExtra("arg_start_path", music.getPath()).putExtra("arg_current_path", music.getPath() + "2");
        // Because Music2 is outside the start folder, the browser opens at the start folder
        // instead.
        assertEquals(music.getPath(), Robolectric.buildActivity(SoundPickerActivity.class, intent).setup().get().currentPath);
    }

    private static RecyclerView folder(SoundPickerActivity picker) {
        // The folder list is the view of the fragment in R.id.container.
        RecyclerView list = (RecyclerView) picker.getFragmentManager().findFragmentById(R.id.container).getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String names(SoundPickerActivity picker) {
        RecyclerView list = folder(picker);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.folder_title)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private static void pick(SoundPickerActivity picker, String name) {
        RecyclerView list = folder(picker);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Compares a String with the view's CharSequence text. Every row with that name is
            // clicked.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.folder_title)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // Idles 200 ms so delayed navigation work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void delete(SongSelector selector, int row) {
        // Opens the row's popup menu, picks delete, then confirms it.
        rows(selector).getChildAt(row).findViewById(R.id.PopupMenu).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.deleteTextView);
        click(ShadowDialog.getLatestDialog(), R.id.dialogPositiveTextView);
    }

    @Test
    public void deleteAsksMediaStoreFromApi30AndTheReloadedListStaysAfterASearch() {
        SongSelector selector = open(ActionType.CUT);
        delete(selector, 0);
        // On API 30 and above, deletion is requested through an IntentSender with request code
        // 589; the row is not removed directly.
        assertEquals(589, shadowOf(selector).getLastIntentSenderRequest().requestCode);

        // Stands in for the system by removing the row before delivering the result that triggers
        // the reload.
        media.db.delete("audio", "title = 'Alpha'", null);
        selector.onActivityResult(589, Activity.RESULT_OK, null);
        assertEquals("Beta Gamma", titles(selector));
        // Searching and then clearing must filter the reloaded list, so Alpha does not come back.
        selector.binding.searchEditText.setText("a");
        selector.binding.searchEditText.setText("");
        assertEquals("Beta Gamma", titles(selector));
    }

    @Test
    public void deleteBelowApi30RemovesTheFileTheRowAndTheListEntry() {
        SongSelector selector = open(ActionType.CUT);
        int sdk = Build.VERSION.SDK_INT;
        // Forces the direct-delete path. The finally block restores the real SDK_INT so later
        // tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            delete(selector, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Beta Gamma", titles(selector));
        assertFalse(new File(music, "alpha.mp3").exists());
        // Two of the three rows remain.
        assertEquals(2, media.db.query("audio", null, null, null, null, null, null).getCount());
    }

    @Test
    public void convertAndReverseHandPerformCommandACommandBuiltFromTheConfig() throws Exception {
        // Adds K4 under merge_presenttype. The reverse command expects it as -K4 with "veryfast".
        RemoteConfig.save("{\"metadata_tag\":\"K1\",\"samplerate_tag\":\"K2\",\"bitrate_tag\":\"K3\",\"merge_presenttype\":\"K4\"}");
        String alpha = new File(music, "alpha.mp3").getPath();
        // Metadata is the typed title T plus the song's album and artist, followed by the
        // sample-rate flag.
        String tags = "-K1\ntitle=T\n-K1\nalbum=Album\n-K1\nartist=Artist Alpha\n-K2\n48000\n";
        assertEquals("-y\n-i\n" + alpha + "\n" + tags + "-K3\n320k\n" + outputOf(ActionType.CONVERT, "Convert/T.mp3"),
                save(ActionType.CONVERT).command.command);
        // Reverse adds "-af areverse" and the K4 preset between the input and the tags. Otherwise
        // it matches convert.
        assertEquals("-y\n-i\n" + alpha + "\n-af\nareverse\n-K4\nveryfast\n" + tags + "-K3\n320k\n" + outputOf(ActionType.REVERSE, "Reverse/T.mp3"),
                save(ActionType.REVERSE).command.command);
    }

    private static String outputOf(ActionType action, String name) {
        // Outputs go under the external Music directory, in "MP3 Editor".
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC + "/MP3 Editor/" + name).getPath();
    }

    /** Taps the first song, saves the dialog with the title "T" and returns the job handed on. */
    private static ProcessModel save(ActionType action) {
        // Each call opens a fresh selector for the given action.
        SongSelector selector = open(action);
        rows(selector).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.titleEditText)).setText("T");
        click(dialog, R.id.saveActionTextView);
        Intent started = shadowOf(selector).getNextStartedActivity();
        assertEquals(PerformCommand.class.getName(), started.getComponent().getClassName());
        assertTrue(selector.isFinishing());
        return (ProcessModel) started.getSerializableExtra("process_model");
    }

    /**
     * Opens the row's popup, taps an option, and returns whichever dialog is latest after that
     * tap.
     */
    private static Dialog menu(SongSelector selector, int row, int option) {
        rows(selector).getChildAt(row).findViewById(R.id.PopupMenu).performClick();
        click(ShadowDialog.getLatestDialog(), option);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRowMenuPlaysSharesAndRenamesTheSong() {
        SongSelector selector = open(ActionType.CUT);
        menu(selector, 1, R.id.playSongTextView);
        PlaybackDialogFragment playback = (PlaybackDialogFragment) selector.getSupportFragmentManager().findFragmentByTag("dialog_playback");
        // The play option shows the playback fragment tagged "dialog_playback", with the song as
        // the parcelable "recording_item".
        assertEquals("Beta", ((SongModel) playback.requireArguments().getParcelable("recording_item")).getTitle());

        menu(selector, 1, R.id.shareTextView);
        // Share starts a chooser, and the share intent sits in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(selector).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(selector.songs.get(1).albumId, ContentUris.parseId(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        int sdk = Build.VERSION.SDK_INT;
        // At SDK 29, rename updates the MediaStore row directly. The test then expects a row
        // titled Delta and a media scan of the song's file.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            Dialog rename = menu(selector, 1, R.id.renameTextView);
            ((TextView) rename.findViewById(R.id.titleEditText)).setText("Delta");
            click(rename, R.id.save);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, media.db.query("audio", null, "title = 'Delta'", null, null, null, null).getCount());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(music, "beta.mp3").getPath()));
    }
}
