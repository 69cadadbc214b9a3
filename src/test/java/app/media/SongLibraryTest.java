package app.media;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.util.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SongLibraryTest {
    /** The host's MediaStore: the test's rows in a SQLite table that answers every query. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER, album_id INTEGER, _size INTEGER, title TEXT, artist TEXT,"
                    + " album TEXT, duration INTEGER, track INTEGER, _data TEXT, is_music INTEGER)");
            db.execSQL("INSERT INTO audio VALUES (1, 11, 100, 'Beta', 'A', 'X', 2000, 1, '/m/b.mp3', 1),"
                    + " (2, 12, 100, 'Alpha', 'A', 'X', 3000, 2, '/m/a.mp3', 1), (3, 13, 100, 'Ring', 'A', 'X', 500, 3, '/m/r.ogg', 0),"
                    + " (4, 14, 100, 'Gamma', 'A', 'X', 1000, 4, '/m/g.mp3', 1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("audio", projection, selection, args, null, null, sortOrder);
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Media media;

    @After
    public void closeRows() {
        media.db.close();
    }

    private static String titles(ArrayList<SongModel> songs) {
        StringBuilder text = new StringBuilder();
        for (SongModel song : songs) {
            text.append(song.title).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void allSongsComeInTheStoredSortOrder() {
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        new AdConfig(RuntimeEnvironment.getApplication());
        ArrayList<SongModel> songs = SongLibrary.getAllSongs(RuntimeEnvironment.getApplication());
        assertEquals("Alpha Beta Gamma", titles(songs));
        assertEquals(2, songs.get(0).albumId);
        assertEquals(12, songs.get(0).songId);
        assertEquals("/m/a.mp3", songs.get(0).getPath());

        AdConfig.sharedPreferences.edit().putString("_video_sort_order", "title DESC").apply();
        assertEquals("Gamma Beta Alpha", titles(SongLibrary.getAllSongs(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aPathMediaStoreDoesNotKnowGivesAnEmptySong() {
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        assertEquals("Gamma", SongLibrary.getSongFromPath(RuntimeEnvironment.getApplication(), "/m/g.mp3").title);
        assertEquals("", SongLibrary.getSongFromPath(RuntimeEnvironment.getApplication(), "/m/none.mp3").getPath());
    }
}
