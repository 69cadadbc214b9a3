/*
 * Shows a song's waveform, album art and a selectable time range, and plays the song with a
 * MediaPlayer while the range is edited. onCreate inflates the layout, checks that every required
 * view exists, wraps them in a DetailBinding, reads the SongModel from the intent, sets every
 * range widget to span 0 to the song's duration, attaches listeners and then calls startPlayback.
 * The player, the focus listener and the progress runnable are shared fields. The runnable reposts
 * itself on the waveform view while the player plays, and pauses and rewinds once playback reaches
 * the right end of the range. onBackPressed and onDestroy both cancel the runnable, release the
 * player and give up audio focus.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;
import com.masoudss.lib.WaveformSeekBar;

import androidx.viewbinding.ViewBindings;
import app.util.AppUtils;
import app.task.UiActionHandler;
import app.listeners.ActivityClickListener;
import app.listeners.BaseActivity;
import app.listeners.DialogActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.OmitDismissListener;
import app.listeners.OmitPreparedListener;
import app.listeners.OmitStepClickListener;
import app.listeners.TrimClickListener;
import ads.AdManager;
import app.binding.DetailBinding;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

import java.io.File;
import java.util.HashMap;

/**
 * The listener objects created in onCreate each receive this activity, so the fields below form
 * the state those listeners and the inner classes share.
 */
public class OmitActivity extends BaseActivity {
    public DetailBinding binding;
    public SongModel songModel;
    public MediaPlayer mediaPlayer;
    /**
     * Set true by pausePlayback and by the runnable when it finds the player stopped; cleared only
     * when the back key releases the player.
     */
    public boolean wasPaused;
    public AudioManager audioManager;
    /**
     * One fixed instance, so the object passed to requestAudioFocus is the same one later passed
     * to abandonAudioFocus.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener();
    /**
     * One fixed instance, because removeCallbacks matches the posted Runnable by reference; a
     * fresh object would not cancel pending ticks.
     */
    public final PlaybackProgressRunnable progressRunnable = new PlaybackProgressRunnable();

    @Override
    public final void onBackPressed() {

        // Pending progress ticks are cancelled before the player is released and set to null.
        this.binding.waveSeekBar.removeCallbacks(progressRunnable);

        if (mediaPlayer != null) {
            // Stop, reset and release free the player; nulling the field afterwards makes the
            // runnable, pausePlayback and onDestroy skip it, so it is not released twice.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            wasPaused = false;
            // Focus is abandoned only when a player exists, which pairs with startPlayback
            // requesting focus only after a successful prepare.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A screen closed without the back key (rotated, finished, ended by the system) lets its
        // player and audio focus go too.
        this.binding.waveSeekBar.removeCallbacks(progressRunnable);
        // When the song extra was missing, onCreate returned before audioManager and the player
        // were set, so both stay null and this block is skipped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is installed later with
        // setContentView.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_omit, null, false);
        ImageView albumArtView = (ImageView) ViewBindings.findChildViewById(root, R.id.AudioAlbumArt);
        AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ToolbarBackImageView);
        View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
        TextView currentTimeView = (TextView) ViewBindings.findChildViewById(root, R.id.currentTimeTextView);
        ImageView endDownView = (ImageView) ViewBindings.findChildViewById(root, R.id.omitEndDownImageView);
        TextView endPointView = (TextView) ViewBindings.findChildViewById(root, R.id.omitEndPointTextview);
        ImageView endUpView = (ImageView) ViewBindings.findChildViewById(root, R.id.omitEndUpImageView);
        TextView gapView = (TextView) ViewBindings.findChildViewById(root, R.id.omitGapTextView);
        ImageView startDownView = (ImageView) ViewBindings.findChildViewById(root, R.id.omitStartDownImageView);
        TextView startPointView = (TextView) ViewBindings.findChildViewById(root, R.id.omitStartPointTextview);
        ImageView startUpView = (ImageView) ViewBindings.findChildViewById(root, R.id.omitStartUpImageView);
        ImageView playPauseView = (ImageView) ViewBindings.findChildViewById(root, R.id.playPauseImageView);
        RangeProgressBar rangeProgressBar = (RangeProgressBar) ViewBindings.findChildViewById(root, R.id.rangeProgressBar);
        LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.saveLayout);
        TextView songNameView = (TextView) ViewBindings.findChildViewById(root, R.id.songNameTextView);
        TextView songSubTitleView = (TextView) ViewBindings.findChildViewById(root, R.id.songSubTitleTextView);
        TextView totalTimeView = (TextView) ViewBindings.findChildViewById(root, R.id.totalTimeTextView);
        RangeView waveRangeView = (RangeView) ViewBindings.findChildViewById(root, R.id.waveRangeView);
        WaveformSeekBar waveSeekBar = (WaveformSeekBar) ViewBindings.findChildViewById(root, R.id.waveSeekBar);

