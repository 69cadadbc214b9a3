package app.data;

import java.io.Serializable;

/**
 * A video row of the video list: MediaStore id, title, path, duration (ms) and size (bytes, as text).
 */
public class VideoModel implements Serializable {
    public long id;
    public String title;
    public String path;
    public int duration;
    public String size;
}
