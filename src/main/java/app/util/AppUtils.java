package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.dialog.CancelableDialog;
import app.task.MediaActionHandler;
import config.RemoteConfig;
import process.ProcessModel;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.PerformCommand;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.File;
import java.util.Locale;

/**
 * Helpers shared by the screens: intent and preference keys, time formats, the seek step, song
 * art, output paths, media scan, set-as sound, share, update and delete of songs.
 * A SongModel's albumId holds the MediaStore _ID and its songId the ALBUM_ID (see SongLibrary).
 */
public class AppUtils {
    public static final String EXTRA_SONG = "extra_song";
    public static final String EXTRA_MERGE_SONG = "extra_merge_song";
    public static final String SONG_MODEL_KEY = "songmodel";
    public static final String PREMIUM_PREF_KEY = "premium_user";
    public static final Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    /** The seek steps (ms) that the seek-step counter cycles through. */
    private static final long[] SEEK_STEPS = {500, 1000, 5000, 10000};

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads are requested only for users who have not bought premium, while the app config turns ads on. */
    public static boolean canLoadAds(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREMIUM_PREF_KEY, false)
                && RemoteConfig.getInstance().getBoolean("bmp3_ads_status", false);
    }

    /** ms as HH:mm:ss.mmm, the form the labels show and ffmpeg's -ss/-to read. */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", seconds / 3600, seconds / 60 % 60, seconds % 60, ms % 1000);
    }

    /** ms as mm:ss (h:mm:ss from an hour on). */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** ms as mm:ss.SSS. */
    public static String formatMillis(long ms) {
        return String.format(Locale.US, "%02d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }

    /** Reads ffmpeg's time=HH:mm:ss.xx back into ms; text that is no time gives 0. */
    public static long parseTime(String text) {
        try {
            String[] parts = text.trim().split(":");
            double seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    /** The seek step (ms) that the stored counter selects; each press of the step button moves to the next. */
    public static long getSeekStep(Context context) {
        AppPreferences.init(context);
        return SEEK_STEPS[Math.floorMod(AppPreferences.getSeekStepCount(), SEEK_STEPS.length)];
    }

    /** The current seek step as the label shows it, e.g. "0.5 sec". */
    public static String getSeekStepLabel(Context context) {
        long step = getSeekStep(context);
        return (step % 1000 == 0 ? String.valueOf(step / 1000) : String.valueOf(step / 1000f)) + " sec";
    }

    public static Uri getAlbumArtUri(long audioId, long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    public static MediaPlayer createMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        return mediaPlayer;
    }

    /**
     * Makes the folder of the output file and returns the path the command writes; the process
     * model records it.
     */
    public static String buildOutputPath(Context context, String folder, String path, String title, String artist, String album, long duration, ProcessModel processModel) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        processModel.outputPath = path;
        return path;
    }

    /**
     * The save dialog's common tail of a command: the typed title, album and artist, the sample rate
     * ("44100 Hz" as 44100) and bitrate ("128 kbps" as 128k) under the config's option names, then
     * the output path; PerformCommand runs the job and the screen closes.
     */
    public static void performCommand(Activity activity, CmdModel.Builder builder, String folder, String fileName, String title, String artist, String album, String bitrate, String sampleRate, long duration) {
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "title=" + title);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "album=" + album);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("metadata_tag")), "artist=" + artist);
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("samplerate_tag")), sampleRate.replace("Hz", "").trim());
        builder.addOption("-".concat(AudioApplication.getFfmpegArgument("bitrate_tag")), bitrate.replace(" kbps", "k").trim());
        ProcessModel processModel = new ProcessModel();
        String outputPath = buildOutputPath(activity, folder, fileName, title, artist, album, duration, processModel);
        builder.addLine(outputPath);
        processModel.command = builder.build();
        processModel.duration = duration;
        activity.startActivity(new Intent(activity, PerformCommand.class).putExtra("process_model", processModel));
        activity.finish();
    }

    public static void scanFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
    }

    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        return type != null ? type : "audio/*";
    }

    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }

    /** A file name without its extension, then the suffix: the name a save dialog proposes. */
    public static String buildDefaultName(String fileName, String suffix) {
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + suffix;
    }

    /** Makes the song the default sound of that RingtoneManager type (1 ringtone, 2 notification, 4 alarm). */
    public static void setAs(int type, Context context, SongModel song) {
        RingtoneManager.setActualDefaultRingtoneUri(context, type, ContentUris.withAppendedId(contentUri, song.albumId));
        Toast.makeText(context, R.string.sound_set_message, Toast.LENGTH_SHORT).show();
    }

    /** Shares the audio row with that id. */
    public static void shareSong(Context context, long id) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(contentUri, id));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_song_title));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Writes a new title into the audio row with that id. */
    public static void updateSong(Context context, String title, long id, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        context.getContentResolver().update(ContentUris.withAppendedId(contentUri, id), values, null, null);
    }

    /** Deletes the song's file and its MediaStore row (below API 30; from 30 on MediaStoreDeleter asks first). */
    public static void deleteSong(Context context, SongModel song) {
        new File(song.getPath()).delete();
        context.getContentResolver().delete(ContentUris.withAppendedId(contentUri, song.albumId), null, null);
    }

    /**
     * A warning with only an OK button; OK dismisses it and then tells the listener (if any), as
     * a dismiss would.
     */
    public static void showMessage(Context context, String message, DialogInterface.OnDismissListener listener) {
        CancelableDialog dialog = new CancelableDialog(context);
        dialog.listener = new MediaActionHandler(listener, dialog);
        dialog.title = context.getResources().getString(R.string.warning_label);
        dialog.message = message;
        dialog.showNegativeButton = false;
        dialog.positiveText = context.getResources().getString(R.string.alert_ok_button);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Opens the app's store page. */
    public static void openStorePage(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
