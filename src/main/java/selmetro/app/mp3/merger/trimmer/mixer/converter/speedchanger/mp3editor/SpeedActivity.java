/*
 * A player screen that plays one song with ExoPlayer while the user sets playback speed and pitch,
 * each from 0.5x to 2.0x, and shows how long the output will last. onCreate builds the view
 * binding and reads the SongModel from the intent, showing a warning instead when it is absent. It
 * then probes the sample rate, sets both range bars to 1.0x, wires the listeners and starts
 * playback. onSpeedChanged and onPitchChanged update the shared speed and pitch fields and push
 * both into the player together. The player, the paused flag and progressUpdater are shared state:
 * startPlayback builds a player only when none exists, pausePlayback halts it without freeing it,
 * and releasePlayer frees it and audio focus on back and destroy.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import ads.AdManager;

import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.PlaybackBinding;
import app.binding.PlayerBinding;

import databinding.TopBannerBinding;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import java.io.IOException;

import com.google.android.exoplayer2.ExoPlayer;
import player.PitchSeekListener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import player.SpeedSeekListener;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import app.listeners.MixBackShareOrSpeedDownClickListener;
import app.listeners.AdjustClickListener;
import app.listeners.BaseActivity;
import app.listeners.ControlClickListener;
import app.listeners.AlarmOrBackClickListener;
import app.listeners.PlaybackClickListener;
import ui.PlayerSeekBarListener;
import app.listeners.SpeedAudioFocusListener;
import app.listeners.SpeedClickListener;
import app.listeners.SpeedDismissListener;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;
import ui.ToolScreenClickListener;

public class SpeedActivity extends BaseActivity {
    public PlaybackBinding binding;
    public SongModel songModel;
    public AudioManager audioManager;
    public ExoPlayer player;
    /**
     * Multipliers where 1.0 is normal playback. They are set from the range bars as value / 100.
     */
    public float speed = 1.0F;
    public float pitch = 1.0F;
    /**
     * Sample rate of the file's first track. It is 44100 when the path is empty or reading the
     * format throws IllegalArgumentException.
     */
    public int sampleRate;
    /**
     * Read by progressUpdater to decide whether to keep rescheduling itself.
     */
    public boolean paused = false;

    /**
     * While playing, the runnable reposts itself every 1 ms and moves the bar and time text to the
     * player position in milliseconds. When paused it removes its pending posts, which ends the
     * loop. When no player exists it returns without reposting.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (player != null) {
                if (!paused) {
                    ((SeekBar) binding.songPreview.progressSeekBar).postDelayed(progressUpdater, 1L);
                    ((SeekBar) binding.songPreview.progressSeekBar).setProgress((int) player.getCurrentPosition());
                    binding.songPreview.currentTimeView.setText(AppUtils.formatTime((int) player.getCurrentPosition()));
                } else {
                    ((SeekBar) binding.songPreview.progressSeekBar).removeCallbacks(progressUpdater);
                }
            }
        }
    };

    /**
     * The same listener instance is used both to request and to abandon audio focus, since
     * abandoning is matched by listener.
     */
    public final SpeedAudioFocusListener audioFocusListener = new SpeedAudioFocusListener(this);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The player is freed after the default back handling has begun.
        releasePlayer();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudioApplication.applyAppLanguage(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_speed_changer, null, false);
        int missingId;
        // Each lookup sets missingId before its null check, so breaking out leaves the id of the
        // first absent view. binding is assigned only when every view is found, which makes a null
        // binding below mean a view is missing.
        findViews:
        {
            missingId = R.id.TopBannerAdLayout;
            View topBannerView = ViewBindings.findChildViewById(view, R.id.TopBannerAdLayout);
            if (topBannerView == null) {
                break findViews;
            }
            LinearLayout topBannerLayout = (LinearLayout) topBannerView;
            TopBannerBinding topBanner = new TopBannerBinding(topBannerLayout, topBannerLayout);
            missingId = R.id.outputDurationTextView;
            TextView outputDurationTextView = (TextView) ViewBindings.findChildViewById(view, R.id.outputDurationTextView);
            if (outputDurationTextView == null) {
                break findViews;
            }
            missingId = R.id.pitchDownImageView;
            ImageView pitchDownImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pitchDownImageView);
            if (pitchDownImageView == null) {
                break findViews;
            }
            missingId = R.id.pitchSeekbar;
            RangeProgressBar pitchSeekbar = (RangeProgressBar) ViewBindings.findChildViewById(view, R.id.pitchSeekbar);
            if (pitchSeekbar == null) {
                break findViews;
            }
            missingId = R.id.pitchUpImageView;
            ImageView pitchUpImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pitchUpImageView);
            if (pitchUpImageView == null) {
                break findViews;
            }
            missingId = R.id.pitchValueTextView;
            TextView pitchValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.pitchValueTextView);
            if (pitchValueTextView == null) {
                break findViews;
            }
            missingId = R.id.saveLayout;
            LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.saveLayout);
            if (saveLayout == null) {
                break findViews;
            }
            missingId = R.id.songPreviewLayout;
            View songPreviewView = ViewBindings.findChildViewById(view, R.id.songPreviewLayout);
            if (songPreviewView == null) {
                break findViews;
            }
            PlayerBinding songPreview = PlayerBinding.bind(songPreviewView);
            missingId = R.id.speedDownImageView;
            ImageView speedDownImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.speedDownImageView);
            if (speedDownImageView == null) {
                break findViews;
            }
            missingId = R.id.speedSeekbar;
            RangeProgressBar speedSeekbar = (RangeProgressBar) ViewBindings.findChildViewById(view, R.id.speedSeekbar);
            if (speedSeekbar == null) {
                break findViews;
            }
            missingId = R.id.speedUpImageView;
            ImageView speedUpImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.speedUpImageView);
            if (speedUpImageView == null) {
                break findViews;
            }
            missingId = R.id.speedValueTextView;
            TextView speedValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.speedValueTextView);
            if (speedValueTextView == null) {
                break findViews;
            }
            LinearLayout root = (LinearLayout) view;
            binding = new PlaybackBinding(root, topBanner, outputDurationTextView, pitchDownImageView, pitchSeekbar,
                    pitchUpImageView, pitchValueTextView, saveLayout, songPreview, speedDownImageView, speedSeekbar,
                    speedUpImageView, speedValueTextView);
            setContentView(root);
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }

        songModel = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);

        // Without a song only the message is shown. player stays null, so pausePlayback and
        // releasePlayer do nothing later.
        if (songModel == null) {
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new SpeedDismissListener(this));
        } else {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            loadBannerAd(binding.container.adContainer);
            try {
                if (songModel.getPath() != null && !songModel.getPath().isEmpty()) {
                    MediaExtractor extractor = new MediaExtractor();
                    try {
                        extractor.setDataSource(songModel.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An IllegalArgumentException while reading the format falls back to 44100.
                    // Any other exception reaches the outer catch and leaves sampleRate at its
                    // default of 0.
                    try {
                        MediaFormat format = extractor.getTrackFormat(0);
                        if (format != null) {
                            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        sampleRate = 44100;
                    }
                    extractor.release();
                } else {
                    sampleRate = 44100;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Speed
            binding.speedSeekbar.setRange(50, 200);
            binding.speedSeekbar.setNotifyWhileDragging(true);
            binding.speedSeekbar.setSelectedRightValue(100);

            //Audio
            ((SeekBar) binding.songPreview.progressSeekBar).setMax(songModel.duration);
            ((TextView) binding.songPreview.totalTimeView).setText(AppUtils.formatTime(songModel.duration));

            //Pitch
            binding.pitchSeekbar.setRange(50, 200);
            binding.pitchSeekbar.setNotifyWhileDragging(true);
            binding.pitchSeekbar.setSelectedRightValue(100);

            // If the album art fails to load, the error is printed and the screen carries on
            // without it.
            try {
                com.bumptech.glide.Glide.with(this)
                        .load(AppUtils.getAlbumArtUri(songModel.albumId, songModel.songId).toString())
                        .into(binding.songPreview.albumArtView);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            ((TextView) binding.songPreview.titleView).setText(songModel.getTitle());
            binding.songPreview.subTitleView.setText(songModel.getArtist());

            ((SeekBar) binding.songPreview.progressSeekBar).setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
            binding.speedSeekbar.setOnRangeSeekBarChangeListener(new SpeedSeekListener(this));
            binding.pitchSeekbar.setOnRangeSeekBarChangeListener(new PitchSeekListener(this));
            binding.saveLayout.setOnClickListener(new ToolScreenClickListener(this, 3));
            binding.songPreview.playPauseView.setOnClickListener(new ControlClickListener(this, 2));
            binding.pitchUpImageView.setOnClickListener(new AdjustClickListener(this, 2));
            ((AppCompatImageView) binding.songPreview.backButton).setOnClickListener(new AlarmOrBackClickListener(this, 1));
            binding.pitchDownImageView.setOnClickListener(new PlaybackClickListener(this, 1));
            binding.speedDownImageView.setOnClickListener(new MixBackShareOrSpeedDownClickListener(this, 2));
            binding.speedUpImageView.setOnClickListener(new SpeedClickListener(this, 1));

            // speed is still 1.0 here, so the first output duration shown equals the song's
            // duration.
            startPlayback();

            // The float division is truncated by the cast. For example, 180000 ms at speed 1.5
            // gives 120000 ms.
            long duration = (long) (songModel.duration / speed);
            binding.outputDurationTextView.setText(AppUtils.formatDuration(duration));
            AdManager.loadAd(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is kept, not released, so its position survives. Setting paused makes
        // progressUpdater stop its loop.
        pausePlayback();
    }


    public final void onSpeedChanged(Number number) {
        // A bar value of 150 gives 1.5 and 75 gives 0.75. The field is updated before the call, so
        // the player gets the new speed together with the current pitch.
        float factor = number.intValue() / 100.0F;
        binding.speedValueTextView.setText(String.valueOf(factor));
        speed = factor;
        applyPlaybackParams(speed, pitch);

        // The output length scales inversely with speed. For example, 200000 ms at 0.5 gives
        // 400000 ms.
        long duration = (long) (songModel.duration / speed);
        binding.outputDurationTextView.setText(AppUtils.formatDuration(duration));
    }

    /**
     * Pitch does not change the output length, so only the label and the player parameters are
     * updated.
     */
    public final void onPitchChanged(Number number) {
        float factor = number.intValue() / 100.0F;
        binding.pitchValueTextView.setText(String.valueOf(factor));
        pitch = factor;
        applyPlaybackParams(speed, pitch);
    }

    /**
     * When no player exists the call does nothing, but the speed and pitch fields still hold the
     * chosen values.
     */
    public final void applyPlaybackParams(float speed, float pitch) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
        }
    }

    public final void pausePlayback() {
        if (player != null) {
            // Playback halts without releasing the player, so the position is kept and the icon
            // switches to play.
            player.setPlayWhenReady(false);
            paused = true;
            binding.songPreview.playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }

    public final void startPlayback() {
        // The guard keeps a repeated call from building a second player. Transient focus on the
        // music stream is requested before the player is built.
        if (player == null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this);
            // The song path becomes a progressive media source over a DefaultDataSource factory.
            // The same factory backs the DefaultMediaSourceFactory given to the builder.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(songModel.getPath()));
            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(factory);
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(sourceFactory).build();
            player.setMediaSource(mediaSource);
            // Setting play-when-ready before prepare makes playback start as soon as the media is
            // ready.
            player.setPlayWhenReady(true);
            player.prepare();
            paused = false;
            ((SeekBar) binding.songPreview.progressSeekBar).postDelayed(progressUpdater, 1L);
            ((SeekBar) binding.songPreview.progressSeekBar).setProgress(0);
            binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing player makes later calls to the playback methods do nothing and lets
            // startPlayback build a fresh one. Removing the callbacks ends the progress loop.
            player = null;
            ((SeekBar) binding.songPreview.progressSeekBar).removeCallbacks(progressUpdater);
            paused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
}
