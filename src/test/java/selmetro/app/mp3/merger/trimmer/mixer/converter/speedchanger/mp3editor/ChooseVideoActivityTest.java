package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import app.data.VideoModel;
import app.dialog.SortByDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoActivityTest {
    /** The host's MediaStore: the test's videos in a SQLite table; a delete request gets a PendingIntent. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;
        Uri requested;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (_id INTEGER, title TEXT, _data TEXT, duration INTEGER, _size TEXT)");
            db.execSQL("INSERT INTO video VALUES (1, 'Beach', '/v/beach.mp4', 60000, '2048'),"
                    + " (2, 'Cat', '/v/cat.mp4', 30000, '1024'), (3, 'Dog', '/v/dog.mkv', 45000, '4096')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("video", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof ClipData) {
                    requested = ((ClipData) extras.get(key)).getItemAt(0).getUri();
                }
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final int sdk = Build.VERSION.SDK_INT;
    private Media media;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        media.db.close();
    }

    private ChooseVideoActivity open() {
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
    }

    /** The titles of the rows the list shows, after a layout pass. */
    private static String shown(ChooseVideoActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.recyclerView;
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
        activity.binding.searchField.setText("CA");
        assertEquals("Cat", shown(activity));
        activity.binding.searchField.setText("");

        activity.binding.clearButton.performClick();
        ((SortByDialog) ShadowDialog.getLatestDialog()).binding.zaTextView.performClick();
        assertEquals("Dog Cat Beach", shown(activity));

        activity.binding.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/v/dog.mkv", ((VideoModel) next.getSerializableExtra("_video_model")).path);
    }

    @Test
    public void deleteBelowApi30RemovesTheRowFromMediaStoreAndTheList() {
        ChooseVideoActivity activity = open();
        shown(activity);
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
        assertEquals(765, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), 1), media.requested);
        assertEquals("Beach Cat Dog", shown(activity));

        media.delete(media.requested, null, null);
        activity.onActivityResult(765, Activity.RESULT_OK, null);
        assertEquals("Cat Dog", shown(activity));
    }
}
