/*
 * Serves the media authority from an in-memory SQLite database with an audio and a video table.
 * register builds the provider and keeps it in the static rows; tests then add rows with add or
 * through insert. query, update and delete pick the table from the uri, add an id clause when the
 * uri ends in a number, and pass the caller's selection, arguments and order on to SQLite. call
 * records the uri found in a ClipData extra and answers with an immutable PendingIntent. wav
 * writes a tone file and registers its duration with ShadowMediaPlayer so players can open it.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's MediaStore audio and video tables for tests: the rows a test adds, answered by SQLite
 * with the projection, selection and order asked; a delete request answers with a PendingIntent.
 * Also writes the WAV songs that the tests give the screens.
 */
public class MediaStoreRows extends ContentProvider {
    /**
     * Holds the last registered provider; each register replaces it, so a test sees only the rows
     * added since its own register.
     */
    public static MediaStoreRows rows;
    /**
     * SQLiteDatabase.create(null) makes an in-memory database, so each provider instance starts
     * with empty tables.
     */
    public SQLiteDatabase db;
    /** The uri of the last delete request. */
    public Uri requested;

    /** Registers a fresh table under the "media" authority. */
    public static MediaStoreRows register() {
        // Created under MediaStore.AUTHORITY, so resolver calls on MediaStore uris reach this
        // instance.
        rows = Robolectric.buildContentProvider(MediaStoreRows.class).create(MediaStore.AUTHORITY).get();
        return rows;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // is_music defaults to 1 and mime_type to audio/mpeg, so rows from add carry both without
        // setting them.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, album_id INTEGER, title TEXT, artist TEXT, album TEXT,"
                + " duration INTEGER, track INTEGER, _data TEXT, _size INTEGER, year INTEGER, is_music INTEGER DEFAULT 1,"
                + " date_added INTEGER, date_modified INTEGER, mime_type TEXT DEFAULT 'audio/mpeg', _display_name TEXT)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, duration INTEGER, _size INTEGER)");
        return true;
    }

    /** A 440 Hz tone of ms milliseconds (16-bit mono WAV at that rate) in the cache folder, as the players know it. */
    public static File wav(String name, int rate, int ms) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Two bytes per 16-bit sample. For example, 8000 Hz for 3000 ms gives 48000 bytes, which
        // is 24000 samples.
        int bytes = rate * 2 * ms / 1000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // WAV fields are little-endian, but DataOutputStream writes big-endian, hence
            // reverseBytes on every int and short below.
            out.writeBytes("RIFF");
            // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
            // plus the data.
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            // A 16-byte fmt chunk. The two packed ints hold the paired 16-bit header fields for
            // the 16-bit mono layout, and the byte rate is rate * 2.
            out.writeInt(Integer.reverseBytes(16));
            out.writeInt(Integer.reverseBytes(0x00010001));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeInt(Integer.reverseBytes(0x00100002));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            for (int i = 0; i < bytes / 2; i++) {
                // An amplitude of 8000 keeps samples well inside the signed 16-bit range; sample i
                // falls at time i / rate seconds.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate))));
            }
        }
        // Robolectric's MediaPlayer reads no audio. Registering media info for this exact path
        // lets a player given it prepare and report ms as its duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return file;
    }

    /**
     * Inserts an audio row directly and returns its _id, or -1 if SQLite refuses the row. The
     * display name is the path after its last '/', so /x/Cut One.mp3 gives Cut One.mp3. date_added
     * is in seconds, and album_id is 1 for every row.
     */
    public long add(String title, String artist, String album, int duration, String path) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("duration", duration);
        values.put("_data", path);
        values.put("album_id", 1);
        values.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        values.put("date_added", System.currentTimeMillis() / 1000);
        return db.insert("audio", null, values);
    }

    private static String table(Uri uri) {
        // Any uri with a "video" segment maps to the video table; every other uri, including
        // unknown paths, maps to audio.
        return uri.getPathSegments().contains("video") ? "video" : "audio";
    }

    /**
     * A numeric last segment, as in .../audio/media/7, narrows the statement to that row: "_id = 7
     * AND (title = ?)". The parentheses keep an OR in the selection inside the clause. Otherwise
     * the selection passes unchanged, and null means every row.
     */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        return "_id = " + ContentUris.parseId(uri) + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As MediaStore does, a row given a relative_path gets its file there, named after the row
        // (a WAV, as the tests' songs are).
        String folder = values.getAsString("relative_path");
        if (folder != null) {
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            dir.mkdirs();
            // Works on a copy, so the caller's ContentValues is left as given, and relative_path,
            // a column neither table has, is not inserted.
            values = new ContentValues(values);
            values.remove("relative_path");
            // For example, _display_name "Out" with relative_path Music/X gives <external
            // storage>/Music/X/Out.wav.
            values.put("_data", new File(dir, values.getAsString("_display_name") + ".wav").getPath());
        }
        // Returns the request uri with the new _id appended; a failed insert appends -1.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Answers audio/mpeg for every uri, video ones included.
        return "audio/mpeg";
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Keeps the first item's uri from any ClipData extra; if several extras hold one, the last
        // key iterated wins.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof ClipData) {
                requested = ((ClipData) extras.get(key)).getItemAt(0).getUri();
            }
        }
        Bundle result = new Bundle();
        // The PendingIntent wraps an intent whose action is the method name and is returned under
        // the key "result".
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
