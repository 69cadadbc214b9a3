/*
 * Holds the song preview screen's views as final fields assigned once in the constructor. There is
 * no logic, so each field is whatever view the caller passed in that position.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of activity_song_preview (SongPreviewActivity): one field per view it looks up.
 */
public final class SongPreviewViews {
    public final LinearLayout root;
    public final ImageView alarmView;
    public final AppCompatImageView backImageView;
    public final TextView currentTimeText;
    /**
     * nativeAdContainer is the only FrameLayout field and has no counterpart in
     * SongPreviewProBinding. The other differences there are that its action views are TextViews
     * and its text fields end in TextView.
     */
    public final FrameLayout nativeAdContainer;
    public final ImageView notificationView;
    public final ImageView playButton;
    public final ImageView ringtoneView;
    public final ImageView shareView;
    public final TextView songNameText;
    public final SeekBar seekBar;
    public final TextView totalTimeText;

    /**
     * Parameters follow the field order one-for-one. The five ImageView arguments (alarm,
     * notification, play, ringtone, share) can be swapped without a compile error, so their order
     * must match the field list. No argument is checked for null.
     */
    public SongPreviewViews(LinearLayout root, ImageView alarmView, AppCompatImageView backImageView, TextView currentTimeText,
            FrameLayout nativeAdContainer, ImageView notificationView, ImageView playButton, ImageView ringtoneView,
            ImageView shareView, TextView songNameText, SeekBar seekBar, TextView totalTimeText) {
        this.root = root;
        this.alarmView = alarmView;
        this.backImageView = backImageView;
        this.currentTimeText = currentTimeText;
        this.nativeAdContainer = nativeAdContainer;
        this.notificationView = notificationView;
        this.playButton = playButton;
        this.ringtoneView = ringtoneView;
        this.shareView = shareView;
        this.songNameText = songNameText;
        this.seekBar = seekBar;
        this.totalTimeText = totalTimeText;
    }
}