        // Report the first required view the layout lacks
        int missingId = 0;
        if (albumArtView == null) {
            missingId = R.id.AudioAlbumArt;
        } else if (backImageView == null) {
            missingId = R.id.ToolbarBackImageView;
        } else if (bannerView == null) {
            missingId = R.id.TopBannerAdLayout;
        } else if (currentTimeView == null) {
            missingId = R.id.currentTimeTextView;
        } else if (endDownView == null) {
            missingId = R.id.omitEndDownImageView;
        } else if (endPointView == null) {
            missingId = R.id.omitEndPointTextview;
        } else if (endUpView == null) {
            missingId = R.id.omitEndUpImageView;
        } else if (gapView == null) {
            missingId = R.id.omitGapTextView;
        } else if (startDownView == null) {
            missingId = R.id.omitStartDownImageView;
        } else if (startPointView == null) {
            missingId = R.id.omitStartPointTextview;
        } else if (startUpView == null) {
            missingId = R.id.omitStartUpImageView;
        } else if (playPauseView == null) {
            missingId = R.id.playPauseImageView;
        } else if (rangeProgressBar == null) {
            missingId = R.id.rangeProgressBar;
        } else if (saveLayout == null) {
            missingId = R.id.saveLayout;
        } else if (songNameView == null) {
            missingId = R.id.songNameTextView;
        } else if (songSubTitleView == null) {
            missingId = R.id.songSubTitleTextView;
        } else if (totalTimeView == null) {
            missingId = R.id.totalTimeTextView;
        } else if (waveRangeView == null) {
            missingId = R.id.waveRangeView;
        } else if (waveSeekBar == null) {
            missingId = R.id.waveSeekBar;
        }
        // missingId stays 0 only when every lookup found its view; otherwise the first missing one
        // is named in the exception.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // The same LinearLayout fills both TopBannerBinding arguments.
        LinearLayout bannerLayout = (LinearLayout) bannerView;
        binding = new DetailBinding(albumArtView, playPauseView, (LinearLayout) root, saveLayout,
                currentTimeView, endPointView, gapView, startPointView, songNameView,
                songSubTitleView, totalTimeView, backImageView, new TopBannerBinding(bannerLayout, bannerLayout),
                waveSeekBar, rangeProgressBar, waveRangeView);
        setContentView(root);
        // Null when the intent carries no song extra; the next check handles that case.
        songModel = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);


        // Only the warning is shown; no player, audio manager, ad or listener is set up for this
        // screen.
        if (songModel == null) {
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new OmitDismissListener(this));
            return;
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        loadBannerAd(this.binding.container.adContainer);

        binding.songNameView.setText(songModel.getTitle());
        binding.songSubTitleView.setText(songModel.getArtist());
        // All range widgets and labels use the same millisecond scale, 0 to duration, which the
        // runnable relies on when it compares player positions with the selected range values.
        binding.waveSeekBar.setSampleFrom(new File(songModel.getPath()));
        binding.waveSeekBar.setMaxProgress(songModel.duration);
        binding.waveRangeView.setRange(0.0F, songModel.duration);
        binding.waveRangeView.setMaxValue(songModel.duration);
        binding.totalTimeView.setText(AppUtils.formatTime(songModel.duration));
        binding.rangeProgressBar.setRange(0, songModel.duration);
        binding.startPointView.setText(AppUtils.formatMillis(0L));
        binding.endPointView.setText(AppUtils.formatMillis(songModel.duration));
        binding.rangeProgressBar.setNotifyWhileDragging(true);
        // A failure to load the album art is only printed; the rest of the screen still loads.
        try {

            com.bumptech.glide.Glide.
                    with(this).
                    asDrawable().
                    load(AppUtils.getAlbumArtUri(songModel.albumId, songModel.songId).toString()).
                    into(binding.albumArtView);
        } catch (Exception e) {

            e.printStackTrace();
        }
        binding.rangeProgressBar.setOnRangeSeekBarChangeListener(new UiActionHandler(3, this));
        binding.toolbarBackImageView.setOnClickListener(new DialogActionClickListener(2, this));
        binding.gapView.setOnClickListener(new ActivityClickListener(2, this));
        binding.playPauseView.setOnClickListener(new MenuClickListener(1, this));
        binding.saveLayout.setOnClickListener(new TrimClickListener(1, this));
        // Each of the four arrow buttons gets its own listener with a distinct index from 0 to 3.
        startDownView.setOnClickListener(new OmitStepClickListener(this, 0));
        startUpView.setOnClickListener(new OmitStepClickListener(this, 1));
        endDownView.setOnClickListener(new OmitStepClickListener(this, 2));
        endUpView.setOnClickListener(new OmitStepClickListener(this, 3));

        // Playback starts as soon as the views and listeners are ready.
        startPlayback();
        AdManager.loadAd(this);
    }

    /**
     * Creates and synchronously prepares a new player for the song path, showing the pause icon
     * unless preparation fails.
     */
    public final void startPlayback() {
        this.mediaPlayer = AppUtils.createMediaPlayer(this);
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Any tick already scheduled is cancelled before the field points at a new player.
        this.binding.waveSeekBar.removeCallbacks(this.progressRunnable);
        // The pause icon is set before preparing; the failure path below switches it back to the
        // play icon.
        this.binding.playPauseView.setImageResource(R.drawable.ic_paus_player);
        this.mediaPlayer.setOnPreparedListener(new OmitPreparedListener(this));
        try {
            this.mediaPlayer.setDataSource(songModel.getPath());
            this.mediaPlayer.prepare();
            // Focus is requested only after prepare succeeds. On any failure focus is not
            // requested: the player is released, the warning is shown and the screen stays open.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            // Release and null the failed player so every later null check skips it.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);
        }
    }

    /**
     * Does nothing without a player. It does not cancel the runnable: the next tick sees the
     * player not playing and stops itself.
     */
    public final void pausePlayback() {
        if (this.mediaPlayer != null) {
            this.wasPaused = true;
            this.mediaPlayer.pause();

            this.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }

    /**
     * Each call builds a new one-entry map, so the waveform shows a single marker at the given
     * millisecond position; for example, 42000 gives the key 42000.0 with an empty label.
     */
    public final void showMarker(int position) {
        HashMap<Float, String> markers = new HashMap<>();
        markers.put((float) position, "");
        this.binding.waveSeekBar.setMarker(markers);
    }

    /**
     * One tick updates the time label and the marker, then reposts itself; with no player it does
     * nothing and does not repost.
     */
    class PlaybackProgressRunnable implements Runnable {
        public final void run() {
            if (mediaPlayer != null) {
                if (OmitActivity.this.mediaPlayer.isPlaying()) {
                    int currentPosition = OmitActivity.this.mediaPlayer.getCurrentPosition();
                    int rangeEnd = OmitActivity.this.binding.rangeProgressBar.getSelectedRightValue().intValue();

                    OmitActivity.this.showMarker(currentPosition);
                    // Example: with the range set to 10000 to 30000 and a position of 30012,
                    // playback pauses, the label briefly shows 30012, the player seeks to 10000
                    // and the label and marker move there.
                    if (currentPosition >= rangeEnd) {
                        OmitActivity.this.mediaPlayer.pause();


                        OmitActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(currentPosition));
                        if (OmitActivity.this.mediaPlayer != null) {
                            int rangeStart = OmitActivity.this.binding.rangeProgressBar.getSelectedLeftValue().intValue();


                            OmitActivity.this.mediaPlayer.seekTo(rangeStart);
                            OmitActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(rangeStart));


                            OmitActivity.this.showMarker(rangeStart);
                            // Marks the pause and restores the play icon; returning without a
                            // repost stops the ticks until something posts the runnable again.
                            OmitActivity.this.pausePlayback();
                            return;
                        }
                        return;
                    }

                    OmitActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(currentPosition));
                    // A 1 ms delay reruns the tick as soon as the main thread is free, keeping the
                    // label and marker close to the playing position.
                    binding.waveSeekBar.postDelayed(this, 1);
                    return;
                }
                // The player exists but is no longer playing, so ticking stops here.
                wasPaused = true;
                binding.waveSeekBar.removeCallbacks(this);
            }
        }
    }

    class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public final void onAudioFocusChange(int focusChange) {
            // Only a permanent loss pauses; transient losses and focus gains are ignored, and
            // playback never resumes on its own.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS && OmitActivity.this.mediaPlayer != null) {
                OmitActivity.this.pausePlayback();
            }
        }
    }
}
