/*
 * Immutable record of one song's metadata that can move between screens as a Parcelable or be
 * Java-serialized. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must change together. The text getters turn a null field into an empty string.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SongModel implements Serializable, Parcelable {
    public final long albumId;
    public final long songId;
    public final long size;
    public final String title;
    public final String artist;
    public final String album;
    /**
     * VolumeActivity uses this as the seek bar maximum against player positions in milliseconds,
     * so it is expected in milliseconds.
     */
    public final int duration;
    public final int trackNumber;
    public final String path;

    /**
     * Empty placeholder: numeric fields are -1 and text fields are empty strings.
     */
    public SongModel() {
        albumId = -1;
        songId = -1;
        size = -1;
        title = "";
        artist = "";
        album = "";
        duration = -1;
        trackNumber = -1;
        path = "";
    }

    public final String getTitle() {
        // Returns the stored title, or an empty string when it is null; VolumeActivity puts it
        // straight into a TextView.
        return title != null && !title.isEmpty() ? title : "";
    }

    public final String getArtist() {
        return artist != null && !artist.isEmpty() ? artist : "";
    }

    public final String getAlbum() {
        return album != null && !album.isEmpty() ? album : "";
    }

    /**
     * VolumeActivity builds its player's media item from this path.
     */
    public final String getPath() {
        return path != null && !path.isEmpty() ? path : "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public SongModel(long albumId, long songId, long size, String title, String artist, String album, int duration, int trackNumber, String path) {
        this.albumId = albumId;
        this.songId = songId;
        this.size = size;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.path = path;
    }

    /**
     * Reads three longs, three strings, two ints and one string, mirroring writeToParcel.
     */
    public SongModel(Parcel in) {
        albumId = in.readLong();
        songId = in.readLong();
        size = in.readLong();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        duration = in.readInt();
        trackNumber = in.readInt();
        path = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, as when VolumeActivity reads the song
     * extra.
     */
    public static final Parcelable.Creator<SongModel> CREATOR = new Parcelable.Creator<SongModel>() {
        @Override
        public final SongModel createFromParcel(Parcel in) {
            return new SongModel(in);
        }

        @Override
        public final SongModel[] newArray(int size) {
            return new SongModel[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeLong(songId);
        dest.writeLong(size);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeInt(duration);
        dest.writeInt(trackNumber);
        dest.writeString(path);
    }
}
