/*
 * Fills the MediaStore rows that SongLibrary reads with four audio entries, then checks the song
 * list and the lookup by path. getAllSongs keeps only the three rows whose is_music is 1 and
 * orders them by the order stored in AppPreferences, title ascending by default; getSongFromPath
 * finds a row by its _data path.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import app.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MediaStoreRows;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SongLibraryTest {
    private MediaStoreRows media;

    /** The host's MediaStore with three songs and one sound that is no music. */
    @Before
    public void addRows() {
        // media.db is the database those queries read, written directly by the tests and closed
        // after each one.
        media = MediaStoreRows.register();
        media.db.execSQL("INSERT INTO audio (_id, album_id, _size, title, artist, album, duration, track, _data, is_music)"
                + " VALUES (1, 11, 100, 'Beta', 'A', 'X', 2000, 1, '/m/b.mp3', 1),"
                + " (2, 12, 100, 'Alpha', 'A', 'X', 3000, 2, '/m/a.mp3', 1), (3, 13, 100, 'Ring', 'A', 'X', 500, 3, '/m/r.ogg', 0),"
                + " (4, 14, 100, 'Gamma', 'A', 'X', 1000, 4, '/m/g.mp3', 1)");
    }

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
        // Sets up AppPreferences, whose static sharedPreferences is edited further down to change
        // the order.
        new AppPreferences(RuntimeEnvironment.getApplication());
        ArrayList<SongModel> songs = SongLibrary.getAllSongs(RuntimeEnvironment.getApplication());
        // Ring is missing because its is_music is 0, and the titles come back alphabetical even
        // though the rows were inserted as Beta, Alpha, Gamma.
        assertEquals("Alpha Beta Gamma", titles(songs));
        assertEquals(2, songs.get(0).albumId);
        assertEquals(12, songs.get(0).songId);
        assertEquals("/m/a.mp3", songs.get(0).getPath());

        // Writing "title DESC" under this key turns the next query round to Gamma, Beta, Alpha.
        AppPreferences.sharedPreferences.edit().putString("_video_sort_order", "title DESC").apply();
        assertEquals("Gamma Beta Alpha", titles(SongLibrary.getAllSongs(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aPathMediaStoreDoesNotKnowGivesAnEmptySong() {
        assertEquals("Gamma", SongLibrary.getSongFromPath(RuntimeEnvironment.getApplication(), "/m/g.mp3").title);
        // A path with no row still returns a song, whose path is the empty string, rather than
        // null.
        assertEquals("", SongLibrary.getSongFromPath(RuntimeEnvironment.getApplication(), "/m/none.mp3").getPath());
    }
}
