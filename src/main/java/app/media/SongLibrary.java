package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.util.AppPreferences;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The song query: the device's music from MediaStore as SongModel rows. A row's _ID goes into
 * SongModel.albumId (delete, update and share use it) and its ALBUM_ID into songId (the art).
 */
public class SongLibrary {
    private static final String[] COLUMNS = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATA};

    /** All music, in the sort order the user chose (SortByDialog). */
    public static ArrayList<SongModel> getAllSongs(Context context) {
        new AppPreferences(context);
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, AppPreferences.getSortOrder());
    }

    /** The songs saved under that folder (relative to the external storage root): one tool's outputs. */
    public static ArrayList<SongModel> getSongsInFolder(Context context, String folder) {
        String path = new File(Environment.getExternalStorageDirectory(), folder).getPath();
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + " LIKE ?", new String[]{path + "/%"}, null);
    }

    /** The song stored at that path, or an empty SongModel (path "") when MediaStore has none. */
    public static SongModel getSongFromPath(Context context, String path) {
        return first(query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null));
    }

    /** The song of that MediaStore uri, or an empty SongModel. */
    public static SongModel loadSong(Context context, Uri uri) {
        return first(query(context, uri, null, null, null));
    }

    private static SongModel first(ArrayList<SongModel> songs) {
        return songs.isEmpty() ? new SongModel() : songs.get(0);
    }

    private static ArrayList<SongModel> query(Context context, Uri uri, String selection, String[] args, String sortOrder) {
        ArrayList<SongModel> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, COLUMNS, selection, args, sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new SongModel(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8)));
            }
        }
        return songs;
    }
}
