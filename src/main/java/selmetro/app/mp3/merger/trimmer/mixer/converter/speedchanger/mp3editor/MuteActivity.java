/*
 * Plays one song on a mute-range editor screen. A draggable range bar picks a start and an end
 * time in milliseconds, the waveform and range views mirror that choice, and playback jumps back
 * to the start and pauses once it reaches the end. onCreate reads the song from the intent, builds
 * the views, wires the click listeners and calls startPlayback; without a song it only shows a
 * warning. The player, the audio focus listener and the progress task are shared state:
 * startPlayback creates the player, requests focus and lets the progress task post itself,
 * pausePlayback and stopPlayback end that loop, and stopPlayback also releases the player and
 * gives focus back.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;
import com.masoudss.lib.WaveformSeekBar;

import ads.AdManager;

import app.binding.WaveformEditorBinding;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

import java.io.File;
import java.util.HashMap;

import app.listeners.MuteBackOrMixSaveClickListener;
import app.listeners.ActivityNavClickListener;
import app.listeners.BackPressDismissListener;
import app.listeners.BaseActivity;
import app.listeners.EditorTabClickListener;
import app.listeners.ShareRateOrStepClickListener;
import app.listeners.MuteRefreshListener;
import app.listeners.PlayPauseClickListener;
import ui.MuteSaveClickListener;
import ui.ToggleClickListener;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

public class MuteActivity extends BaseActivity {
    /**
     * Song taken from the intent; its path, duration (the upper bound of every range, in the
     * player's millisecond units), album id and song id drive the whole screen.
     */
    public SongModel songModel;
    public AudioManager audioManager;
    /**
     * Null before the first start, after a failed start and after stopPlayback; the other methods
     * check it for null before using it.
     */
    public MediaPlayer mediaPlayer;
    public WaveformEditorBinding binding;
    /**
     * One shared instance, so removeCallbacks cancels exactly the task that was posted on the
     * range bar.
     */
    public final ProgressRunnable progressRunnable = new ProgressRunnable();
    public final AudioFocusListener audioFocusListener = new AudioFocusListener();

    /**
     * Set true by pausePlayback and by the progress task when it finds the player not playing, and
     * set back to false by stopPlayback.
     */
    public boolean paused;

    @Override
    public void onBackPressed() {
        // The player is released and focus is returned before super lets the activity finish.
        stopPlayback();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen closed without the back key (rotated, finished, ended by the system) lets its
        // player go too.
        stopPlayback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);

        // Each child is looked up by id, and a missing one throws from requireView before any
        // binding is built.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_audio_mute, null, false);
        ImageView albumArtImageView = (ImageView) requireView(view, R.id.AudioAlbumArt);
        LinearLayout bannerLayout = (LinearLayout) requireView(view, R.id.TopBannerAdLayout);
        TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
        AppCompatImageView backImageView = (AppCompatImageView) requireView(view, R.id.backImageView);
        TextView currentTimeTextView = (TextView) requireView(view, R.id.currentTimeTextView);
        TextView durationGapTextView = (TextView) requireView(view, R.id.durationGapTextView);
        ImageView muteEndDownImageView = (ImageView) requireView(view, R.id.muteEndDownImageView);
        TextView muteEndPointTextView = (TextView) requireView(view, R.id.muteEndPointTextview);
        ImageView muteEndUpImageView = (ImageView) requireView(view, R.id.muteEndUpImageView);
        RangeProgressBar mutePointProgressSeekbar =
                (RangeProgressBar) requireView(view, R.id.mutePointProgressSeekbar);
        ImageView muteStartDownImageView = (ImageView) requireView(view, R.id.muteStartDownImageView);
        TextView muteStartPointTextView = (TextView) requireView(view, R.id.muteStartPointTextview);
        ImageView muteStartUpImageView = (ImageView) requireView(view, R.id.muteStartUpImageView);
        ImageView playPauseImageView = (ImageView) requireView(view, R.id.playPauseImageView);
        LinearLayout saveLayout = (LinearLayout) requireView(view, R.id.saveLayout);
        TextView subTitleTextView = (TextView) requireView(view, R.id.subTitleTextView);
        TextView titleTextView = (TextView) requireView(view, R.id.titleTextView);
        TextView totalTimeTextView = (TextView) requireView(view, R.id.totalTimeTextView);
        RangeView waveRangeView = (RangeView) requireView(view, R.id.waveRangeView);
        WaveformSeekBar waveSeekBar = (WaveformSeekBar) requireView(view, R.id.waveSeekBar);

        LinearLayout rootLayout = (LinearLayout) view;
        binding = new WaveformEditorBinding(albumArtImageView, muteEndDownImageView, muteEndUpImageView,
                muteStartDownImageView, muteStartUpImageView, playPauseImageView, rootLayout, saveLayout,
                currentTimeTextView, durationGapTextView, muteEndPointTextView, muteStartPointTextView,
                subTitleTextView, titleTextView, totalTimeTextView, backImageView, bannerBinding,
                waveSeekBar, mutePointProgressSeekbar, waveRangeView);
        setContentView(rootLayout);

        // Null when the caller sent no song, which takes the warning branch below instead of
        // building the editor.
        songModel = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);

        if (songModel != null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            loadBannerAd(binding.container.adContainer);
            binding.titleView.setText(songModel.getTitle());
            binding.subTitleView.setText(songModel.getArtist());
            binding.currentTimeView.setText(AppUtils.formatTime(0L));
            binding.waveSeekBar.setSampleFrom(new File(songModel.getPath()));

            // The wave bar, range bar and range view all start on the whole track, from 0 to
            // duration; for a 180000 ms song, the end label shows 180000 formatted.
            binding.waveSeekBar.setMaxProgress(songModel.duration);
            binding.rangeProgressBar.setRange(0, songModel.duration);
            binding.rangeProgressBar.setNotifyWhileDragging(true);
            binding.waveRangeView.setRange(0.0f, songModel.duration);
            binding.waveRangeView.setMaxValue(songModel.duration);

            binding.startPointView.setText(AppUtils.formatTime(0L));
            binding.gapView.setText(AppUtils.getSeekStepLabel(this));

            binding.endPointView.setText(AppUtils.formatTime(songModel.duration));
            binding.totalTimeView.setText(AppUtils.formatMillis(songModel.duration));
            // Album art is optional, so any failure to build its URI or to start the load is
            // logged and the screen carries on.
            try {
                com.bumptech.glide.Glide.with(this).asDrawable()
                        .load(AppUtils.getAlbumArtUri(songModel.albumId, songModel.songId).toString()).into(binding.albumArtView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every move of either thumb, including moves made while still dragging as enabled
            // above, goes to onRangeChanged.
            binding.rangeProgressBar.setOnRangeSeekBarChangeListener(this::onRangeChanged);

            // Clicks go to listener classes, each given this activity and an int selector; what
            // each click does is decided in those classes.
            binding.backImageView.setOnClickListener(new MuteBackOrMixSaveClickListener(this, 0));
            binding.gapView.setOnClickListener(new MuteRefreshListener(this));
            binding.startDownView.setOnClickListener(new EditorTabClickListener(this, 1));
            binding.endDownView.setOnClickListener(new PlayPauseClickListener(this, 1));
            binding.startUpView.setOnClickListener(new ActivityNavClickListener(this, 1));
            binding.endUpView.setOnClickListener(new ShareRateOrStepClickListener(this, 1));
            binding.playPauseView.setOnClickListener(new ToggleClickListener(1, this));
            binding.saveLayout.setOnClickListener(new MuteSaveClickListener(this, 1));

            // Playback begins at once, from the start of the track, as soon as the screen opens.
            startPlayback();

            AdManager.loadAd(this);
        } else {
            // With no song, only the warning is shown; no player, ads or click listeners are set
            // up.
            AppUtils.showMessage(this,
                    getResources().getString(R.string.wrong_warning),
                    new BackPressDismissListener(this, 1)
            );
        }
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is absent.
    private static View requireView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Replaces any earlier marker with a single one at value, with an empty label, so the wave bar
     * shows one position at a time.
     */
    public final void showMarker(int value) {
        HashMap<Float, String> markers = new HashMap<>();
        markers.put((float) value, "");
        binding.waveSeekBar.setMarker(markers);
    }

    /**
     * Creates a fresh player on each call. The listener is attached before prepare so start
     * follows preparation, and the progress task is posted once playback has begun. If the source
     * or prepare fails, no audio focus is requested: the player is released and the warning shown.
     */
    public final void startPlayback() {
        mediaPlayer = AppUtils.createMediaPlayer(this);
        mediaPlayer.setWakeMode(getApplicationContext(), 1);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Cancels any task left by an earlier start, so at most one progress loop is queued once
        // the new player begins.
        binding.rangeProgressBar.removeCallbacks(progressRunnable);
        // The pause icon is shown in advance, and the catch below restores the play icon if the
        // start fails.
        binding.playPauseView.setImageResource(R.drawable.ic_paus_player);

        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            // The first progress tick runs 1 ms after start; from then on the task posts itself
            // again.
            binding.rangeProgressBar.postDelayed(progressRunnable, 1L);
        });

        try {
            mediaPlayer.setDataSource(songModel.getPath());
            mediaPlayer.prepare();
            // Focus is requested only after prepare returns without throwing.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            mediaPlayer.release();
            mediaPlayer = null;
            binding.playPauseView.setImageResource(R.drawable.ic_play_player);
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);
        }
    }

    /**
     * Pauses without releasing, so the position is kept and the player can resume; with no player,
     * nothing changes, including paused.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null) {
            paused = true;
            mediaPlayer.pause();
            binding.playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }

    /**
     * Cancels the progress task first, then stops, resets and releases the player and drops the
     * reference so later null checks skip it. Focus is abandoned only when a player existed, so a
     * call with no player only removes the callback.
     */
    public final void stopPlayback() {
        binding.rangeProgressBar.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            paused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Values are milliseconds in 0 to duration. Dragging the start to 5000 sets the start label
     * and the marker to 5000, narrows the range view, seeks the player to 5000 and pauses it if it
     * was playing; the end value only updates its label and the range view.
     */
    public final void onRangeChanged(Number minValue, Number maxValue) {
        binding.startPointView.setText(AppUtils.formatTime(minValue.longValue()));
        binding.endPointView.setText(AppUtils.formatTime(maxValue.longValue()));
        showMarker(minValue.intValue());
        binding.waveRangeView.setRange(minValue.floatValue(), maxValue.floatValue());
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(minValue.intValue());
            binding.currentTimeView.setText(AppUtils.formatTime(minValue.longValue()));
            if (mediaPlayer.isPlaying()) {
                pausePlayback();
                binding.playPauseView.setImageResource(R.drawable.ic_play_player);
            }
        }
    }

    /**
     * Handles only permanent focus loss, by pausing; transient losses and regaining focus are
     * ignored, and nothing here resumes playback.
     */
    private final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public AudioFocusListener() {
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (mediaPlayer != null) {
                    pausePlayback();
                }
            }
        }
    }

    // Tracks the playback position and rewinds to the range start once the range end is reached.
    private final class ProgressRunnable implements Runnable {
        public ProgressRunnable() {
        }

        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    // Runs about every millisecond while playing. With the range at 10000 to
                    // 20000, a position of 20004 pauses, seeks back to 10000, shows 10000 on the
                    // label and marker, and stops without posting again; below 20000 it shows the
                    // position and posts itself again.
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    if (currentPosition >= binding.rangeProgressBar.getSelectedRightValue().intValue()) {
                        mediaPlayer.pause();
                        binding.currentTimeView.setText(AppUtils.formatMillis(currentPosition));
                        showMarker(currentPosition);
                        if (mediaPlayer != null) {
                            int selectedLeftValue = binding.rangeProgressBar.getSelectedLeftValue().intValue();
                            mediaPlayer.seekTo(selectedLeftValue);
                            binding.currentTimeView.setText(AppUtils.formatMillis(selectedLeftValue));
                            showMarker(selectedLeftValue);
                            pausePlayback();
                        }
                    } else {
                        binding.currentTimeView.setText(AppUtils.formatMillis(currentPosition));
                        showMarker(currentPosition);
                        binding.rangeProgressBar.postDelayed(this, 1L);
                    }
                } else {
                    // The player is no longer playing, for example after a drag or a focus loss,
                    // so the loop records the paused state and stops; it runs again only when it
                    // is posted anew, as startPlayback does.
                    paused = true;
                    binding.rangeProgressBar.removeCallbacks(this);
                }
            }
        }
    }
}
