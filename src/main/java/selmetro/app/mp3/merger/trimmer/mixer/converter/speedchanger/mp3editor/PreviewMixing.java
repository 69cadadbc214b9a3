/*
 * Previews a mix of two songs by playing them at the same time on two MediaPlayers, one per song,
 * with album art, title, duration and a volume seek bar for each. onCreate binds the views, reads
 * the two-song list from the intent and wires listener objects that receive this activity. It then
 * prepares both players and asks for transient audio focus. The listeners reach the players, views
 * and list through the public fields. Back and destruction both lead to stopPlayers, which
 * releases the players and nulls their fields, so code that touches firstPlayer or secondPlayer
 * afterwards must handle null.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.WaveAnimation;

import java.util.ArrayList;

import app.listeners.MuteBackOrMixSaveClickListener;
import app.listeners.MixBackShareOrSpeedDownClickListener;
import app.listeners.FirstVolumeListener;
import app.listeners.PlayStartListener;
import app.listeners.PreviewLongestListener;
import app.listeners.PreviewShortestListener;
import app.listeners.SecondVolumeListener;
import app.listeners.SpeedClickListener;

import ads.AdManager;

import app.binding.PreviewMixingViews;

public class PreviewMixing extends AppCompatActivity {
    /**
     * Assigned only after every required view is found; if one is missing, onCreate throws and
     * this stays null.
     */
    public PreviewMixingViews views;
    public String label;
    /**
     * Read from the "MixerList" parcelable extra, where entry 0 is the first song and entry 1 the
     * second. A list with fewer than two entries makes onCreate throw IndexOutOfBoundsException,
     * and a missing extra yields null and a NullPointerException.
     */
    public ArrayList<SongModel> mixerList;
    /**
     * Plays mixerList entry 0 while secondPlayer plays entry 1; stopPlayers releases both and sets
     * both fields to null.
     */
    public MediaPlayer firstPlayer;
    public MediaPlayer secondPlayer;
    /**
     * Used to request focus at the end of player setup and to abandon it in stopPlayers.
     */
    public AudioManager audioManager;

    @Override
    public final void onBackPressed() {
        // The players are stopped after the default back handling, and finish() is called
        // explicitly. onDestroy later runs stopPlayers again, finds both fields null and does
        // nothing.
        super.onBackPressed();
        this.stopPlayers();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_preview_mixing, null, false);
        int missingId;
        // Every required view is looked up in turn; the first missing one aborts with its resource name.
        bind:
        {
            missingId = R.id.ActivityTitleTextview;
            TextView activityTitle = ViewBindings.findChildViewById(root, missingId);
            if (activityTitle == null) {
                break bind;
            }
            missingId = R.id.CancelLinearlayout;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(root, missingId);
            if (cancelLayout == null) {
                break bind;
            }
            missingId = R.id.FirstSongDurationTextView;
            TextView firstDurationText = ViewBindings.findChildViewById(root, missingId);
            if (firstDurationText == null) {
                break bind;
            }
            missingId = R.id.FirstSong_title;
            TextView firstTitleText = ViewBindings.findChildViewById(root, missingId);
            if (firstTitleText == null) {
                break bind;
            }
            missingId = R.id.FirstVolumeSeekbar;
            SeekBar firstVolumeSeekBar = ViewBindings.findChildViewById(root, missingId);
            if (firstVolumeSeekBar == null) {
                break bind;
            }
            missingId = R.id.LongestRadioButton;
            RadioButton longestRadioButton = ViewBindings.findChildViewById(root, missingId);
            if (longestRadioButton == null) {
                break bind;
            }
            missingId = R.id.PreviewSecondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(root, missingId);
            if (secondImageView == null) {
                break bind;
            }
            missingId = R.id.SecondSongDurationTextView;
            TextView secondDurationText = ViewBindings.findChildViewById(root, missingId);
            if (secondDurationText == null) {
                break bind;
            }
            missingId = R.id.SecondSong_title;
            TextView secondTitleText = ViewBindings.findChildViewById(root, missingId);
            if (secondTitleText == null) {
                break bind;
            }
            missingId = R.id.SecondVolumeSeekbar;
            SeekBar secondVolumeSeekBar = ViewBindings.findChildViewById(root, missingId);
            if (secondVolumeSeekBar == null) {
                break bind;
            }
            missingId = R.id.ShortRadioButton;
            RadioButton shortRadioButton = ViewBindings.findChildViewById(root, missingId);
            if (shortRadioButton == null) {
                break bind;
            }
            missingId = R.id.ToolbarBackImageView;
            AppCompatImageView backImageView = ViewBindings.findChildViewById(root, missingId);
            if (backImageView == null) {
                break bind;
            }
            missingId = R.id.mixLinearlayout;
            LinearLayout mixLayout = ViewBindings.findChildViewById(root, missingId);
            if (mixLayout == null) {
                break bind;
            }
            missingId = R.id.previewImageFirst;
            ImageView firstImageView = ViewBindings.findChildViewById(root, missingId);
            if (firstImageView == null) {
                break bind;
            }
            missingId = R.id.visualizer;
            WaveAnimation visualizer = ViewBindings.findChildViewById(root, missingId);
            if (visualizer == null) {
                break bind;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            this.views = new PreviewMixingViews(rootLayout, cancelLayout, firstDurationText, firstTitleText,
                    firstVolumeSeekBar, longestRadioButton, secondImageView, secondDurationText, secondTitleText,
                    secondVolumeSeekBar, shortRadioButton, backImageView, mixLayout, firstImageView, visualizer);
            setContentView(rootLayout);
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.mixerList = this.getIntent().getParcelableArrayListExtra("MixerList");
            String uri;

            // The same drawable serves as placeholder and error image for both album-art loads, so
            // a song whose art cannot be loaded shows the default image.
            Drawable placeholder = ContextCompat.getDrawable(this, R.drawable.ic_default_image);
            this.views.visualizer.setColor(getResources().getColor(R.color.colorAccent));
            Glide.with(this)
                    .load(AppUtils.getAlbumArtUri(this.mixerList.get(0).albumId, this.mixerList.get(0).songId).toString())
                    .placeholder(placeholder).error(placeholder)
                    .into(this.views.firstImageView);
            Glide.with(this)
                    .load(AppUtils.getAlbumArtUri(this.mixerList.get(1).albumId, this.mixerList.get(1).songId).toString())
                    .placeholder(placeholder).error(placeholder)
                    .into(this.views.secondImageView);
            this.views.firstTitleText.setText(this.mixerList.get(0).getTitle());
            this.views.secondTitleText.setText(this.mixerList.get(1).getTitle());
            this.views.firstDurationText.setText(AppUtils.formatDuration(this.mixerList.get(0).duration));
            this.views.secondDurationText.setText(AppUtils.formatDuration(this.mixerList.get(1).duration));
            // Both volume bars start at 50 and are set before their listeners are attached, so the
            // listeners do not receive these initial values.
            this.views.firstVolumeSeekBar.setProgress(50);
            this.views.secondVolumeSeekBar.setProgress(50);
            this.views.firstVolumeSeekBar.setOnSeekBarChangeListener(new FirstVolumeListener(this));
            this.views.secondVolumeSeekBar.setOnSeekBarChangeListener(new SecondVolumeListener(this));
            this.views.shortestOption.setOnCheckedChangeListener(new PreviewShortestListener(this));
            this.views.longestOption.setOnCheckedChangeListener(new PreviewLongestListener(this));
            // Checked after the listeners are attached. If the button starts unchecked,
            // PreviewLongestListener therefore runs for this starting choice just as for a user
            // tap.
            this.views.longestOption.setChecked(true);
            this.views.backImageView.setOnClickListener(new MixBackShareOrSpeedDownClickListener(this, 0));

            this.views.cancelLayout.setOnClickListener(new SpeedClickListener(this, 0));
            this.views.mixLayout.setOnClickListener(new MuteBackOrMixSaveClickListener(this, 1));
            // Both players are configured before any data source is set. With PARTIAL_WAKE_LOCK
            // the CPU keeps running during playback while the screen is off.
            this.firstPlayer = AppUtils.createMediaPlayer(this);
            this.secondPlayer = AppUtils.createMediaPlayer(this);
            this.firstPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            this.firstPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.firstPlayer.setOnPreparedListener(new PlayStartListener(1));
            this.secondPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            this.secondPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The second player starts itself as soon as it reports prepared; the first player
            // gets its own listener object instead.
            this.secondPlayer.setOnPreparedListener(MediaPlayer::start);
            // Both data sources are set before either prepare, and one catch covers every step. If
            // any step throws, the remaining steps are skipped, including the focus request, and
            // the error is only logged. For example, if song 0's path cannot be opened,
            // secondPlayer never gets a data source.
            try {
                uri = this.mixerList.get(0).getPath();
                this.firstPlayer.setDataSource(uri);
                uri = this.mixerList.get(1).getPath();
                this.secondPlayer.setDataSource(uri);
                this.firstPlayer.prepare();
                this.secondPlayer.prepare();
                // A null listener means this activity is not called back when focus is lost or
                // regained.
                this.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch (Exception e) {
                Log.e("MUSIC SERVICE", "Error setting data source", e);
            }
            AdManager.loadAd(this);
            // Returning here skips the throw below, which is reached only through break bind.
            return;
        }
        // getResourceName gives the package-qualified name, ending for example in "id/visualizer",
        // so the message names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Covers ways of leaving the screen other than back; after a back press, both fields are
        // already null here.
        this.stopPlayers();
    }

    /**
     * Safe to call more than once, because each player is stopped if playing, reset, released and
     * then nulled. A released player is never touched again through these fields. A player whose
     * song could not be prepared is not stopped, which would throw.
     */
    public final void stopPlayers() {
        // Audio focus is abandoned only inside this branch, so it is given up once, while
        // firstPlayer is still set.
        if (this.firstPlayer != null) {
            if (this.firstPlayer.isPlaying())
                this.firstPlayer.stop();
            this.firstPlayer.reset();
            this.firstPlayer.release();
            this.firstPlayer = null;
            this.audioManager.abandonAudioFocus(null);
        }
        if (this.secondPlayer != null) {
            if (this.secondPlayer.isPlaying())
                this.secondPlayer.stop();
            this.secondPlayer.reset();
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
    }

}
