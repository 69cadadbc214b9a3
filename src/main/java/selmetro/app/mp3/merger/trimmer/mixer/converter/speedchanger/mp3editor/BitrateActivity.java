/*
 * Previews the song passed in the intent and holds the chosen output bitrate on a bar that spans
 * 32 to 320, with 128 preselected. onCreate builds the binding by hand from the inflated layout
 * and hands listener objects a reference to this activity, so they can call back into it. It then
 * starts playback at once. startPlayback always calls releasePlayer first, so only one player
 * exists at a time. Audio focus loss and onPause both go through pausePlayback, which sets
 * isPaused; releasePlayer clears it again.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import databinding.TopBannerBinding;
import com.bumptech.glide.Glide;

import java.io.IOException;

import ads.AdManager;
import app.binding.PlayerBinding;
import app.binding.TrimmerBinding;
import app.listeners.ActivityNavClickListener;
import app.listeners.BaseActivity;
import app.listeners.BitrateSeekListener;
import app.listeners.EditorTabClickListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.SongActionListener;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

/**
 * The bitrate screen: previews one song (.mp3/.m4a, as SongSelector checks) with MediaPlayer and
 * lets the user pick the output bitrate in kb/s on the range bar's right thumb; save converts.
 */
public class BitrateActivity extends BaseActivity {
    public TrimmerBinding binding;
    public SongModel song;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * Becomes true only when pausePlayback pauses a player that was playing, and is reset when the
     * player is released, so a fresh start reads as not paused.
     */
    public boolean isPaused = false;

    /**
     * Permanent and transient focus loss both pause playback; other focus changes, such as a
     * transient loss that allows ducking or a regain, leave playback as it is.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pausePlayback();
        }
    };

    /** Moves the seek bar and time label every 1 ms while the song plays. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // The repost comes before the UI update so the loop keeps going while the song
                // plays; once isPlaying turns false the runnable returns without reposting and the
                // loop ends by itself. It is posted on bitrateSeekbar, the same view that
                // releasePlayer removes it from.
                binding.bitrateSeekbar.postDelayed(this, 1L);
                ((SeekBar) binding.songPreview.progressSeekBar).setProgress(mediaPlayer.getCurrentPosition());
                binding.songPreview.currentTimeView.setText(AppUtils.formatTime(mediaPlayer.getCurrentPosition()));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        View root = getLayoutInflater().inflate(R.layout.activity_bitrate, null, false);
        LinearLayout banner = root.findViewById(R.id.TopBannerAdLayout);
        // Each view in TrimmerBinding comes from findViewById on the inflated root; the banner
        // layout fills both TopBannerBinding slots, and the preview layout is bound through
        // PlayerBinding.
        binding = new TrimmerBinding((LinearLayout) root, root.findViewById(R.id.BitrateTextView), root.findViewById(R.id.TitleTextView),
                new TopBannerBinding(banner, banner), root.findViewById(R.id.bitrateSeekbar), root.findViewById(R.id.saveLayout),
                PlayerBinding.bind(root.findViewById(R.id.songPreviewLayout)));
        setContentView(root);
        // The intent must carry a SongModel under EXTRA_SONG, because the album art, labels and
        // playback below all read its fields.
        song = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        loadBannerAd(binding.container.adContainer);

        // The bar first spans 32 to 320 kb/s. The default of 128 is then set on the right thumb,
        // and its label is written here by hand so the text matches the thumb before any drag.
        binding.bitrateSeekbar.setRange(32, 320);
        binding.bitrateSeekbar.setNotifyWhileDragging(true);
        binding.bitrateSeekbar.setSelectedRightValue(128);
        binding.bitrateTextView.setText("128 kb/s");
        try {
            // Any exception from building the art URI or loading it is only printed, so a missing
            // cover does not stop the screen from opening.
            Glide.with(this).load(AppUtils.getAlbumArtUri(song.albumId, song.songId).toString()).into(binding.songPreview.albumArtView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) binding.songPreview.titleView).setText(song.getTitle());
        binding.songPreview.subTitleView.setText(song.getArtist());
        ((SeekBar) binding.songPreview.progressSeekBar).setMax(song.duration);
        ((TextView) binding.songPreview.totalTimeView).setText(AppUtils.formatTime(song.duration));

        ((SeekBar) binding.songPreview.progressSeekBar).setOnSeekBarChangeListener(new BitrateSeekListener(this));
        // Because notify-while-dragging was switched on above, SongActionListener hears each thumb
        // move during a drag, not only the final value.
        binding.bitrateSeekbar.setOnRangeSeekBarChangeListener(new SongActionListener(this));
        binding.songPreview.playPauseView.setOnClickListener(new PlayPauseClickListener(this, 0));
        binding.songPreview.backButton.setOnClickListener(new ActivityNavClickListener(this, 0));
        binding.saveLayout.setOnClickListener(new EditorTabClickListener(this, 0));

        startPlayback();
        AdManager.loadAd(this);
    }

    /** Plays the song from its start on a new player. */
    public final void startPlayback() {
        // Releasing first drops any earlier player and its pending progress callback, so a restart
        // never leaves two players running.
        releasePlayer();
        mediaPlayer = AppUtils.createMediaPlayer(this);
        try {
            mediaPlayer.setDataSource(song.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Focus is requested only if setDataSource, prepare and start all succeed. On an
            // IOException the trace is printed and the steps below still run; progressUpdater then
            // stops at its isPlaying check.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.bitrateSeekbar.postDelayed(progressUpdater, 1L);
        binding.songPreview.playPauseView.setImageResource(R.drawable.ic_paus_player);
    }

    public final void pausePlayback() {
        // Does nothing when there is no player or it is not playing, so a focus loss that arrives
        // after onPause has no effect.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
            binding.songPreview.playPauseView.setImageResource(R.drawable.ic_play_player);
        }
    }

    public final void releasePlayer() {
        // Callbacks are removed first so no progress update is left queued once the player is
        // gone.
        binding.bitrateSeekbar.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPaused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases the player when the user leaves with back; onDestroy releases it again, and
        // that second call finds mediaPlayer null and only removes callbacks.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
