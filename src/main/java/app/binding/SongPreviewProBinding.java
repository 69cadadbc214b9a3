/*
 * Holds the pro song preview's views as final fields, set once by the constructor. There is no
 * behaviour, so callers read the views straight from these fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Views of activity_song_pro_preview, one field per id.
 */
public final class SongPreviewProBinding {
    public final LinearLayout root;
    public final TextView alarmTextView;
    public final AppCompatImageView backImageView;
    public final TextView currentTimeTextView;
    public final TextView notificationTextView;
    public final ImageView playButton;
    public final TextView ringtoneTextView;
    public final TextView shareTextView;
    public final TextView songNameTextView;
    public final SeekBar songPlaySeekBar;
    /**
     * The lower-case 'v' in totalTimeTextview differs from the other field names, and callers must
     * use it as spelled.
     */
    public final TextView totalTimeTextview;

    /**
     * Seven of the eleven parameters are TextView, including the alarm, notification, ringtone and
     * share actions. Those four are ImageView in SongPreviewViews. Passing two TextView arguments
     * in the wrong order compiles without complaint, and nothing is null-checked.
     */
    public SongPreviewProBinding(LinearLayout root, TextView alarmTextView, AppCompatImageView backImageView,
                                 TextView currentTimeTextView, TextView notificationTextView, ImageView playButton,
                                 TextView ringtoneTextView, TextView shareTextView, TextView songNameTextView,
                                 SeekBar songPlaySeekBar, TextView totalTimeTextview) {
        this.root = root;
        this.alarmTextView = alarmTextView;
        this.backImageView = backImageView;
        this.currentTimeTextView = currentTimeTextView;
        this.notificationTextView = notificationTextView;
        this.playButton = playButton;
        this.ringtoneTextView = ringtoneTextView;
        this.shareTextView = shareTextView;
        this.songNameTextView = songNameTextView;
        this.songPlaySeekBar = songPlaySeekBar;
        this.totalTimeTextview = totalTimeTextview;
    }
}
