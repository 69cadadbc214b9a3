/*
 * Previews a song passed in through the intent and lets the user scale its playback volume.
 * onCreate inflates the layout, resolves the required views into a ControlPanelBinding, reads the
 * SongModel extra, wires listeners and starts an ExoPlayer on the song's path. The player field is
 * the shared state. startPlayback creates it only when it is null, pausePlayback keeps it but sets
 * paused, and stopPlayback releases and clears it, so these calls tolerate repeats in any order.
 * progressUpdater reads the player position on the main thread to drive the seek bar and time
 * label until paused is set or the player is gone.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import app.binding.ControlPanelBinding;
import app.binding.PlayerBinding;

import app.listeners.ActivityNavClickListener;
import app.listeners.BackClickListener;
import app.listeners.BaseActivity;
import app.listeners.EditorTabClickListener;
import app.listeners.ShareRateOrStepClickListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.VolumeDismissListener;
import app.listeners.VolumeFocusListener;
import app.listeners.VolumeSeekListener;

import app.task.CancelTaskDialogListener;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import ads.AdManager;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

public class VolumeActivity extends BaseActivity {

    public SongModel song;
    /**
     * Current gain factor set through setVolume; 1 leaves the level unchanged, and the seek bar
     * range of 50 to 200 maps to 0.5 through 2.0.
     */
    public float volume = 1f;
    /**
     * Obtained in onCreate only when a song is present. stopPlayback touches it only after a
     * player exists, which means startPlayback has already run with it set.
     */
    public AudioManager audioManager;
    public ExoPlayer player;
    public ControlPanelBinding binding;
    /**
     * Set by pausePlayback and cleared only by stopPlayback; progressUpdater checks it to decide
     * whether to keep rescheduling itself.
     */
    public boolean paused = false;

    /**
     * Reposts itself with a 1 ms delay on the seek bar's handler, so while playing it runs on
     * nearly every main-thread loop. Once paused is true it removes its pending callbacks. When
     * player is null it neither updates nor reposts, so the loop ends there too.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (player != null) {
                if (!paused) {
                    ((SeekBar) binding.songPreview.progressSeekBar).postDelayed(this, 1);
                    ((SeekBar) binding.songPreview.progressSeekBar).setProgress((int) player.getCurrentPosition());
                    binding.songPreview.currentTimeView.setText(
                            AppUtils.formatTime((int) player.getCurrentPosition())
                    );
                } else {
                    ((SeekBar) binding.songPreview.progressSeekBar).removeCallbacks(this);
                }
            }
        }
    };

    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, which is what lets
     * the release match the request.
     */
    public final VolumeFocusListener audioFocusListener = new VolumeFocusListener(this);

    @Override
    public final void onBackPressed() {
        // super runs first, then the player is released. onDestroy calls stopPlayback again, which
        // does nothing because player is then null.
        super.onBackPressed();
        stopPlayback();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        // Inflated with no parent and attached by setContentView only after every child lookup
        // below has succeeded.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_audio_volume, null, false);
        // Tracks which view is being looked up, for the error message below
        int missingId = R.id.TopBannerAdLayout;
        View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
        if (bannerView != null) {
            LinearLayout bannerLayout = (LinearLayout) bannerView;
            TopBannerBinding banner = new TopBannerBinding(bannerLayout, bannerLayout);
            missingId = R.id.VolumeSeekbar;
            RangeProgressBar rangeBar = (RangeProgressBar) ViewBindings.findChildViewById(root, R.id.VolumeSeekbar);
            if (rangeBar != null) {
                missingId = R.id.saveLayout;
                LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.saveLayout);
                if (saveLayout != null) {
                    missingId = R.id.songPreviewLayout;
                    View previewView = ViewBindings.findChildViewById(root, R.id.songPreviewLayout);
                    if (previewView != null) {
                        PlayerBinding playerPanel = PlayerBinding.bind(previewView);
                        missingId = R.id.volumeDownImageView;
                        ImageView volumeDownView = (ImageView) ViewBindings.findChildViewById(root, R.id.volumeDownImageView);
                        if (volumeDownView != null) {
                            missingId = R.id.volumeUpImageView;
                            ImageView volumeUpView = (ImageView) ViewBindings.findChildViewById(root, R.id.volumeUpImageView);
                            if (volumeUpView != null) {
                                missingId = R.id.volumeValueTextView;
                                TextView volumeValueView = (TextView) ViewBindings.findChildViewById(root, R.id.volumeValueTextView);
                                if (volumeValueView != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    binding = new ControlPanelBinding(rootLayout, banner, rangeBar, saveLayout, playerPanel, volumeDownView, volumeUpView, volumeValueView);
                                    setContentView(rootLayout);
                                    // The song arrives as a Parcelable under AppUtils.EXTRA_SONG.
                                    // Without it the screen shows a warning and never creates a
                                    // player, so later lifecycle calls find player null and do
                                    // nothing.
                                    song = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);
                                    if (song != null) {
                                        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                        BaseActivity.loadBannerAd(binding.container.adContainer);

                                        // Volume is picked as a percentage from 50 to 200,
                                        // starting at 100, which setVolume turns into a factor;
                                        // for example, 150 becomes 1.5.
                                        binding.volumeSeekbar.setRange(50, 200);
                                        binding.volumeSeekbar.setNotifyWhileDragging(true);
                                        binding.volumeSeekbar.setSelectedRightValue(100);
                                        // An album art failure is only logged, so the rest of the
                                        // setup still runs.
                                        try {
                                            com.bumptech.glide.Glide.with(this)
                                                    .load(AppUtils.getAlbumArtUri(song.albumId, song.songId).toString())
                                                    .into(binding.songPreview.albumArtView);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ((TextView) binding.songPreview.titleView).setText(song.getTitle());
                                        binding.songPreview.subTitleView.setText(song.getArtist());
                                        ((SeekBar) binding.songPreview.progressSeekBar).setMax(song.duration);
                                        ((TextView) binding.songPreview.totalTimeView).setText(AppUtils.formatTime(song.duration));

                                        ((SeekBar) binding.songPreview.progressSeekBar).setOnSeekBarChangeListener(new VolumeSeekListener(this));
                                        binding.volumeSeekbar.setOnRangeSeekBarChangeListener(new CancelTaskDialogListener(this));

                                        binding.volumeUpImageView.setOnClickListener(new EditorTabClickListener(this, 2));
                                        binding.songPreview.playPauseView.setOnClickListener(new PlayPauseClickListener(this, 2));
                                        ((AppCompatImageView) binding.songPreview.backButton).setOnClickListener(new ActivityNavClickListener(this, 4));
                                        binding.volumeDownImageView.setOnClickListener(new ShareRateOrStepClickListener(this, 4));
                                        binding.saveLayout.setOnClickListener(new BackClickListener(5, this));

                                        // Playback begins as part of creation; the user does not
                                        // have to press play first.
                                        startPlayback();
                                        AdManager.loadAd(this);
                                    } else {
                                        AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new VolumeDismissListener(this));
                                    }
                                    // Returning here skips the exception below, which is reached
                                    // only when a required view was not found.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player and audio focus; this does nothing if onBackPressed already did so.
        stopPlayback();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen pauses rather than releases, so the player and its position are kept
        // until onDestroy.
        pausePlayback();
    }

    /**
     * Does nothing before startPlayback or after stopPlayback. Otherwise it halts output without
     * releasing the player and shows the play icon.
     */
    public final void pausePlayback() {
        if (player != null) {
            paused = true;
            player.setPlayWhenReady(false);
            binding.songPreview.playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }


    /**
     * Builds a player only when none exists, so a second call while one is alive changes nothing.
     * It requests transient audio focus first. It then prepares a progressive source for the
     * song's path with playWhenReady set, so sound starts once preparation finishes. Finally it
     * schedules progressUpdater from position 0.
     */
    public final void startPlayback() {
        if (player == null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.fromUri(song.getPath()));
            com.google.android.exoplayer2.source.DefaultMediaSourceFactory mediaSourceFactory =
                    new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory);

            // The builder may only be configured and used once
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
            // The source is set directly here rather than produced from the factory given to the
            // builder.
            player.setMediaSource(mediaSource);
            player.setPlayWhenReady(true);
            player.prepare();

            ((SeekBar) binding.songPreview.progressSeekBar).postDelayed(progressUpdater, 1);
            ((SeekBar) binding.songPreview.progressSeekBar).setProgress(0);
            binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
        }
    }

    /**
     * Undoes startPlayback: it stops the progress loop, releases the player and nulls it so a
     * later startPlayback builds a new one. It also resets paused and gives back audio focus.
     */
    public final void stopPlayback() {
        if (player != null) {
            ((SeekBar) binding.songPreview.progressSeekBar).removeCallbacks(progressUpdater);
            player.release();
            player = null;
            paused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Divides the integer value by 100; for example, 75 becomes 0.75 and is shown as "0.75". The
     * factor is stored even when there is no player, but only an existing player receives it.
     */
    public final void setVolume(Number number) {
        volume = number.intValue() / 100f;
        binding.volumeValueTextView.setText(String.valueOf(volume));
        if (player != null) {
            player.setVolume(volume);
        }
    }
}
